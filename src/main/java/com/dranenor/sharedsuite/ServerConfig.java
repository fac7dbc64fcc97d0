package com.dranenor.sharedsuite;

import androidx.core.util.Pair;

import com.dranenor.sharedsuite.internal.Server;

/**
 * A test server for a v3 suite (AutoValue_ServerConfig): id, HTTP url, host and port of the TCP
 * endpoint, name (city) and sponsor, and how endpoints are resolved.
 */
public abstract class ServerConfig {
    public abstract int id();

    public abstract String url();

    public abstract String host();

    public abstract String name();

    public abstract String sponsor();

    public abstract int port();

    public abstract boolean resolveEndpointDisableAAAA();

    public abstract int resolveEndpointMode();

    public abstract Builder toBuilder();

    /** A builder with the optional values (url, name, sponsor, resolution) at their defaults. */
    public static Builder builder() {
        return new AutoValue_ServerConfig.Builder()
                .url("")
                .name("")
                .sponsor("")
                .resolveEndpointDisableAAAA(false)
                .resolveEndpointMode(0);
    }

    static ServerConfig create(Server server) {
        return builder()
                .id(server.getId())
                .host(server.getHost())
                .port(server.getPort())
                .url(server.getName())
                .build();
    }

    Server toServer() {
        return new Server(id(), host(), port(), url());
    }

    Server mapInternal() {
        return toServer();
    }

    /** "host:port" split in two; null unless there is exactly one colon and a numeric port. */
    public static Pair<String, Integer> parseV3Host(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(":", -1);
        if (parts.length != 2 || parts[0].isEmpty()) {
            return null;
        }
        try {
            return Pair.create(parts[0], Integer.parseInt(parts[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Besides the value names, it answers to the engine's names for them: the engine's server
     * "name" is its URL, its "ip" the city name and its "locality" the sponsor.
     */
    public abstract static class Builder {
        public abstract Builder id(int id);

        public abstract Builder url(String url);

        public abstract Builder host(String host);

        public abstract Builder name(String name);

        public abstract Builder sponsor(String sponsor);

        public abstract Builder port(int port);

        public abstract Builder resolveEndpointDisableAAAA(boolean disable);

        public abstract Builder resolveEndpointMode(int mode);

        public abstract ServerConfig build();

        public Builder setId(int id) {
            return id(id);
        }

        public Builder setName(String url) {
            return url(url);
        }

        public Builder setHost(String host) {
            return host(host);
        }

        public Builder setPort(int port) {
            return port(port);
        }

        public Builder setIp(String city) {
            return name(city == null ? "" : city);
        }

        public Builder setLocality(String sponsor) {
            return sponsor(sponsor == null ? "" : sponsor);
        }

        public Builder setDisableIpv6(boolean disable) {
            return resolveEndpointDisableAAAA(disable);
        }

        public Builder setSelectEndpointMode(int mode) {
            return resolveEndpointMode(mode);
        }
    }
}
