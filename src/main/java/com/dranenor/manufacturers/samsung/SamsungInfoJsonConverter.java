/*
 * Turns one NetworkChangeEvent into a JSONObject through a JsonHelper. The timestamp is always
 * written first. When the event carries a NetworkInfo, its type, subtype, state, extra info,
 * roaming and connected values follow.
 */
package com.dranenor.manufacturers.samsung;

import android.net.NetworkInfo;

import com.dranenor.speedtestengine.server.JsonHelper;

import org.json.JSONObject;

/**
 * One connectivity change as report JSON: when it arrived and what the broadcast's NetworkInfo
 * said (left out when the broadcast had none).
 */
public class SamsungInfoJsonConverter {
    /**
     * One helper per converter instance, shared by every toJson call on it.
     */
    private final JsonHelper json = new JsonHelper("SamsungInfoJsonConverter");

    /**
     * The suppression covers NetworkInfo and its getters, which Android marks deprecated.
     */
    @SuppressWarnings("deprecation")
    public JSONObject toJson(NetworkChangeEvent event) {
        JSONObject object = json.newObject();
        json.putSafely(object, "timestamp", event.getTimestamp());
        NetworkInfo info = event.getNetworkInfo();
        // Without a NetworkInfo, the timestamp is the only put made on the object.
        if (info != null) {
            json.putSafely(object, "type", info.getType());
            json.putIfNotNull(object, "typeName", info.getTypeName());
            json.putSafely(object, "subtype", info.getSubtype());
            json.putIfNotNull(object, "subtypeName", info.getSubtypeName());
            // Each enum is null-checked before name(), so a missing state reaches putIfNotNull as
            // null instead of throwing NullPointerException.
            json.putIfNotNull(object, "state", info.getState() == null ? null : info.getState().name());
            json.putIfNotNull(object, "detailedState",
                    info.getDetailedState() == null ? null : info.getDetailedState().name());
            json.putIfNotNull(object, "extraInfo", info.getExtraInfo());
            json.putSafely(object, "roaming", info.isRoaming());
            json.putSafely(object, "connected", info.isConnected());
        }
        return object;
    }
}
