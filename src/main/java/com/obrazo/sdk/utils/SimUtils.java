/*
 * Reports which SIM slot carries mobile data, plus that SIM provider's name and mobile network
 * code. Public Android APIs are used on newer versions, and hidden SubscriptionManager or
 * TelephonyManager methods are called through reflection otherwise. Each method falls back to a
 * fixed default instead of throwing: slot 0, slot number 1, or an empty string.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SimUtils {

  /**
   * Returns the SIM slot index (0-based) being used for data transmission
   * Supports both modern (API 35+) and legacy APIs
   */
  public static int getSimSlotIndex(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      try {
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Looks up the subscription for the default data subscription id; a null result falls
        // through to the reflective path below.
        SubscriptionInfo activeSubscription = sm.getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());

        if (activeSubscription != null) return activeSubscription.getSimSlotIndex();
      } catch (Exception e) {
        // An exception here returns 0 at once, without trying the reflective fallback.
        return 0;
      }
    }
    // Falls back to the hidden API when no active subscription info is available
    try {
      Method getPhoneId = SubscriptionManager.class.getMethod("getPhoneId", int.class);
      // getPhoneId is static, hence the null target. A missing method, a non-Integer result or any
      // other failure yields slot 0.
      return (Integer) getPhoneId.invoke(null, SubscriptionManager.getDefaultDataSubscriptionId());
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Returns the SIM slot number (1-based) being used for data transmission
   * Supports both modern (API 35+) and legacy APIs
   */
  public static int getSimSlotNumber(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      try {
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        SubscriptionInfo activeSubscription = sm.getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId());

        // Converts the 0-based slot to a 1-based number, so slot index 1 gives 2.
        if (activeSubscription != null) return activeSubscription.getSimSlotIndex() + 1;
      } catch (Exception e) {
        return 1;
      }
    }
    // Falls back to the hidden API when no active subscription info is available
    try {
      // This fallback calls getSlotIndex, not the getPhoneId that getSimSlotIndex uses.
      Method getSlotIndex = SubscriptionManager.class.getMethod("getSlotIndex", int.class);
      int slotIndex = (Integer) getSlotIndex.invoke(null, SubscriptionManager.getDefaultDataSubscriptionId());
      return slotIndex + 1;
    } catch (Exception e) {
      return 1;
    }
  }

  /**
   * Retrieves name of SIM card provider
   */
  public static String getSimOperatorName(Context context) {
    String simOperator = "";

    try { 
      TelephonyManager telephonyManager =
              TrackingHelper.getInstance().getSimTelephonyManager(context);

      if (telephonyManager == null) {
        return "";
      }

      // On API 34 and below, the name comes from a hidden per-phone method keyed by the phone id
      // from TrackingHelper. A reflection failure leaves the empty string.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        try {
          Method getSimOperatorName = TelephonyManager.class.getMethod("getSimOperatorNameForPhone", int.class);
          simOperator = (String) getSimOperatorName.invoke(telephonyManager,
                  TrackingHelper.getInstance().getSimPhoneId(context));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
          e.toString();
        }
      }

      // API 35 and above skip the reflective branch, so the string is still empty here and the
      // public getSimOperatorName supplies the name.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        if (simOperator == null || simOperator.isEmpty()) {
          simOperator = telephonyManager.getSimOperatorName();
        }
      }
      
      // A null from either source is turned into an empty string.
      if (simOperator == null) {
        simOperator = "";
      }
    } catch (OutOfMemoryError e) {
    } catch (Exception e) {
    }

    // The assignments are the last steps that can fail, so any error caught above leaves the
    // initial empty string.
    return simOperator;
  }

  /**
   * Retrieves the mobile network code of the SIM card provider
   */
  public static String getMobileNetworkCode(Context context) {
    String simOperator = "";

    try {
      TelephonyManager telephonyManager =
              TrackingHelper.getInstance().getSimTelephonyManager(context);

      if (telephonyManager == null) {
        return "";
      }

      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        try {
          Method getSimOperatorNumeric = TelephonyManager.class
                  .getMethod("getSimOperatorNumericForPhone", int.class);
          // As in getSimOperatorName, API 34 and below read the numeric operator for the SIM's
          // phone id through a hidden method.
          simOperator = (String) getSimOperatorNumeric.invoke(telephonyManager,
                  TrackingHelper.getInstance().getSimPhoneId(context));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
          e.toString();
        }
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        if (simOperator == null || simOperator.isEmpty()) {
          simOperator = telephonyManager.getSimOperator();
        }
      }

      // The numeric operator is the three-digit MCC followed by the MNC, so the first three
      // characters are dropped: "310260" gives "260". A string of three characters or fewer gives
      // an empty string.
      return (simOperator == null || simOperator.length() <= 3) ? "" : simOperator.substring(3);
    } catch (OutOfMemoryError e) {
      // Errors yield an empty string, like every other failure path in this method.
      return "";
    } catch (Exception e) {
      return "";
    }
  }

}
