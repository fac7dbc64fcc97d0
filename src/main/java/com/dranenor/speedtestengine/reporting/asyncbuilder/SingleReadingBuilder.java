/*
 * Listens to the default sensor of one type through SensorListenerManager, for at most the
 * session's sensor watch time. It completes on the first reading or when the manager terminates
 * the listener. Each reading goes to the ReadingUpdater, which writes into the builder's JSON.
 * finishIfDone then unregisters the listener and notifies the completion listener once. If the
 * sensor is missing or registration fails, build completes synchronously.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Log;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtest.sensors.ManagedSensorListener;
import com.dranenor.speedtest.sensors.SensorEventBase;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.server.JsonHelper;

import org.json.JSONObject;

/**
 * Reports a single reading from one sensor, then stops listening.
 */
public class SingleReadingBuilder implements AsyncReportBuilder, ManagedSensorListener {
    /**
     * update has a no-op default, so a lambda that supplies only getTag is enough, as
     * TypedSensorReportBuilder does.
     */
    interface ReadingUpdater {
        default void update(JSONObject report, JsonHelper logger, SensorEventBase event) {}
        String getTag();
    }

    private final SensorManager sensorManager;
    private final SensorListenerManager sensorReader;
    private final PartialFailedConfig session;
    private final int sensorType;
    private final ReadingUpdater updater;

    private @BuilderMarker int state = STATE_IDLE;
    private ConfigurationListener<AsyncReportBuilder> listener;
    private JSONObject json = new JSONObject();
    /**
     * Whether a listener is currently registered. finishIfDone clears it, so unregistering happens
     * at most once.
     */
    private boolean listening = false;

    private final JsonHelper logger;

    public SingleReadingBuilder(SensorManager sensorManager,
            SensorListenerManager sensorReader, PartialFailedConfig session, int sensorType,
            ReadingUpdater updater) {
        this.sensorManager = sensorManager;
        this.sensorReader = sensorReader;
        this.session = session;
        this.sensorType = sensorType;
        this.updater = updater;
        this.logger = new JsonHelper(updater.getTag());
    }

    private String tagOrDefault() {
        String tag = updater.getTag();
        if (tag == null) {
            tag = "SingleReadingBuilder";
        }
        return tag;
    }

    private void startListening(Sensor sensor) {
        listening = true;
        // After this line, listening holds the registration result. False means nothing will call
        // back, so build has to complete itself.
        listening = sensorReader.registerSensorListener(
                sensor, this, session.getSensorWatchMaxMillis());
    }

    @Override
    public void onTerminated() {
        Log.d(tagOrDefault(), "onTerminated");
        finishIfDone();
    }

    void finishIfDone() {
        // The flag is read and cleared before unregistering, so a reading followed by a
        // termination unregisters only once.
        boolean listeningState = listening;
        listening = false;
        if (listeningState) {
            sensorReader.unregisterListener(this);
        }

        // Only BUILDING moves to DONE, so later readings or terminations don't notify again.
        if (state == STATE_BUILDING) {
            state = STATE_DONE;
            ConfigurationListener<AsyncReportBuilder> completion = this.listener;
            this.listener = null;
            if (completion != null) {
                completion.onConfigured(this);
            }
        }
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

        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            Log.i(tagOrDefault(), "Sensor not found: " + sensorType);
        } else {
            startListening(sensor);
        }
        // Covers both a missing sensor and a rejected registration. Either way the builder
        // completes inside build.
        if (!listening) {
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
    public void onSensorChanged(SensorEvent event) {
        // The reading is written through the updater before finishIfDone stops the listening, so
        // the first reading is the one reported.
        updater.update(json, logger, SensorEventBase.fromEvent(event));
        finishIfDone();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
