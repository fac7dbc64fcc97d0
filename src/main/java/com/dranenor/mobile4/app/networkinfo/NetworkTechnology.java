/*
 * Value type that wraps one int code from NetworkTypeDef and sorts a connection into a coarse
 * technology bucket. Factories map three kinds of input onto those codes: a NetworkState by its
 * transport (cellular is split further by its telephony subtype), the engine's NetworkType enum,
 * or a code given directly. Input they don't recognise becomes UNKNOWN. Equality and hashing use
 * only the code, and toString turns it into a display label. So two instances built from different
 * inputs that land in the same bucket are interchangeable.
 */
package com.dranenor.mobile4.app.networkinfo;

import android.telephony.TelephonyManager;

import com.dranenor.lang.Copyable;
import com.dranenor.speedtest.app.net.NetworkState;
import com.dranenor.speedtestengine.NetworkType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetworkTechnology implements Copyable<NetworkTechnology> {
  /**
   * Shared constant, but the factories still build fresh instances, so compare with equals rather
   * than ==.
   */
  public static final NetworkTechnology UNKNOWN_TECHNOLOGY =
      new NetworkTechnology(NetworkTypeDef.UNKNOWN);

  /**
   * The code is not range-checked. A value outside NetworkTypeDef is kept as is and prints as
   * "Unknown".
   */
  private final @NetworkTypeDef int type;

  public NetworkTechnology(@NetworkTypeDef int value) {
    this.type = value;
  }

  public static NetworkTechnology generic() {
    return new NetworkTechnology(NetworkTypeDef.GENERIC);
  }

  /**
   * Null gives UNKNOWN instead of throwing. Only the cellular transport reads the subtype: a
   * cellular network with subtype NETWORK_TYPE_LTE becomes LTE, while Wi-Fi ignores the subtype.
   */
  public static NetworkTechnology fromNetwork(NetworkState network) {
    if (network == null) {
      return new NetworkTechnology(NetworkTypeDef.UNKNOWN);
    }
    switch (network.getTransport()) {
      case TRANSPORT_WIFI:
        return new NetworkTechnology(NetworkTypeDef.WIFI);
      case TRANSPORT_BLUETOOTH:
        return new NetworkTechnology(NetworkTypeDef.BLUETOOTH);
      case TRANSPORT_CELLULAR:
        return fromTelephonyType(network.getSubtype());
      case TRANSPORT_ETHERNET:
        return new NetworkTechnology(NetworkTypeDef.ETHERNET);
      default:
        return new NetworkTechnology(NetworkTypeDef.UNKNOWN);
    }
  }

  /**
   * A null networkType throws NullPointerException at the enum switch, unlike fromNetwork. Iwlan
   * counts as WIFI, LteCa merges into LTE, and Gsm, Gprs and Edge share GENERIC with Cell.
   */
  public static NetworkTechnology fromCellType(final NetworkType networkType) {
    switch (networkType) {
      case Wifi:
      case Iwlan:
        return new NetworkTechnology(NetworkTypeDef.WIFI);
      case Ethernet:
        return new NetworkTechnology(NetworkTypeDef.ETHERNET);
      case Lte:
      case LteCa:
        return new NetworkTechnology(NetworkTypeDef.LTE);
      case Nr:
        return new NetworkTechnology(NetworkTypeDef.FIVE_G);
      case Cdma:
      case Evdo0:
      case EvdoA:
      case EvdoB:
      case Ehrpd:
      case Hspa:
      case Hsdpa:
      case Hsupa:
      case Hspap:
      case Umts:
      case Iden:
      case OnexRTT:
      case TdScdma:
        return new NetworkTechnology(NetworkTypeDef.THREE_G);
      case Bluetooth:
        return new NetworkTechnology(NetworkTypeDef.BLUETOOTH);
      case Gsm:
      case Cell:
      case Gprs:
      case Edge:
        return new NetworkTechnology(NetworkTypeDef.GENERIC);
      default:
        return new NetworkTechnology(NetworkTypeDef.UNKNOWN);
    }
  }

  /**
   * Reached only for cellular transport, yet IWLAN still reports WIFI. Subtypes not listed, such
   * as NETWORK_TYPE_UNKNOWN, fall to UNKNOWN.
   */
  private static NetworkTechnology fromTelephonyType(int type) {
    switch (type) {
      case TelephonyManager.NETWORK_TYPE_GSM:
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
        return new NetworkTechnology(NetworkTypeDef.GENERIC);
      case TelephonyManager.NETWORK_TYPE_IWLAN:
        return new NetworkTechnology(NetworkTypeDef.WIFI);
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case 17:
        return new NetworkTechnology(NetworkTypeDef.THREE_G);
      case TelephonyManager.NETWORK_TYPE_LTE:
        return new NetworkTechnology(NetworkTypeDef.LTE);
      case TelephonyManager.NETWORK_TYPE_NR:
        return new NetworkTechnology(NetworkTypeDef.FIVE_G);
      default:
        return new NetworkTechnology(NetworkTypeDef.UNKNOWN);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    NetworkTechnology that = (NetworkTechnology) o;
    // Compares only the code, which keeps it consistent with hashCode returning that same code.
    return type == that.type;
  }

  @Override
  public NetworkTechnology copy() {
    // The class is immutable, so a copy is just a new instance with the same code.
    return new NetworkTechnology(type);
  }

  public int getType() {
    return type;
  }

  @Override
  public int hashCode() {
    return type;
  }

  @Override
  public String toString() {
    switch (type) {
      case NetworkTypeDef.GENERIC:
        return "Generic";
      case NetworkTypeDef.WIFI:
        return "WiFi";
      case NetworkTypeDef.THREE_G:
        return "3G";
      case NetworkTypeDef.LTE:
        return "LTE";
      case NetworkTypeDef.FIVE_G:
        return "5G";
      case NetworkTypeDef.ETHERNET:
        return "Ethernet";
      case NetworkTypeDef.BLUETOOTH:
        return "Bluetooth";
      default:
        return "Unknown";
    }
  }

  /**
   * Source retention keeps this annotation at compile time only, for checking int arguments; at
   * runtime type is a plain int.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface NetworkTypeDef {
    int UNKNOWN = -1;
    int GENERIC = 0;
    int WIFI = 1;
    int THREE_G = 2;
    int LTE = 3;
    int FIVE_G = 4;
    int ETHERNET = 5;
    int BLUETOOTH = 6;
  }
}
