/*
 * Converts server ping results to JSON. toJsonArray maps each ServerResult through toJson using
 * the helper's list mapper. toJson writes the server's own JSON under server, followed by either
 * latency and jitter or an error report. Errors are rendered by a ThrowableReport that carries
 * this converter's tag.
 */
package com.dranenor.speedtestengine.server;

import com.dranenor.func.ContextFunction;
import com.dranenor.speedtestengine.ServerResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PingedServerJsonConverter
{
    private static final String TAG = "PingedServerToJson";
    private final JsonHelper log;

    public PingedServerJsonConverter()
    {
        this.log = new JsonHelper(TAG);
    }

    private void putError(final JSONObject json, Throwable result)
    {
        ThrowableReport tr = new ThrowableReport(TAG);
        log.putSafely(json, "error", tr.createReport(result));
    }

    private void putServerResult(ServerResult result, JSONObject json)
    {
        log.putSafely(json, "server", result.getServer().toJson());
        ServerResult.PingStats latencyResult = result.getResult().getValue();
        Throwable error = result.getResult().getFailure();
        // A recorded failure takes precedence over any value. With neither a failure nor stats, a
        // synthetic exception is reported, so each converted result gets either latency and jitter
        // or an error key.
        if (error != null) {
            putError(json, error);
        } else if (latencyResult != null) {
            log.putSafely(json, "latency", latencyResult.getPing());
            log.putSafely(json, "jitter", latencyResult.getJitter());
        } else {
            putError(json, new Exception("Latency Result missing"));
        }
    }

    public JSONArray toJsonArray(final List<ServerResult> serverResults)
    {
        JSONArray array = log.mapListToJson(serverResults, new ContextFunction<JSONObject, ServerResult>() {
            @Override
            public JSONObject apply(ServerResult result) {
                return toJson(result);
            }
        });
        return array;
    }

    public JSONObject toJson(ServerResult result)
    {
        // A null result yields null rather than an empty object.
        if (result == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        putServerResult(result, json);
        return json;
    }

}
