/*
 * Converts a DhcpInfo into a JSON object started by objectWithClass, copying its DNS, gateway,
 * address, netmask, server and lease fields; a null input yields null.
 */
package com.dranenor.speedtestengine.server;

import android.net.DhcpInfo;

import org.json.JSONObject;

public class DhcpInfoToJson {

    private static final String TAG = "DhcpInfoToJson";
    protected final JsonHelper json;

    public DhcpInfoToJson() {
        this.json = new JsonHelper(TAG);
    }

    public JSONObject toJson(DhcpInfo dhcpInfo) {
        if (dhcpInfo == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(dhcpInfo);
        // DhcpInfo exposes these as int fields, so each address is passed in its raw integer form
        // rather than as a dotted string.
        json.putIfNotNull(obj, "dns1", dhcpInfo.dns1);
        json.putIfNotNull(obj, "dns2", dhcpInfo.dns2);
        json.putIfNotNull(obj, "gateway", dhcpInfo.gateway);
        json.putIfNotNull(obj, "ipAddress", dhcpInfo.ipAddress);
        json.putIfNotNull(obj, "leaseDuration", dhcpInfo.leaseDuration);
        json.putIfNotNull(obj, "netmask", dhcpInfo.netmask);
        json.putIfNotNull(obj, "serverAddress", dhcpInfo.serverAddress);
        return obj;
    }
}
