// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Opens the suite's TCP connections. */
public class SocketFactory {
    public NameResolver createNameResolver() {
        return new NameResolver();
    }

    public Socket connect(String host, int port, int timeoutMillis) throws IOException {
        Socket socket = new Socket();
        socket.setTcpNoDelay(true);
        socket.connect(new InetSocketAddress(createNameResolver().resolve(host), port), timeoutMillis);
        socket.setSoTimeout(timeoutMillis);
        return socket;
    }
}
