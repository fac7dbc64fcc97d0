// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** A test server: its id, where it listens (host:port) and its name. */
public class Server {
    private int id;
    private String host = "";
    private int port;
    private String name = "";

    public Server() {
    }

    public Server(int id, String host, int port, String name) {
        this.id = id;
        this.host = host;
        this.port = port;
        this.name = name;
    }

    public static long getCPtr(Server server) {
        return server == null ? 0 : System.identityHashCode(server);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
