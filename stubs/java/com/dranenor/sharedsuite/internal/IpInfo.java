// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The client's address as the test server saw it. */
public class IpInfo {
    private final String ip;
    private final String isp;

    public IpInfo(String ip, String isp) {
        this.ip = ip;
        this.isp = isp;
    }

    public static long getCPtr(IpInfo info) {
        return info == null ? 0 : System.identityHashCode(info);
    }

    public String getIp() {
        return ip;
    }

    public String getIsp() {
        return isp;
    }
}
