/*
 * Converts a speed test result's throughput samples to JSON. The download and upload sample lists
 * are each mapped to an array of two-element arrays. Those arrays are written under download and
 * upload through putNonEmptyArray.
 */
package com.dranenor.speedtestengine.server;

import com.dranenor.func.ContextFunction;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtestengine.SpeedTestResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SamplesJsonConverter
{

    private final JsonHelper log;

    public SamplesJsonConverter()
    {
        this.log = new JsonHelper("SamplesToJson");
    }

    public JSONArray samplesToJsonArray(List<ThroughputSample2> samples)
    {
        final JSONArray array = log.mapListToJson(samples, new ContextFunction<JSONArray, ThroughputSample2>() {
            @Override
            public JSONArray apply(ThroughputSample2 sample) {
                JSONArray data = new JSONArray();
                log.putIndexed(data, 0, sample.getReceived());
                // Each sample becomes [received, elapsed / 1000]. The division is on a long and
                // truncates: an elapsed of 2500 is written as 2, and 999 as 0.
                log.putIndexed(data, 1, sample.getElapsed() / 1000L);
                return data;
            }
        });
        return array;
    }

    public JSONObject toJson(SpeedTestResult result)
    {
        JSONObject obj = new JSONObject();
        log.putNonEmptyArray(obj, "download", samplesToJsonArray(result.getDownloadResults()));
        log.putNonEmptyArray(obj, "upload", samplesToJsonArray(result.getUploadResults()));
        return obj;
    }
}
