/*
 * Copies the fields of a NetworkInfo into a JSON object, putting the two state enums through
 * putEnumName and passing the other getters as read; a null input yields null.
 */
package com.dranenor.speedtestengine.server;

import android.net.NetworkInfo;

import org.json.JSONObject;

public class NetworkInfoToJson {

    private static final String TAG = "NetworkInfoToJson";

    protected final JsonHelper json;

    public NetworkInfoToJson() {
        json = new JsonHelper(TAG);
    }

    public JSONObject toJson(NetworkInfo ni) {

        if (ni == null) {
            return null;
        }

        JSONObject obj = json.objectWithClass(ni);

        // DetailedState and State are enums and go through putEnumName; the other values are
        // strings, ints or booleans.
        json.putEnumName(obj, "detailedState", ni.getDetailedState());
        json.putIfNotNull(obj, "extraInfo", ni.getExtraInfo());
        json.putIfNotNull(obj, "reason", ni.getReason());
        json.putEnumName(obj, "state", ni.getState());
        // Subtype and type are raw int ids; typeName and subtypeName below carry their readable
        // names.
        json.putIfNotNull(obj, "subtype", ni.getSubtype());
        json.putIfNotNull(obj, "type", ni.getType());
        json.putIfNotNull(obj, "available", ni.isAvailable());
        json.putIfNotNull(obj, "connected", ni.isConnected());
        json.putIfNotNull(obj, "connectedOrConnecting", ni.isConnectedOrConnecting());
        json.putIfNotNull(obj, "failover", ni.isFailover());
        json.putIfNotNull(obj, "roaming", ni.isRoaming());
        json.putIfNotNull(obj, "typeName", ni.getTypeName());
        json.putIfNotNull(obj, "subtypeName", ni.getSubtypeName());

        return obj;
    }
}
