/*
 * Holds one server candidate as an immutable value that is filled in through the nested Builder
 * and copied into final fields by build. fromInternal and toServerConfig convert to and from the
 * internal Server, which carries only id, host, port and name. A round trip therefore loses
 * locality, ip, endpointMode and disableIpv6. equals and hashCode compare all eight fields, so two
 * candidates with the same id but a different locality are not equal.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.Server;

import java.util.Objects;

/**
 * A candidate of a server selection: its id, where it listens (host and port), its name, locality
 * and IP as the server list gives them, and how its endpoint is resolved.
 */
public final class ServerInfo {
    private final int id;
    private final String host;
    private final int port;
    private final String name;
    private final String locality;
    private final String ip;
    private final int endpointMode;
    private final boolean disableIpv6;

    /**
     * Copies the builder's values, so changing the builder afterwards does not alter an instance
     * it has already built.
     */
    private ServerInfo(Builder b) {
        this.id = b.serverId;
        this.host = b.host;
        this.port = b.port;
        this.name = b.name;
        this.locality = b.locality;
        this.ip = b.ip;
        this.endpointMode = b.endpointMode;
        this.disableIpv6 = b.disableIpv6;
    }

    public static Builder builder() {
        return new Builder();
    }

    static ServerInfo fromInternal(Server server) {
        // locality and ip keep the builder's "" defaults, endpointMode stays 0 and disableIpv6
        // stays false.
        return builder().serverId(server.getId()).host(server.getHost()).port(server.getPort())
                .name(server.getName()).build();
    }

    Server toServerConfig() {
        // fromInternal(x.toServerConfig()) equals x only when x has locality and ip "",
        // endpointMode 0 and disableIpv6 false.
        return new Server(id, host, port, name);
    }

    public int getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getLocality() {
        return locality;
    }

    public String getIp() {
        return ip;
    }

    public int getEndpointMode() {
        return endpointMode;
    }

    public boolean isDisableIpv6() {
        return disableIpv6;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also returns false for null, and because the class is final, no subclass can
        // make the comparison asymmetric.
        if (!(o instanceof ServerInfo)) {
            return false;
        }
        ServerInfo that = (ServerInfo) o;
        // Strings go through Objects.equals because the builder setters accept null for host,
        // name, locality and ip.
        return id == that.id && port == that.port && endpointMode == that.endpointMode
                && disableIpv6 == that.disableIpv6 && Objects.equals(host, that.host)
                && Objects.equals(name, that.name) && Objects.equals(locality, that.locality)
                && Objects.equals(ip, that.ip);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, host, port, name, locality, ip, endpointMode, disableIpv6);
    }

    @Override
    public String toString() {
        // Only four fields are printed, so two unequal candidates can print alike.
        return "ServerInfo{id=" + id + ", host=" + host + ", port=" + port + ", name=" + name + "}";
    }

    public static final class Builder {
        private int serverId;
        /**
         * String values default to "", so a bare build() yields non-null strings; serverId, port
         * and endpointMode default to 0.
         */
        private String host = "";
        private int port;
        private String name = "";
        private String locality = "";
        private String ip = "";
        private int endpointMode;
        private boolean disableIpv6;

        public Builder serverId(int serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder locality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder endpointMode(int endpointMode) {
            this.endpointMode = endpointMode;
            return this;
        }

        public Builder disableIpv6(boolean disableIpv6) {
            this.disableIpv6 = disableIpv6;
            return this;
        }

        public ServerInfo build() {
            return new ServerInfo(this);
        }
    }
}
