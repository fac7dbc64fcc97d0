/*
 * Immutable value holding an operator name, a NetworkTechnology and a connected flag, read back
 * through the RatingSource.NetworkState getters. Equality and hashing use all three values.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;

/**
 * Describes a change of the network provider and of the connection state.
 */

final class IspChangeEvent extends RatingSource.NetworkState {
    private final String newIspName;
    private final NetworkTechnology networkInfo;
    private final boolean connected;

    /**
     * @param newIspName Network operator/provider name
     * @param networkInfo Information about the network in use
     * @param connected Is a network data connection available?
     */
    IspChangeEvent(final String newIspName, final NetworkTechnology networkInfo,
                   final boolean connected) {
        // Each null check runs before its assignment, so a null name or network fails construction
        // with a NullPointerException naming the field, and the getters never return null.
        if (newIspName == null) {
            throw new NullPointerException("Null newIspName");
        }
        this.newIspName = newIspName;
        if (networkInfo == null) {
            throw new NullPointerException("Null networkInfo");
        }
        this.networkInfo = networkInfo;
        this.connected = connected;
    }

    @Override
    public NetworkTechnology getNetwork() {
        return networkInfo;
    }

    @Override
    public String getName() {
        return newIspName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RatingSource.NetworkState, not only this class, and compares through its
        // getters, so another implementation with the same name, network and flag is equal to this
        // one.
        if (o instanceof RatingSource.NetworkState) {
            RatingSource.NetworkState that = (RatingSource.NetworkState)o;
            return (this.newIspName.equals(that.getName()))
                    && (this.networkInfo.equals(that.getNetwork()))
                    && (this.connected == that.isConnected());
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public int hashCode() {
        // Multiply by 1000003, then xor in the next field's hash. 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false, so connected=false contributes a final xor
        // with 1237.
        int h = 1;
        h *= 1000003;
        h ^= this.newIspName.hashCode();
        h *= 1000003;
        h ^= this.networkInfo.hashCode();
        h *= 1000003;
        h ^= this.connected ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "ChangeEvent{"
                + "newIspName=" + newIspName + ", "
                + "networkInfo=" + networkInfo + ", "
                + "connection=" + connected
                + "}";
    }
}
