package com.dranenor.speedtestengine.reporting.models;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The permissions the app requests that are granted now, as reports carry them under
 * user/permissions: {"granted": [...]} in the order they are requested.
 */
public abstract class PermissionsList implements JsonConvertible {

    public abstract List<String> getGranted();

    public static PermissionsList create(List<String> granted) {
        return new Permissions(granted) {
        };
    }

    @Override
    public String toJson() {
        try {
            return new JSONObject().put("granted", new JSONArray(getGranted())).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
