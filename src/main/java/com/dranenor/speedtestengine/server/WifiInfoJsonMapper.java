/*
 * Converts a WifiInfo into a JSONObject tagged with its class name, writing each value through
 * JsonHelper so a failed put is logged and skipped instead of thrown. Getters added in later API
 * levels are called only behind version checks, so older platforms never reach them.
 */
package com.dranenor.speedtestengine.server;

import android.net.wifi.WifiInfo;
import android.os.Build;

import com.dranenor.android.AndroidVersion;

import org.json.JSONObject;

/**
 * Copies the connection's WifiInfo. Values added in later API levels are written only where the
 * platform has them.
 */
public class WifiInfoJsonMapper {

    private static final String TAG = "WifiInfoJsonMapper";
    protected final JsonHelper json;

    public WifiInfoJsonMapper() {
        this.json = new JsonHelper(TAG);
    }

    public JSONObject toJson(WifiInfo wifiInfo) {
        // A null WifiInfo yields null rather than an empty object.
        if (wifiInfo == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(wifiInfo);
        json.putIfNotNull(obj, "bssid", wifiInfo.getBSSID());
        json.putIfNotNull(obj, "ssid", wifiInfo.getSSID());
        // The int and boolean getters autobox to non-null values, so only string results can be
        // skipped here.
        json.putIfNotNull(obj, "hiddenSSID", wifiInfo.getHiddenSSID());
        json.putIfNotNull(obj, "rssi", wifiInfo.getRssi());
        json.putIfNotNull(obj, "linkSpeed", wifiInfo.getLinkSpeed());
        json.putIfNotNull(obj, "frequency", wifiInfo.getFrequency());
        json.putIfNotNull(obj, "networkId", wifiInfo.getNetworkId());
        json.putIfNotNull(obj, "ipAddress", wifiInfo.getIpAddress());
        json.putIfNotNull(obj, "macAddress", wifiInfo.getMacAddress());
        // Checked first because name() on a null state would throw.
        if (wifiInfo.getSupplicantState() != null) {
            json.putIfNotNull(obj, "supplicantState", wifiInfo.getSupplicantState().name());
        }
        // Each block compares sdkInt() on its own; on API 29 (Q) the two link speeds are written
        // and the R and S blocks are skipped.
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q) {
            json.putIfNotNull(obj, "rxLinkSpeedMbps", wifiInfo.getRxLinkSpeedMbps());
            json.putIfNotNull(obj, "txLinkSpeedMbps", wifiInfo.getTxLinkSpeedMbps());
        }
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.R) {
            json.putIfNotNull(obj, "wifiStandard", wifiInfo.getWifiStandard());
            json.putIfNotNull(obj, "maxSupportedRxLinkSpeedMbps", wifiInfo.getMaxSupportedRxLinkSpeedMbps());
            json.putIfNotNull(obj, "maxSupportedTxLinkSpeedMbps", wifiInfo.getMaxSupportedTxLinkSpeedMbps());
        }
        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.S) {
            json.putIfNotNull(obj, "currentSecurityType", wifiInfo.getCurrentSecurityType());
        }
        return obj;
    }
}
