/*
 * Wraps a fixed path of keys in an RxJava Function that passes each incoming JSONObject and that
 * path to JsonReportBuilder.buildJson and returns its result.
 */
package com.dranenor.speedtestengine.reporting;

import io.reactivex.functions.Function;

import org.json.JSONObject;

public class ReportRxTools {
    public static Function<JSONObject, JSONObject> setHierarchy(final String... path) {
        return new SetHierarchy(path);
    }

    private static class SetHierarchy implements Function<JSONObject, JSONObject> {
        /**
         * Stores the varargs array without copying it, so later changes the caller makes to that
         * array show up in every later apply.
         */
        private final String[] mPath;

        public SetHierarchy(String... path) {
            mPath = path;
        }

        @Override
        public JSONObject apply(JSONObject jsonObject) throws Exception {
            return JsonReportBuilder.buildJson(jsonObject, mPath);
        }
    }
}
