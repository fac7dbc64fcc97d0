/*
 * Reads and writes values in org.json trees, reporting lookup outcomes as a Result2 success or
 * failure instead of throwing JSONException or ClassCastException. Dotted paths such as "a.b.c"
 * are split into keys. getByPath walks every key but the last through nested objects and hands the
 * last one to getOptional, which checks that the key is present and casts the value to the
 * requested class. putByPath recurses the same way, creating missing intermediate objects before
 * it stores the value.
 */
package com.dranenor.utils;

import static com.dranenor.framework.Result2.failure;
import static com.dranenor.framework.Result2.success;

import com.dranenor.framework.Result2;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static Result2<Long> getLongByPath(String path, JSONObject json) {
        // The value is fetched as a plain Object because org.json holds a parsed whole number as
        // either Integer or Long, and the branches below widen both to Long.
        Result2<Object> result = getByPath(
                json,
                Object.class,
                path.split("\\."));

        if (!result.isOk()) {
            return failure();
        }

        Long longResult;

        if (result.getValue() instanceof Integer){
            longResult = ((Integer)result.getValue()).longValue();
        } else if (result.getValue() instanceof Long){
            longResult = (Long) result.getValue();
        } else {
            // Any other type, such as a Double like 1.5 or a numeric string, ends in failure.
            longResult = null;
        }

        if (longResult == null){
            return failure();
        } else {
            return success(longResult);
        }
    }

    public static <T> Result2<T> getOptional(JSONObject json, Class<T> clazz, String key) {

        if (json == null) {
            return failure();
        }
        if (!json.has(key)) {
            return failure();
        }
        try {
            // A present value of another type makes cast throw ClassCastException, which is
            // reported as failure, just like a JSONException.
            return success(clazz.cast(json.get(key)));
        } catch (ClassCastException e) {
           return failure();
        } catch (JSONException e) {
           return failure();
        }
    }

    public static <T> Result2<T> getOptionalFromArray(JSONArray json, Class<T> clazz, int  index) {

        if (json == null) {
            return failure();
        }

        // An index outside the array makes get throw JSONException, which becomes failure, so no
        // separate bounds check is needed.
        try {
            return success(clazz.cast(json.get(index)));
        } catch (JSONException e) {
            return failure();
        } catch (ClassCastException e){
            return failure();
        }
    }


    public static <T> Result2<T> getByDottedPath(String path, Class<T> clazz, JSONObject root) {

        // Precondition: path is non-null. An empty path or a missing root fails before any split.
        if (path.length() == 0 || root == null) {
            return failure();
        }

        String[] keys = path.split("\\.");

        return JsonUtils.getByPath(root, clazz, keys);
    }

    public static <T> Result2<T> getByPath(JSONObject root, Class<T> clazz, String ...keys) {

        if (root == null) {
            return failure();
        }

        JSONObject node = root;

        for (int i = 0; i < keys.length; i++) {

            String key = keys[i];

            // A missing key at any depth ends the walk with failure.
            if (!node.has(key)) {
                return failure();
            }

            try {
                // Every key but the last must name a nested object, otherwise getJSONObject
                // throws. For example, keys a,b on {"a":5} fail at a.
                if (i < keys.length - 1) {
                    node = node.getJSONObject(key);
                } else {
                    return getOptional(node, clazz,key);
                }
            } catch (JSONException e) {
                return failure();
            }
        }

        // Reached only when keys is empty, so a zero-length path fails.
        return failure();
    }

    public static boolean isEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }

    public static Result2<JSONObject> parseJsonObject(String json) {

        if (json == null){
            return failure();
        }

        try {
            return success(new JSONObject(json));
        } catch (JSONException e) {
            return failure();
        }
    }

    /**
     * Precondition: keys is non-empty. Example: keys a,b,c on {} produce {"a":{"b":{"c":value}}}.
     * An existing "a" that is not an object makes getJSONObject throw, and the call fails.
     */
    public static <T> Result2<T> putByPath(JSONObject root, T value, String ...keys) {

        try {
            if(keys.length ==1){
                root.put(keys[0],value);
            } else {

                final JSONObject node;

                if(!root.has(keys[0])){
                    node = new JSONObject();
                    root.put(keys[0], node);
                } else {
                    node = root.getJSONObject(keys[0]);
                }

                // The recursive result is returned directly, so the deepest put decides success or
                // failure.
                return putByPath(node,value, Arrays.copyOfRange(keys, 1, keys.length));
            }

        } catch (JSONException e) {
            return failure();
        }

        // Reached only after a single-key put succeeds.
        return success(value);
    }
}
