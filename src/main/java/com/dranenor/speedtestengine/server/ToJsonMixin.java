package com.dranenor.speedtestengine.server;

import com.dranenor.func.FArg1;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.List;

/**
 * The report converters' names for JsonHelper's safe JSON writes (a failed put is logged under the
 * tag and skipped), with the list conversion they share.
 */
public class ToJsonMixin extends JsonHelper {

    public ToJsonMixin(String tag) {
        super(tag);
    }

    public void jsonPutSafe(JSONObject obj, String key, Object value) {
        putSafely(obj, key, value);
    }

    public void jsonPutNotNullSafe(JSONObject obj, String key, Object value) {
        putIfNotNull(obj, key, value);
    }

    /** Puts the value unless it is null or an empty array, object, string or collection. */
    public void jsonPutNotNullNotEmptySafe(JSONObject obj, String key, Object value) {
        if (value == null
                || (value instanceof JSONArray && ((JSONArray) value).length() == 0)
                || (value instanceof JSONObject && ((JSONObject) value).length() == 0)
                || (value instanceof CharSequence && ((CharSequence) value).length() == 0)
                || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
            return;
        }
        putSafely(obj, key, value);
    }

    public void jsonArrayPutAtSafe(JSONArray array, int index, Object value) {
        putIndexed(array, index, value);
    }

    /** A new object holding the source's class name, as objectWithClass. */
    public JSONObject createJsonFor(Object source) {
        return objectWithClass(source);
    }

    /** Each item converted, in list order; null for a null list. */
    public <T, R> JSONArray convertListToJsonArray(List<T> items, FArg1<R, T> converter) {
        if (items == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (T item : items) {
            array.put(converter.exec(item));
        }
        return array;
    }
}
