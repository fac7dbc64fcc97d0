/*
 * Turns the latest battery-changed broadcast into a JSON object of status, plug source, level,
 * scale, presence, technology, temperature and voltage. getBatteryInfo gets its Intent from
 * registerBatteryReceiver, which a test can override to supply its own, and returns null when no
 * Intent is available.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.server.JsonHelper;

import org.json.JSONObject;

public class BatteryReporter {
    private final static String REPORT_NAME = "BatteryReport";

    private final JsonHelper reporter = new JsonHelper(REPORT_NAME);

    public JSONObject getBatteryInfo(Context context) {
        JSONObject batteryInfo = null;
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED action just returns
        // the last broadcast Intent, or null if there is none, and leaves nothing registered that
        // would need undoing.
        final Intent batteryIntent = registerBatteryReceiver(context);
        if (batteryIntent != null) {
            batteryInfo = new JSONObject();
            // An absent int extra comes back as Integer.MAX_VALUE and an absent presence flag as
            // false, so these values are never null and are always written; only technology can be
            // a null String.
            reporter.putIfNotNull(batteryInfo, "status", batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, Integer.MAX_VALUE));
            reporter.putIfNotNull(batteryInfo, "plugged", batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, Integer.MAX_VALUE));
            reporter.putIfNotNull(batteryInfo, "level", batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, Integer.MAX_VALUE));
            reporter.putIfNotNull(batteryInfo, "levelMax", batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, Integer.MAX_VALUE));
            reporter.putIfNotNull(batteryInfo, "present", batteryIntent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false));
            reporter.putIfNotNull(batteryInfo, "technology", batteryIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
            reporter.putIfNotNull(batteryInfo, "temperature", batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MAX_VALUE));
            reporter.putIfNotNull(batteryInfo, "voltage", batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, Integer.MAX_VALUE));
        }
        return batteryInfo;
    }

    @VisibleForTesting
    protected Intent registerBatteryReceiver(final Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
