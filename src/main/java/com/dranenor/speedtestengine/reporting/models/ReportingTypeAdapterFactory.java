/*
 * Static JSON helpers for report models that all share one Gson instance. That instance is
 * configured with a timestamp date format and two adapter factories, one for Jsonable types and
 * one generated for the report models. Conversion to and from org.json JSONObject always passes
 * through a JSON string.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class ReportingTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Built once when the class loads and shared by every helper; dates are written with
     * millisecond precision and a numeric zone offset, per the SimpleDateFormat pattern.
     */
    private final static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapterFactory(new JsonableGsonTypeAdapterFactory())
            .registerTypeAdapterFactory(ReportingTypeAdapterFactory.autoValueTypeAdapterFactory())
            .create();

    // Type adapter factory for the generated report models
    public static TypeAdapterFactory autoValueTypeAdapterFactory () {
        return new AutoValueGson_ReportingTypeAdapterFactory();
    }

    public static <T> T fromJsonObject(JSONObject json, Class<T> reportType) {
        // Serializes the JSONObject to text and parses that text with Gson into the requested
        // type.
        return gson.fromJson(json.toString(), reportType);
    }

    public static <T> JSONObject toJsonObject(T report) {
        try {
            // A JSONException is rethrown unchecked. It arises when Gson's output is not a JSON
            // object, for example for a null report, which Gson writes as the text null.
            return new JSONObject(gson.toJson(report));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static String toJsonString(ReportBase baseObj) {
        return gson.toJson(baseObj);
    }
}
