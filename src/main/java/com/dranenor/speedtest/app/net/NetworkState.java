/*
 * Defines the read-only view of one network's properties and a builder contract for making copies,
 * with ConnectedNetwork as the implementation the factories produce. builder and create always
 * yield ConnectedNetwork instances. withSubtype goes through toBuilder, so a subclass only has to
 * copy itself into a builder. NetworkIdentifier gives each network an identity that isSameNetwork
 * compares, independent of the other properties.
 */
package com.dranenor.speedtest.app.net;

import android.net.Network;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.utils.ObjectEquality;

public abstract
class NetworkState {
    /**
     * UNSET_SUBTYPE marks that no subtype is known; hasSubtype tests for it.
     */
    public static final int UNSET_SUBTYPE = -1;
    public static final int DEFAULT_SUBTYPE = 0;

    @NonNull
    public static
    NetworkStateBuilder builder() {
        return new ConnectedNetwork.ConnectedNetworkBuilder();
    }

    @NonNull
    public static
    NetworkState create(@NonNull Transport transport, int networkSubType, boolean isMetered, boolean isVpn, boolean canConnectToInternet, @NonNull NetworkIdentifier identifier) {
        // Sets every property, so build cannot fail for a missing value; a null transport or
        // identifier throws a NullPointerException from its setter.
        return builder()
                .setTransport(transport)
                .setSubtype(networkSubType)
                .setMetered(isMetered)
                .setVpn(isVpn)
                .setConnectToInternet(canConnectToInternet)
                .setIdentifier(identifier)
                .build();
    }

    public abstract @NonNull Transport getTransport();

    public abstract int getSubtype();

    public abstract boolean isMetered();

    public abstract boolean isVpn();

    public abstract boolean canConnectToInternet();

    @NonNull
    public abstract NetworkIdentifier getIdentifier();

    @NonNull
    public abstract
    NetworkStateBuilder toBuilder();

    public
    NetworkState withSubtype(int subtype) {
        return toBuilder().setSubtype(subtype).build();
    }

    public
    boolean hasSubtype() {
        return getSubtype() != UNSET_SUBTYPE;
    }

    public
    boolean hasTransport() {
        return getTransport() != Transport.TRANSPORT_UNKNOWN;
    }

    public
    boolean isSameNetwork(@Nullable NetworkState another) {
        // Compares identifiers only, so two states that differ just in subtype or metering still
        // count as the same network; a null argument is never the same network.
        return another != null && ObjectEquality.areEqual(getIdentifier(), another.getIdentifier());
    }

    public
    boolean isWifi() {
        return getTransport() == Transport.TRANSPORT_WIFI;
    }

    public abstract
    static class NetworkStateBuilder {
        public abstract @NonNull NetworkStateBuilder setTransport(@NonNull Transport transport);

        public abstract @NonNull NetworkStateBuilder setSubtype(int networkSubType);

        public abstract @NonNull NetworkStateBuilder setMetered(boolean isMetered);

        public abstract @NonNull NetworkStateBuilder setVpn(boolean isVpn);

        public abstract @NonNull NetworkStateBuilder setConnectToInternet(boolean canConnectToInternet);

        public abstract @NonNull NetworkStateBuilder setIdentifier(@NonNull NetworkIdentifier identifier);

        public abstract @NonNull NetworkState build();
    }

    public abstract static
    class NetworkIdentifier {
        public static long UNSET_HANDLE = -1;

        @Nullable
        abstract String getExtraInfo();

        abstract long getHandle();

        @NonNull
        static
        NetworkIdentifier fromNetworkInfo(@NonNull NetworkInfo networkInfo) {
            // NetworkInfo has no handle, so UNSET_HANDLE fills that field; fromNetwork instead
            // leaves extra info null, so the two kinds of identifier are told apart by different
            // fields.
            return new ExtraInfoIdentifier(networkInfo.getExtraInfo(), UNSET_HANDLE);
        }

        @NonNull
        static
        NetworkIdentifier fromNetwork(@NonNull Network network) {
            return new ExtraInfoIdentifier(null, network.getNetworkHandle());
        }
    }
}
