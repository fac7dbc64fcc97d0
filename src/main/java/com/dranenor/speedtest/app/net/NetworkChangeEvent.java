/*
 * Describes a network change as four nullable states, current and previous, for both the
 * underlying network and the VPN, and derives connect, disconnect and change tests from them.
 * Subclasses only supply the four getters. The static factories build ConnectivityChange
 * instances. Two shortcuts copy one side into both of its slots, so only the other side can report
 * a change.
 */
package com.dranenor.speedtest.app.net;

import androidx.annotation.Nullable;

import com.dranenor.utils.ObjectEquality;

public abstract
class NetworkChangeEvent {

    public static
    NetworkChangeEvent create(@Nullable NetworkState underlying, @Nullable NetworkState vpn, @Nullable NetworkState previousUnderlying, @Nullable NetworkState previousVpn) {
        return new ConnectivityChange(underlying, vpn, previousUnderlying, previousVpn);
    }

    public static
    boolean hasChange(@Nullable NetworkChangeEvent networkChange) {
        if (networkChange == null) {
            return false;
        }

        return networkChange.hasUnderlyingChanged() || networkChange.hasVpnChanged();
    }

    public static
    NetworkChangeEvent createUnderlyingChange(@Nullable NetworkState underlying, @Nullable NetworkState previousUnderlying, @Nullable NetworkState vpn) {
        // Passing vpn as both the current and the previous VPN makes hasVpnChanged false.
        return create(underlying, vpn, previousUnderlying, vpn);
    }

    public static
    NetworkChangeEvent createVpnChange(@Nullable NetworkState underlying, @Nullable NetworkState vpn, @Nullable NetworkState previousVpn) {
        // Likewise, underlying fills both underlying slots, so hasUnderlyingChanged is false.
        return create(underlying, vpn, underlying, previousVpn);
    }

    @Nullable
    public abstract
    NetworkState getUnderlying();

    @Nullable
    public abstract
    NetworkState getVpn();

    @Nullable
    public abstract
    NetworkState getPreviousUnderlying();

    @Nullable
    public abstract
    NetworkState getPreviousVpn();

    /**
     * True when a network is present and differs from the previous one, which also covers
     * switching from one network to another, not only going from null to a network.
     */
    public
    boolean isUnderlyingConnected() {
        return hasUnderlying() && hasUnderlyingChanged();
    }

    public
    boolean isUnderlyingDisconnected() {
        // True only when the current state is null and the previous one was not.
        return !hasUnderlying() && hasUnderlyingChanged();
    }

    public
    boolean isVpnConnected() {
        return hasVpn() && hasVpnChanged();
    }

    public
    boolean isVpnDisconnected() {
        return !hasVpn() && hasVpnChanged();
    }

    /*
     * Null-aware VPN changed.
     */
    public
    boolean hasVpnChanged() {
        return !ObjectEquality.areEqual(getPreviousVpn(), getVpn());
    }

    public
    boolean hasVpn() {
        return getVpn() != null;
    }

    /*
     * Null-aware underlying path changed.
     */
    public
    boolean hasUnderlyingChanged() {
        return !ObjectEquality.areEqual(getPreviousUnderlying(), getUnderlying());
    }

    public
    boolean hasUnderlying() {
        return getUnderlying() != null;
    }
}
