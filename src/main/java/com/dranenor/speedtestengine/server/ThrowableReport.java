/*
 * Builds a JSON report for an exception and its chain of causes, with one object per throwable
 * placed under an "exceptions" key. The static entry point substitutes a placeholder exception for
 * null, while the instance method returns null for null input.
 */
package com.dranenor.speedtestengine.server;

import com.dranenor.func.FArg1;
import com.dranenor.guava.Throwables;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.tools.logging.O2DevMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThrowableReport {
    private final ToJsonMixin mMixin;

    public ThrowableReport(String source) {
        mMixin = new ToJsonMixin(LogUtils.joinObjects("/", ThrowableReport.class.getSimpleName(), source));
    }
    
    public static JSONObject createThrowableSubReport(Throwable t) {
        if (t == null) {
            O2DevMetrics.watch("Reporting", "createThrowableSubReport: No exception given");
            // Replacing null means createReport below never takes its null branch on this path,
            // and the missing input is still recorded as a metric.
            t = new Exception("No exception given");
        }
        ThrowableReport subReportGen = new ThrowableReport(ThrowableReport.class.getSimpleName());
        return subReportGen.createReport(t);
    }

    public JSONObject createReport(Throwable t) {
        if (t == null) {
            return null;
        }

        // The causal chain starts with t and follows its causes. Copying it into a mutable list
        // lets the reverse put the deepest cause first, so [outer, middle, root] becomes [root,
        // middle, outer].
        List<Throwable> ts = new ArrayList<>(Throwables.getCausalChain(t));
        Collections.reverse(ts);

        JSONArray throwables = mMixin.convertListToJsonArray(ts, new FArg1<JSONObject, Throwable>() {
            @Override
            public JSONObject exec(Throwable throwable) {
                return toJson(throwable);
            }
        });
        JsonReportBuilder reportBuilder = new JsonReportBuilder();
        reportBuilder.merge(JsonReportBuilder.buildJson(throwables, "exceptions"));

        return reportBuilder.getJson();
    }

    /**
     * Convert one report from an exception causal chain to JSON.
     */
    private JSONObject toJson(Throwable t) {
        if (t == null) {
            return null;
        }
        JSONObject exLevelReport = mMixin.createJsonFor(t);
        mMixin.jsonPutNotNullSafe(exLevelReport, "message", t.getMessage());
        return exLevelReport;
    }
}
