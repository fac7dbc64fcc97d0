package com.obrazo.sdk.ping;

import java.net.InetAddress;
import java.net.URI;

/**
 * Stand-in for the crowd measurement SDK core's ping tools (not served by any registry): resolves
 * the host of a URL to its IP address.
 */
public final class IPTools {
    private IPTools() {
    }

    /** The IP address of the URL's host, or null when the URL has no host or it does not resolve. */
    public static String resolveIp(String url) {
        try {
            String host = URI.create(url).getHost();
            return host == null ? null : InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
