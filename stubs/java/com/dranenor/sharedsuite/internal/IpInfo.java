// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The client's addresses: as the test server saw it, and of the local interface used. */
public class IpInfo {
    private final String externalIp;
    private final String localIp;
    private final String interfaceName;

    public IpInfo(String externalIp, String localIp, String interfaceName) {
        this.externalIp = externalIp;
        this.localIp = localIp;
        this.interfaceName = interfaceName;
    }

    public static long getCPtr(IpInfo info) {
        return info == null ? 0 : System.identityHashCode(info);
    }

    public String getExternalIp() {
        return externalIp;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getInterfaceName() {
        return interfaceName;
    }
}
