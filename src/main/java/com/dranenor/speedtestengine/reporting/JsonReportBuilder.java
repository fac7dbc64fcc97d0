/*
 * Builds a report JSONObject by writing values at nested key paths and by merging other JSON
 * objects into one shared root. putAt walks the path, creating intermediate objects as needed, and
 * hands the last key to putValue. putValue converts enums, dates and text before writing.
 * mergeObjects goes through the keys of the incoming object: it recurses into nested objects and,
 * for arrays, either appends to the existing array or replaces it, depending on the mergeArrays
 * option. getJson returns the live root, so later calls keep changing what a caller already holds.
 */
package com.dranenor.speedtestengine.reporting;

import android.text.TextUtils;

import com.dranenor.framework.Result2;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.LocationSource;
import com.dranenor.speedtestengine.NetworkType;
import com.dranenor.speedtestengine.reporting.models.JsonConvertible;
import com.dranenor.speedtestengine.server.JsonHelper;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.JsonUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds report JSON, adding values to new or existing structures and merging other objects in.
 * Null and empty values are left out.
 */
public class JsonReportBuilder {
    private final JSONObject root;
    /**
     * Array rule for mergeObjects. When false, the destination array is replaced by a new one
     * holding only the merged-in items. When true, items are appended to the existing array. Only
     * setOption turns it on, and nothing turns it off again.
     */
    private boolean mergeArrays = false;
    /**
     * Every write into the tree goes through this helper. TAG is static, so it is set before this
     * instance field is built.
     */
    private final JsonHelper logger = new JsonHelper(TAG);
    private static final String TAG = "JsonReportBuilder";

    public JsonReportBuilder() {
        root = new JSONObject();
    }

    /**
     * @param root Existing structure that we intend to merge with.
     * @throws NullPointerException If root is null.
     */
    public JsonReportBuilder(JSONObject root) {
        // Failing here means every later method can use root without a null check.
        if (root == null) {
            throw new NullPointerException("null json object given");
        }
        this.root = root;
    }

    public enum MergeOption {
        MERGE_ARRAYS
    }

    /**
     * Writes one leaf value under name. NetworkType and LocationSource are written as their
     * getValue() result, other enums by name, text only when non-empty, and dates as formatted
     * strings. JsonConvertible values are rejected. JSON containers and other values are passed to
     * the helper unchanged. Returns this so calls can be chained.
     */
    private JsonReportBuilder putValue(JSONObject parent, Object value, String name) {
        if (value instanceof Enum) {
            if (value instanceof NetworkType) {
                logger.putIfNotNull(parent, name, ((NetworkType) value).getValue());
                return this;
            } else if (value instanceof LocationSource) {
                logger.putIfNotNull(parent, name, ((LocationSource) value).getValue());
                return this;
            }
            logger.putEnumName(parent, name, (Enum<?>) value);
        } else if (value instanceof CharSequence) {
            // An empty string is dropped, so the key stays absent rather than holding "" (and an
            // existing value under that key is kept).
            if (!TextUtils.isEmpty(((CharSequence) value))) {
                logger.putIfNotNull(parent, name, value);
            }
        } else if (value instanceof Date) {
            // Uses the device's default time zone with an RFC 822 offset such as -0800 and
            // milliseconds. A new formatter per call means no SimpleDateFormat instance is shared
            // between calls.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            formatter.setTimeZone(TimeZone.getDefault());
            String stringFromDate = formatter.format(((Date) value));
            logger.putIfNotNull(parent, name, stringFromDate);
        } else if (value instanceof JsonConvertible) {
            // The caller must convert such values with asJSONObject() first; this case throws
            // instead of logging.
            throw new IllegalArgumentException("Cannot add AutoValueToJSONObject to report path." +
                    " Caller must call asJSONObject()");
        } else {
            logger.putIfNotNull(parent, name, value);
        }
        return this;
    }

    /**
     * Used only to describe the two sides in the unhandled-merge log message.
     */
    private String typeName(Object obj) {
        if (obj == null) {
            return "null";
        }

        return obj.getClass().getName();
    }

    public static JsonReportBuilder create() {
        return new JsonReportBuilder();
    }

    public static JsonReportBuilder wrap(JSONObject json) {
        return new JsonReportBuilder(json);
    }

    /**
     * One-shot helper. For example, buildJson(5, "a", "b") creates "a" as an object and writes b=5
     * inside it, giving {"a":{"b":5}}.
     */
    public static JSONObject buildJson(Object value, String... path) {
        return create().putAt(value, path).getJson();
    }

    @VisibleForTesting
    JsonReportBuilder putAt(Object value, String... path) {
        JSONObject current = root;

        if (path.length == 0) {
            if (value instanceof JSONObject) {
                return merge(((JSONObject) value));
            } else {
                Logger.logException(new IllegalArgumentException("Cannot merge to non-object into root"));
                return this;
            }
        }

        // i is advanced inside the body, so i == path.length right after reading marks the last
        // key.
        for (int i = 0; i < path.length; ) {
            String key = path[i++];
            if (i == path.length) {
                return putValue(current, value, key);
            }

            // Existing intermediate objects are reused, so two paths sharing a prefix write into
            // the same parent.
            if (!current.has(key)) {
                logger.putSafely(current, key, new JSONObject());
            }

            try {
                Object next = current.get(key);
                // An existing non-object value, such as a string at "a", is never overwritten. The
                // write is abandoned and an exception is logged, not thrown.
                if (next instanceof JSONObject) {
                    current = (JSONObject) next;
                } else {
                    String incorrectType = "nonObjectType="
                            + (next == null ? "null" : next.getClass().getSimpleName());
                    Logger.logException(
                            new IllegalArgumentException("Cannot add value to non-object key="
                                    + key + " containerType=" + incorrectType));
                    return this;
                }
            } catch (JSONException e) {
                // A lookup failure here is logged, and the loop ends without writing the value.
                Logger.logException(new Exception("JsonReportBuilder: Expected key missing key=" + key, e));
                break;
            }
        }
        return this;
    }

    public JSONObject getJson() {
        return root;
    }

    private boolean isJsonContainer(Object what) {
        return (what instanceof JSONObject || what instanceof JSONArray);
    }

    /**
     * For each key of mergeIn: if dest lacks it, the value is copied. If both values are arrays,
     * the array rule applies. If both are objects, they are merged recursively. If they are one
     * object and one array, an exception is logged and dest keeps its value. In every other case,
     * mergeIn's value overwrites dest's.
     */
    private JsonReportBuilder mergeObjects(JSONObject dest, JSONObject mergeIn) {
        Iterator<String> mergeIterator = mergeIn.keys();
        while (mergeIterator.hasNext()) {
            String mergeKey = mergeIterator.next();
            if (!dest.has(mergeKey)) {
                // Only values for which getOptional reports a value are copied; others leave the
                // key absent.
                Result2 maybeObject = JsonUtils.getOptional(mergeIn, Object.class, mergeKey);
                if (maybeObject.hasValue()) {
                    putValue(dest, maybeObject.getValue(), mergeKey);
                }
            } else {
                Result2 destVal = JsonUtils.getOptional(dest, Object.class, mergeKey);
                boolean destIsContainer = isJsonContainer(destVal.getValue());
                Result2 mergeVal = JsonUtils.getOptional(mergeIn, Object.class, mergeKey);
                boolean mergeIsContainer = isJsonContainer(mergeVal.getValue());
                if (destIsContainer && mergeIsContainer) {
                    if (destVal.getValue() instanceof JSONArray && mergeVal.getValue() instanceof JSONArray) {
                        JSONArray destArray;
                        // Example: dest [1,2] and mergeIn [3]. With MERGE_ARRAYS, dest becomes
                        // [1,2,3]. Without it, a new empty array replaces dest's and ends as [3].
                        if (mergeArrays) {
                            destArray = ((JSONArray) destVal.getValue());
                        } else {
                            destArray = new JSONArray();
                            putValue(dest, destArray, mergeKey);
                        }
                        JSONArray mergeArray = ((JSONArray) mergeVal.getValue());
                        for (int i = 0; i < mergeArray.length(); i++) {
                            Result2 toCopy = JsonUtils.getOptionalFromArray(mergeArray,
                                    Object.class, i);
                            if (toCopy.hasValue()) {
                                // Appending at the current length keeps mergeIn's item order after
                                // any existing items.
                                logger.putIndexed(destArray, destArray.length(), toCopy.getValue());
                            }
                        }
                    } else if (destVal.getValue() instanceof JSONObject &&
                            mergeVal.getValue() instanceof JSONObject) {
                        // Recursing keeps dest keys that mergeIn lacks, at every depth.
                        mergeObjects(((JSONObject) destVal.getValue()), ((JSONObject) mergeVal.getValue()));
                    } else {
                        Logger.logException(new RuntimeException("Unhandled merge destType="
                                + typeName(destVal.getValue())
                                + " toMergeType=" + typeName(mergeVal.getValue())));
                    }
                } else {
                    // When at least one side is not a container, mergeIn wins: dest {"a":1} merged
                    // with {"a":2} gives {"a":2}. An empty string from mergeIn is dropped by
                    // putValue, so dest's old value stays.
                    Result2 maybeObject = JsonUtils.getOptional(mergeIn, Object.class, mergeKey);
                    if (maybeObject.hasValue()) {
                        putValue(dest, maybeObject.getValue(), mergeKey);
                    }
                }
            }
        }
        return this;
    }

    /**
     * The array rule used is whatever mergeArrays holds at the time of the call.
     */
    public JsonReportBuilder merge(JSONObject other) {
        return mergeObjects(root, other);
    }

    public JsonReportBuilder setOption(MergeOption option) {
        switch (option) {
            case MERGE_ARRAYS:
                mergeArrays = true;
        }
        return this;
    }
}
