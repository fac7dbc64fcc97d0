/*
 * Stores the four states of one network change and answers the NetworkChangeEvent queries, whose
 * change tests compare each previous state with its current one. create narrows the parameters to
 * ConnectedNetwork, while the package-private constructor, used by NetworkChangeEvent.create,
 * accepts any NetworkState. equals and hashCode cover all four slots, with null treated as a
 * value, so two events describing the same before and after compare equal.
 */
package com.dranenor.speedtest.app.net;

import androidx.annotation.Nullable;

/**
 * Immutable snapshot of the current and previous underlying and VPN states; any of the four may be
 * null. The coordinator the app graph joins creates and reads it under the names below.
 */
public final
class ConnectivityChange extends NetworkChangeEvent {
    private final NetworkState underlying;
    private final NetworkState vpn;
    private final NetworkState previousUnderlying;
    private final NetworkState previousVpn;

    ConnectivityChange(@Nullable NetworkState underlying, @Nullable NetworkState vpn, @Nullable NetworkState previousUnderlying, @Nullable NetworkState previousVpn) {
        this.underlying = underlying;
        this.vpn = vpn;
        this.previousUnderlying = previousUnderlying;
        this.previousVpn = previousVpn;
    }

    public static
    ConnectivityChange create(@Nullable ConnectedNetwork underlying, @Nullable ConnectedNetwork vpn, @Nullable ConnectedNetwork previousUnderlying, @Nullable ConnectedNetwork previousVpn) {
        return new ConnectivityChange(underlying, vpn, previousUnderlying, previousVpn);
    }

    @Nullable
    public
    ConnectedNetwork underlyingNetwork() {
        // The cast succeeds when the stored state is null or a ConnectedNetwork, as it is for
        // every event built through create.
        return (ConnectedNetwork) underlying;
    }

    /**
     * This method and the next three expose the base-class tests under this class's names without
     * changing their logic.
     */
    public
    boolean underlyingNetworkChanged() {
        return hasUnderlyingChanged();
    }

    public
    boolean vpnNetworkChanged() {
        return hasVpnChanged();
    }

    public
    boolean isUnderlyingConnection() {
        return isUnderlyingConnected();
    }

    public
    boolean isUnderlyingDisconnection() {
        return isUnderlyingDisconnected();
    }

    @Override
    public
    boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NetworkChangeEvent and compares all four slots through its getters, with two
        // nulls counting as equal.
        if (o instanceof NetworkChangeEvent) {
            NetworkChangeEvent other = (NetworkChangeEvent) o;
            if ((underlying == null ? other.getUnderlying() == null : underlying.equals(other.getUnderlying()))
                    && (vpn == null ? other.getVpn() == null : vpn.equals(other.getVpn()))
                    && (previousUnderlying == null ? other.getPreviousUnderlying() == null : previousUnderlying.equals(other.getPreviousUnderlying()))
                    && (previousVpn == null ? other.getPreviousVpn() == null : previousVpn.equals(other.getPreviousVpn()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public
    int hashCode() {
        // Null slots contribute 0. Each slot is XORed into the running value, which is then
        // multiplied by 1000003, so an event with all four slots null hashes to 1000003 to the
        // fourth power, with int overflow.
        int hash = ((underlying == null ? 0 : underlying.hashCode()) ^ 0xf4243) * 1000003;
        hash = (hash ^ (vpn == null ? 0 : vpn.hashCode())) * 1000003;
        hash = (hash ^ (previousUnderlying == null ? 0 : previousUnderlying.hashCode())) * 1000003;
        return hash ^ (previousVpn != null ? previousVpn.hashCode() : 0);
    }

    @Override
    @Nullable
    public
    NetworkState getPreviousUnderlying() {
        return previousUnderlying;
    }

    @Override
    @Nullable
    public
    NetworkState getPreviousVpn() {
        return previousVpn;
    }

    @Override
    @Nullable
    public
    NetworkState getUnderlying() {
        return underlying;
    }

    @Override
    @Nullable
    public
    NetworkState getVpn() {
        return vpn;
    }

    @Override
    public
    String toString() {
        return "ConnectivityChange{underlyingNetwork=" + underlying + ", vpnNetwork=" + vpn + ", previousUnderlyingNetwork=" + previousUnderlying
                + ", previousVpnNetwork=" + previousVpn + "}";
    }
}
