/*
 * Reports one event from a trigger sensor, using the same pattern as SingleReadingBuilder. It
 * registers a ManagedTriggerListener through SensorListenerManager with the session's watch time
 * limit. The first TriggerEvent goes to the TriggerUpdater, which writes into the JSON, and either
 * a trigger or a termination completes the builder. Completion notifies the listener at most once,
 * because only the BUILDING state leads to DONE.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.util.Log;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtest.sensors.ManagedTriggerListener;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.server.JsonHelper;

import org.json.JSONObject;

public class TriggerReportBuilder implements AsyncReportBuilder, ManagedTriggerListener {
    interface TriggerUpdater {
        void update(JSONObject report, JsonHelper logger, TriggerEvent triggerEvent);
        String getTag();
    }

    private final SensorManager sensorManager;
    private final SensorListenerManager sensorReader;
    private final PartialFailedConfig session;
    private final JsonHelper logger;
    private final int sensorType;
    private final TriggerUpdater updater;

    private int state = STATE_IDLE;
    private ConfigurationListener<AsyncReportBuilder> listener;
    private JSONObject json = new JSONObject();

    public TriggerReportBuilder(SensorManager sensorManager,
            SensorListenerManager sensorReader, PartialFailedConfig session, int sensorType,
            TriggerUpdater updater) {
        this.sensorManager = sensorManager;
        this.sensorReader = sensorReader;
        this.session = session;
        this.sensorType = sensorType;
        this.updater = updater;
        this.logger = new JsonHelper(updater.getTag());
    }

    /**
     * The listener is cleared before it is invoked, so repeated triggers or terminations can't
     * notify twice.
     */
    private void finishIfDone() {
        if (state == STATE_BUILDING) {
            state = STATE_DONE;
            ConfigurationListener<AsyncReportBuilder> completion = this.listener;
            this.listener = null;
            if (completion != null) {
                completion.onConfigured(this);
            }
        }
    }

    private String tagOrDefault() {
        String tag = updater.getTag();
        if (tag == null) {
            tag = "TriggerEventR...Builder";
        }
        return tag;
    }

    private boolean startListening(Sensor sensor) {
        return sensorReader.registerTriggerListener(sensor, this, session.getSensorWatchMaxMillis());
    }

    @Override
    public void onTerminated() {
        Log.d(tagOrDefault(), "onTerminated");
        finishIfDone();
    }

    @Override
    public JSONObject toJson() {
        return json;
    }

    @Override
    public void build(ConfigurationListener<AsyncReportBuilder> completion) {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("Can't build in state " + state);
        }
        listener = completion;
        state = STATE_BUILDING;

        // True means nothing will call back. It stays true when the sensor is missing and becomes
        // false only when registration succeeds.
        boolean doneCheck = true;

        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            Log.i(tagOrDefault(), "Sensor not found: " + sensorType);
        } else {
            doneCheck = !startListening(sensor);
        }
        if (doneCheck) {
            finishIfDone();
        }
    }

    int getSensorType() {
        return sensorType;
    }

    @Override
    @BuilderMarker
    public int getState() {
        return state;
    }

    @Override
    public void onTrigger(TriggerEvent event) {
        // The raw TriggerEvent goes to the updater. TriggerUpdater has no default update, so every
        // updater must implement it.
        updater.update(json, logger, event);
        finishIfDone();
    }
}
