/*
 * Converts a list of per-thread throughput statistics into a JSON array with one keyed object per
 * entry, built through the shared mixin helper.
 */
package com.dranenor.speedtestengine.server;

import com.dranenor.sharedsuite.ThroughputStats;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThroughputStatisticsToJson
{
    private final ToJsonMixin mMixin = new ToJsonMixin(ThroughputStatisticsToJson.class.getSimpleName());

    public JSONArray convertStatisticsToArray(List<ThroughputStats> stats)
    {
        return mMixin.convertListToJsonArray(stats,
                sample -> {
                    JSONObject dict = new JSONObject();
                    mMixin.jsonPutSafe(dict, "transferred", sample.totalBytesTransferred());
                    mMixin.jsonPutSafe(dict, "elapsed", sample.totalElapsedMillis());
                    mMixin.jsonPutSafe(dict, "bandwidth", sample.bandwidth());
                    mMixin.jsonPutSafe(dict, "numThreads", sample.numThreads());
                    // The thread id is written as a decimal string rather than a number, so a
                    // reader sees "42" instead of 42.
                    mMixin.jsonPutSafe(dict, "threadId", Long.toString(sample.threadId()));
                    return dict;
                }
        );
    }
}
