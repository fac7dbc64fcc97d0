/*
 * Turns a speed test result into a JSON object with a download series and an upload series. Each
 * throughput sample becomes a compact two-element array built by convertSamplesToArray through the
 * shared mixin helper.
 */
package com.dranenor.speedtestengine.server;

import com.dranenor.func.FArg1;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtestengine.SpeedTestResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SamplesToJson
{
    private final ToJsonMixin mMixin = new ToJsonMixin(SamplesToJson.class.getSimpleName());

    public JSONArray convertSamplesToArray(List<ThroughputSample2> samples)
    {
        return mMixin.convertListToJsonArray(samples,
                new FArg1<JSONArray, ThroughputSample2>()
                {
                    @Override
                    public JSONArray exec(ThroughputSample2 arg)
                    {
                        // Position matters here: index 0 holds the received value and index 1
                        // holds elapsed divided by 1000, so consumers read each pair by index
                        // rather than by key.
                        JSONArray sample = new JSONArray();
                        mMixin.jsonArrayPutAtSafe(sample, 0, arg.getReceived());
                        mMixin.jsonArrayPutAtSafe(sample, 1, arg.getElapsed() / 1000);
                        return sample;
                    }
                });
    }

    public JSONObject createJson(SpeedTestResult testResult)
    {
        JSONObject curResult = new JSONObject();

        // The same sample conversion serves both directions, and each key is added through the
        // mixin's not-null-not-empty put.
        mMixin.jsonPutNotNullNotEmptySafe(curResult, "download",
                convertSamplesToArray(testResult.getDownloadResults()));
        mMixin.jsonPutNotNullNotEmptySafe(curResult, "upload",
                convertSamplesToArray(testResult.getUploadResults()));
        return curResult;
    }
}
