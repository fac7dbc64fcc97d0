/*
 * Builds an optional report of the latest connectivity change held by the SamsungNetworkMonitor.
 * The most recent event is converted to JSON and placed as the only element of an array under
 * connectivityChange. When the monitor has no event, both steps return null instead of an empty
 * array or object.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import com.dranenor.manufacturers.samsung.NetworkChangeEvent;
import com.dranenor.manufacturers.samsung.SamsungInfoJsonConverter;
import com.dranenor.manufacturers.samsung.SamsungNetworkMonitor;
import com.dranenor.speedtestengine.server.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManufacturerReport
{
    private static final String TAG = "ManufacturerReport";

    private final SamsungNetworkMonitor samsungInfo;
    private final JsonHelper log;

    public ManufacturerReport(SamsungNetworkMonitor samsungInfo)
    {
        this.samsungInfo = samsungInfo;
        this.log = new JsonHelper(TAG);
    }

    private JSONArray buildConnectivityArray()
    {
        NetworkChangeEvent event = samsungInfo.getLatestInfo();
        // A null latest event means no change is available, so no array is built.
        if (event != null) {
            // JSONArray holds one connectivity change
            JSONArray array = new JSONArray();
            array.put(new SamsungInfoJsonConverter().toJson(event));
            return array;
        }
        return null;
    }

    public JSONObject buildReport()
    {
        JSONArray array = buildConnectivityArray();

        if (array != null) {
            JSONObject json = log.newObject();
            log.putSafely(json, "connectivityChange", array);
            return json;
        }
        // Callers must handle a null report here, since no empty object stands in for the missing
        // event.
        return null;
    }
}
