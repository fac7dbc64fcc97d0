// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** std::vector<Server>. */
public class VectorServerConfig {
    private final List<Server> servers = new ArrayList<>();

    public VectorServerConfig() {
    }

    public VectorServerConfig(Server[] servers) {
        this.servers.addAll(Arrays.asList(servers));
    }

    public void add(Server server) {
        servers.add(server);
    }

    public long size() {
        return servers.size();
    }

    public Server get(int index) {
        return servers.get(index);
    }

    public boolean isEmpty() {
        return servers.isEmpty();
    }

    List<Server> asList() {
        return servers;
    }
}
