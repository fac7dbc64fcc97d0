/*
 * Gathers a snapshot of power-related state into one JSON object: whether the app is visible, the
 * PowerManager's converted state and the battery info read with the supplied Context. The context
 * is passed on each call rather than held. Each call builds a new object, so separate reports
 * share no JSON state.
 */
package com.dranenor.speedtestengine.reporting.subreports;

import android.content.Context;
import android.os.PowerManager;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.speedtestengine.BatteryReporter;
import com.dranenor.speedtestengine.server.JsonHelper;
import com.dranenor.speedtestengine.server.PowerManagerJsonConverter;

import org.json.JSONObject;

public class PowerReport
{
    private static final String TAG = "PowerReport";

    private static final String POWER_MANAGER_KEY = "powerManager";
    private static final String BATTERY_KEY = "battery";
    private static final String APP_FOREGROUND_KEY = "appForeground";

    private final PowerManager powerManager;
    private final BatteryReporter batteryInfo;
    private final AppVisibilityMonitor appState;
    private final JsonHelper log;

    public PowerReport(
            PowerManager powerManager,
            BatteryReporter batteryInfo,
            AppVisibilityMonitor appState)
    {
        this.powerManager = powerManager;
        this.batteryInfo = batteryInfo;
        this.appState = appState;
        this.log = new JsonHelper(TAG);
    }

    public JSONObject buildReport(Context context)
    {
        JSONObject json = log.newObject();
        log.putSafely(json, APP_FOREGROUND_KEY, appState.isAppVisible());
        // The converter returns null for a null PowerManager, and that null is handed to
        // putIfNotNull as it is, the same way as any null battery info on the next line.
        log.putIfNotNull(json, POWER_MANAGER_KEY, new PowerManagerJsonConverter().toJson(powerManager));
        log.putIfNotNull(json, BATTERY_KEY, batteryInfo.getBatteryInfo(context));
        return json;
    }
}
