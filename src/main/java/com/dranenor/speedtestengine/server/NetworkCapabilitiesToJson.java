/*
 * Serializes NetworkCapabilities to JSON. Capability and transport ids arrive from
 * NetworkCapabilitiesCompat as Result2 int-array holders, which intArrayFromHolder unwraps, and
 * the link bandwidths are copied directly. create() picks this class below API 30 and a nested
 * subclass on API 30 and above. That subclass also adds the network specifier, converted through
 * NetworkSpecifierToJson and ReportJsonKt.
 */
package com.dranenor.speedtestengine.server;

import android.net.NetworkCapabilities;
import android.os.Build;

import com.dranenor.androidcompat.NetworkCapabilitiesCompat;
import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.Result2;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;

import org.json.JSONObject;

public class NetworkCapabilitiesToJson {

    private static final String TAG = "NetworkCapabilitiesJson";
    protected final JsonHelper json;

    public NetworkCapabilitiesToJson() {
        this(new JsonHelper(TAG));
    }

    /**
     * Private, so instances come from the public constructor, which supplies a JsonHelper with
     * this class's tag; the nested subclass reaches it the same way through its implicit
     * constructor.
     */
    private NetworkCapabilitiesToJson(JsonHelper json) {
        this.json = json;
    }

    public static NetworkCapabilitiesToJson create() {

        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.R) {
            return new NetworkCapabilitiesToJson();
        } else {
            // Create an instance of the subclass aware of API Level 30
            return new NetworkCapabilitiesToJsonV30();
        }
    }

    public JSONObject toJson(NetworkCapabilities nc) {
        if (nc == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(nc);

        // Capabilities and transports come from the compat helper as int-array results and are
        // written as int arrays of the raw ids.
        Result2<int[]> capabilities = NetworkCapabilitiesCompat.getCapabilities(nc);
        json.putIfNotNull(obj, "capabilities", json.intArrayFromHolder(capabilities));

        // These are bandwidth estimates in kbps as reported by the platform; they are boxed ints,
        // so they are never null here.
        json.putIfNotNull(obj, "linkDownstreamBandwidthKbps", nc.getLinkDownstreamBandwidthKbps());
        json.putIfNotNull(obj, "linkUpstreamBandwidthKbps", nc.getLinkUpstreamBandwidthKbps());

        Result2<int[]> transportTypes = NetworkCapabilitiesCompat.getTransportTypes(nc);
        json.putIfNotNull(obj, "transportTypes", json.intArrayFromHolder(transportTypes));
        return obj;
    }

    protected static class NetworkCapabilitiesToJsonV30 extends NetworkCapabilitiesToJson {

        @Override
        public JSONObject toJson(NetworkCapabilities nc) {
            if (nc == null) {
                return null;
            }

            JSONObject obj = super.toJson(nc);
            if (obj == null) {
                return null;
            }

            // Reached only through create() on API 30 and above, where getNetworkSpecifier is
            // public.
            NetworkSpecifierToJson nsj =
                    NetworkSpecifierToJson.Companion.fromSpecifier(nc.getNetworkSpecifier());
            json.putIfNotNull(obj, "networkSpecifier", ReportJsonKt.toJsonObject(nsj));
            return obj;
        }
    }
}
