/*
 * Holds one network's transport, subtype, metering, VPN flag, internet capability and identifier
 * as an immutable value implementing NetworkState. Instances come only from
 * ConnectedNetworkBuilder, which collects the six values in boxed fields and refuses to build
 * until all are set. toBuilder seeds a builder with every current value, which is how withSubtype
 * makes a modified copy. equals and hashCode cover all six values, so states can be compared when
 * deciding whether a change happened.
 */
package com.dranenor.speedtest.app.net;

import androidx.annotation.NonNull;

/**
 * Immutable value built only through ConnectedNetworkBuilder; the constructor is private.
 * The connectivity monitors the app graph joins read it as transport()/networkSubType()/identifier()
 * and build it through builder() with setters of the same names.
 */
public final
class ConnectedNetwork extends NetworkState {
    private final Transport transport;
    private final int networkSubType;
    private final boolean isMetered;
    private final boolean isVpn;
    private final boolean canConnectToInternet;
    private final NetworkIdentifier identifier;

    @Override
    public
    boolean canConnectToInternet() {
        return canConnectToInternet;
    }

    @Override
    public
    boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any NetworkState through its getters, not only ConnectedNetwork, so
        // another NetworkState implementation with the same six values counts as equal.
        if (o instanceof NetworkState) {
            NetworkState other = (NetworkState) o;
            if (transport.equals(other.getTransport()) && networkSubType == other.getSubtype() && isMetered == other.isMetered()
                    && isVpn == other.isVpn() && canConnectToInternet == other.canConnectToInternet()
                    && identifier.equals(other.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public
    NetworkIdentifier getIdentifier() {
        return identifier;
    }

    @Override
    public
    boolean isMetered() {
        return isMetered;
    }

    @Override
    public
    int hashCode() {
        // Combines the fields in the same order as equals with multiplier 1000003 (0xf4243 is that
        // number in hex) and the Boolean.hashCode values 1231 for true and 1237 for false, so
        // equal values give equal hashes.
        return (((((transport.hashCode() ^ 0xf4243) * 1000003 ^ networkSubType) * 1000003 ^ (isMetered ? 1231 : 1237)) * 1000003 ^ (isVpn ? 1231 : 1237))
                * 1000003 ^ (canConnectToInternet ? 1231 : 1237)) * 1000003 ^ identifier.hashCode();
    }

    @Override
    public
    boolean isVpn() {
        return isVpn;
    }

    @Override
    public
    int getSubtype() {
        return networkSubType;
    }

    @NonNull
    public static
    ConnectedNetworkBuilder builder() {
        return new ConnectedNetworkBuilder();
    }

    /**
     * Aliases of getTransport, getSubtype and getIdentifier under the names that the builder's
     * fluent setters use.
     */
    @NonNull
    public
    Transport transport() {
        return transport;
    }

    public
    int networkSubType() {
        return networkSubType;
    }

    @NonNull
    public
    NetworkIdentifier identifier() {
        return identifier;
    }

    @Override
    public
    ConnectedNetwork withSubtype(int subtype) {
        // The cast succeeds because toBuilder returns a ConnectedNetworkBuilder, whose build
        // always yields a ConnectedNetwork; NetworkState.withSubtype leaves every other field
        // unchanged.
        return (ConnectedNetwork) super.withSubtype(subtype);
    }

    @NonNull
    @Override
    public
    NetworkStateBuilder toBuilder() {
        // Copies all six values, so calling build right away succeeds, and each setter then
        // replaces a single value.
        return new ConnectedNetworkBuilder(this);
    }

    @NonNull
    @Override
    public
    Transport getTransport() {
        return transport;
    }

    @Override
    public
    String toString() {
        return "ConnectedNetwork{transport=" + transport + ", networkSubType=" + networkSubType + ", isMetered=" + isMetered + ", isVpn=" + isVpn
                + ", canConnectToInternet=" + canConnectToInternet + ", identifier=" + identifier + "}";
    }

    /**
     * Only the builder calls this, after checking that no value is missing; it does no checks of
     * its own.
     */
    private ConnectedNetwork(Transport transport, int networkSubType, boolean isMetered, boolean isVpn, boolean canConnectToInternet, NetworkIdentifier identifier) {
        this.transport = transport;
        this.networkSubType = networkSubType;
        this.isMetered = isMetered;
        this.isVpn = isVpn;
        this.canConnectToInternet = canConnectToInternet;
        this.identifier = identifier;
    }

    public static final
    class ConnectedNetworkBuilder extends NetworkStateBuilder {
        /**
         * Boxed types let null mean a value was never set, which build uses to report what is
         * missing.
         */
        private Transport transport;
        private Integer networkSubType;
        private Boolean isMetered;
        private Boolean isVpn;
        private Boolean canConnectToInternet;
        private NetworkIdentifier identifier;

        @NonNull
        @Override
        public
        ConnectedNetwork build() {
            // Builds only when all six values are set. Otherwise each missing name is appended
            // with a leading space; for a builder given only transport and identifier, the message
            // is "Missing required properties: networkSubType isMetered isVpn
            // canConnectToInternet".
            if (transport != null && networkSubType != null && isMetered != null && isVpn != null && canConnectToInternet != null
                    && identifier != null) {
                return new ConnectedNetwork(transport, networkSubType, isMetered, isVpn, canConnectToInternet, identifier);
            }
            StringBuilder missing = new StringBuilder();
            if (transport == null) {
                missing.append(" transport");
            }
            if (networkSubType == null) {
                missing.append(" networkSubType");
            }
            if (isMetered == null) {
                missing.append(" isMetered");
            }
            if (isVpn == null) {
                missing.append(" isVpn");
            }
            if (canConnectToInternet == null) {
                missing.append(" canConnectToInternet");
            }
            if (identifier == null) {
                missing.append(" identifier");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @NonNull
        @Override
        public
        NetworkStateBuilder setConnectToInternet(boolean canConnectToInternet) {
            this.canConnectToInternet = canConnectToInternet;
            return this;
        }

        @NonNull
        @Override
        public
        NetworkStateBuilder setIdentifier(@NonNull NetworkIdentifier identifier) {
            // @NonNull is not checked at runtime, so a null identifier is rejected here at once
            // with a NullPointerException instead of surfacing later as a missing-property error
            // from build.
            if (identifier == null) {
                throw new NullPointerException("Null identifier");
            }
            this.identifier = identifier;
            return this;
        }

        @NonNull
        @Override
        public
        NetworkStateBuilder setMetered(boolean isMetered) {
            this.isMetered = isMetered;
            return this;
        }

        @NonNull
        @Override
        public
        NetworkStateBuilder setVpn(boolean isVpn) {
            this.isVpn = isVpn;
            return this;
        }

        @NonNull
        @Override
        public
        NetworkStateBuilder setSubtype(int networkSubType) {
            this.networkSubType = networkSubType;
            return this;
        }

        @NonNull
        @Override
        public
        NetworkStateBuilder setTransport(@NonNull Transport transport) {
            // Same immediate null rejection as setIdentifier.
            if (transport == null) {
                throw new NullPointerException("Null transport");
            }
            this.transport = transport;
            return this;
        }

        /**
         * The fluent setters below delegate to the overrides but return the concrete builder type,
         * so chains started from ConnectedNetwork.builder() keep a build typed as
         * ConnectedNetwork.
         */
        @NonNull
        public
        ConnectedNetworkBuilder transport(@NonNull Transport transport) {
            setTransport(transport);
            return this;
        }

        @NonNull
        public
        ConnectedNetworkBuilder networkSubType(int networkSubType) {
            setSubtype(networkSubType);
            return this;
        }

        @NonNull
        public
        ConnectedNetworkBuilder isMetered(boolean isMetered) {
            setMetered(isMetered);
            return this;
        }

        @NonNull
        public
        ConnectedNetworkBuilder isVpn(boolean isVpn) {
            setVpn(isVpn);
            return this;
        }

        @NonNull
        public
        ConnectedNetworkBuilder canConnectToInternet(boolean canConnectToInternet) {
            setConnectToInternet(canConnectToInternet);
            return this;
        }

        @NonNull
        public
        ConnectedNetworkBuilder identifier(@NonNull NetworkIdentifier identifier) {
            setIdentifier(identifier);
            return this;
        }

        /**
         * Package-private: code outside this package reaches a builder only through
         * ConnectedNetwork.builder or NetworkState.builder.
         */
        ConnectedNetworkBuilder() {
        }

        /**
         * Accepts any NetworkState and unboxes each getter into the boxed fields. When toBuilder
         * calls it, the source is a built ConnectedNetwork, so every field ends up set.
         */
        private ConnectedNetworkBuilder(@NonNull NetworkState state) {
            transport = state.getTransport();
            networkSubType = state.getSubtype();
            isMetered = state.isMetered();
            isVpn = state.isVpn();
            canConnectToInternet = state.canConnectToInternet();
            identifier = state.getIdentifier();
        }
    }
}
