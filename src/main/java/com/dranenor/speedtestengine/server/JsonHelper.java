package com.dranenor.speedtestengine.server;

import com.dranenor.func.ContextFunction;

import android.util.Log;

import com.dranenor.framework.Result2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Small helpers for writing report JSON without checked exceptions: each put that fails is logged
 * under the tag given at construction and otherwise skipped, so one bad value never loses the
 * rest of a report.
 */
public class JsonHelper {
    private final String tag;

    public JsonHelper(String tag) {
        this.tag = tag;
    }

    private void logFailure(String key, Exception e) {
        Log.w(tag, "Unable to write json key=" + key, e);
    }

    public JSONObject newObject() {
        return new JSONObject();
    }

    /**
     * A new object holding the source's class name under "class", the key the report models use.
     */
    public JSONObject objectWithClass(Object source) {
        JSONObject obj = new JSONObject();
        putSafely(obj, "class", source.getClass().getName());
        return obj;
    }

    public void putSafely(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            logFailure(key, e);
        }
    }

    public void putIfNotNull(JSONObject obj, String key, Object value) {
        if (value != null) {
            putSafely(obj, key, value);
        }
    }

    public void putIfPresent(JSONObject obj, String key, Result2<?> value) {
        if (value != null && value.hasValue()) {
            putIfNotNull(obj, key, value.getValue());
        }
    }

    public void putIfPresentArray(JSONObject obj, String key, Result2<JSONArray> value) {
        if (value != null && value.hasValue()) {
            putNonEmptyArray(obj, key, value.getValue());
        }
    }

    public void putNonEmptyObject(JSONObject obj, String key, JSONObject value) {
        if (value != null && value.length() > 0) {
            putSafely(obj, key, value);
        }
    }

    public void putNonEmptyArray(JSONObject obj, String key, JSONArray value) {
        if (value != null && value.length() > 0) {
            putSafely(obj, key, value);
        }
    }

    /**
     * As putNonEmptyArray, but the object gets its own copy of the array.
     */
    public void putNonEmptyArrayCopy(JSONObject obj, String key, JSONArray value) {
        if (value != null && value.length() > 0) {
            JSONArray copy = new JSONArray();
            for (int i = 0; i < value.length(); i++) {
                copy.put(value.opt(i));
            }
            putSafely(obj, key, copy);
        }
    }

    public void putEnumName(JSONObject obj, String key, Enum<?> value) {
        if (value != null) {
            putSafely(obj, key, value.name());
        }
    }

    public void putIndexed(JSONArray array, int index, Object value) {
        try {
            array.put(index, value);
        } catch (JSONException e) {
            logFailure(Integer.toString(index), e);
        }
    }

    /**
     * The ints of the holder as an array, or null for a null holder.
     */
    public JSONArray intArrayFromHolder(Integer[] values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Integer value : values) {
            array.put(value);
        }
        return array;
    }

    /**
     * The ints the result holds as an array, or null when it holds none.
     */
    public JSONArray intArrayFromHolder(Result2<int[]> values) {
        if (values == null || !values.hasValue() || values.getValue() == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int value : values.getValue()) {
            array.put(value);
        }
        return array;
    }

    public JSONArray listToJson(List<?> values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value);
        }
        return array;
    }

    /**
     * One entry per item, in the list's order, each the function's answer for that item (a null
     * answer stays in its place, so indexes match the list). A null list gives null.
     */
    public <R, C> JSONArray mapListToJson(List<? extends C> items, ContextFunction<R, ? super C> function) {
        if (items == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (C item : items) {
            array.put(function.apply(item));
        }
        return array;
    }
}
