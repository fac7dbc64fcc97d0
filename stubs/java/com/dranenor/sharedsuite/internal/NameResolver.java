// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Resolves host names for the suite's connections. */
public class NameResolver {
    public InetAddress resolve(String host) throws UnknownHostException {
        return InetAddress.getByName(host);
    }
}
