/*
 * Turns a PowerManager's state into a JSON object tagged with its class. It covers idle mode,
 * interactivity, power save mode, thermal status and headroom, and the battery discharge
 * prediction. Most values come through PowerManagerCompat2 and are written with putIfPresent.
 * Power save mode is read directly from the PowerManager and written with putIfNotNull.
 */
package com.dranenor.speedtestengine.server;

import android.os.PowerManager;

import com.dranenor.androidcompat.PowerManagerCompat2;

import org.json.JSONObject;

public class PowerManagerJsonConverter
{
    private static final String TAG = "PowerManagerToJson";

    private final JsonHelper log;

    public PowerManagerJsonConverter()
    {
        this.log = new JsonHelper(TAG);
    }

    public JSONObject toJson(PowerManager powerManager)
    {
        // A missing PowerManager yields null instead of an empty object. PowerReport passes that
        // null on to its own putIfNotNull.
        if (powerManager == null) {
            return null;
        }

        JSONObject json = log.objectWithClass(powerManager);

        log.putIfPresent(json, "deviceIdleMode", PowerManagerCompat2.isDeviceIdleMode(powerManager));
        log.putIfPresent(json, "interactive", PowerManagerCompat2.isScreenInteractive(powerManager));
        log.putIfNotNull(json, "powerSaveMode", powerManager.isPowerSaveMode());
        log.putIfPresent(json, "currentThermalStatus", PowerManagerCompat2.getThermalStatus(powerManager));
        log.putIfPresent(json, "thermalHeadroom", PowerManagerCompat2.getThermalHeadroom(powerManager));
        log.putIfPresent(json, "batteryDischargePredictionMillis", PowerManagerCompat2.getDurationMillis(powerManager));
        log.putIfPresent(json, "batteryDischargePredictionPersonalized", PowerManagerCompat2.isBatteryDischargePredictionPersonalized(powerManager));

        return json;
    }
}
