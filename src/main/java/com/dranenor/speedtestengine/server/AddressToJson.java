package com.dranenor.speedtestengine.server;

import java.net.Inet6Address;
import java.net.InetAddress;

import org.json.JSONObject;

/**
 * Serializes an InetAddress for the network reports: its class, textual address and the scope
 * flags that tell a local address from a routable one.
 */
public class AddressToJson {

    private static final String TAG = "AddressToJson";

    private final JsonHelper json = new JsonHelper(TAG);

    /**
     * Returns null for a null address.
     */
    public JSONObject toJson(InetAddress address) {
        if (address == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(address);
        json.putIfNotNull(obj, "hostAddress", address.getHostAddress());
        json.putSafely(obj, "loopback", address.isLoopbackAddress());
        json.putSafely(obj, "linkLocal", address.isLinkLocalAddress());
        json.putSafely(obj, "siteLocal", address.isSiteLocalAddress());
        if (address instanceof Inet6Address) {
            json.putSafely(obj, "scopeId", ((Inet6Address) address).getScopeId());
        }
        return obj;
    }
}
