/*
 * Produces an orientation fragment with azimuth, pitch and roll from one magnetometer reading and
 * one accelerometer reading. build creates a CompositeBuilder whose two sub-builders are
 * SingleReadingBuilders, each saving its reading in a ReadingStore. When both have reported, the
 * composite calls onConfigured here, which turns the stored readings into a rotation matrix and
 * then into orientation angles. If either reading is missing or the matrix can't be computed,
 * toJson stays null. New ReadingStores are created on every createSubBuilders call, so the angles
 * always come from the sub-builders of the latest composite.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import androidx.core.util.Pair;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtest.sensors.SensorEventBase;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeBuilder.CompletionCallback;
import com.dranenor.speedtestengine.reporting.asyncbuilder.CompositeBuilder.SubBuilderProvider;
import com.dranenor.speedtestengine.reporting.asyncbuilder.SingleReadingBuilder.ReadingUpdater;
import com.dranenor.speedtestengine.server.JsonHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class OrientationBuilder implements AsyncReportBuilder,
        ConfigurationListener<AsyncReportBuilder> {

    private static final String TAG = "OrientationBuilder";

    /**
     * Each create() call makes a fresh OrientationSubBuilders, so separate OrientationBuilders
     * never share reading stores.
     */
    public static class Factory {
        private final SensorManager sensorManager;
        private final SensorListenerManager sensorReader;
        private final ReportBuilderConfigProvider sessionData;

        public Factory(
                SensorManager sensorManager,
                SensorListenerManager sensorReader,
                ReportBuilderConfigProvider sessionData) {
            this.sensorManager = sensorManager;
            this.sensorReader = sensorReader;
            this.sessionData = sessionData;
        }

        private OrientationSubBuilders createSubBuilders() {
            return new OrientationSubBuilders(sensorManager, sensorReader, sessionData);
        }

        public OrientationBuilder create() {
            return new OrientationBuilder(createSubBuilders());
        }
    }

    /**
     * Turns a sub-builder's completion into onSubBuilderDone on the composite that started it,
     * which lets the composite count down.
     */
    private static class CompositeCompletion implements CompositeBuilder.CompletionCallback {
        private final CompositeBuilder compositeBuilder;

        public CompositeCompletion(CompositeBuilder compositeBuilder) {
            this.compositeBuilder = compositeBuilder;
        }

        @Override
        public void onConfigured(AsyncReportBuilder builder) {
            compositeBuilder.onSubBuilderDone(builder);
        }
    }

    /**
     * Writes nothing into the report. It only keeps the latest non-null event for
     * computeOrientation to read later.
     */
    protected static class ReadingStore implements ReadingUpdater {
        private SensorEventBase reading;

        @Override
        public void update(JSONObject report, JsonHelper logger, SensorEventBase event) {
            if (event != null) {
                reading = event;
            }
        }

        @Override
        public String getTag() {
            return "StoreEventReportUpdater";
        }

        public SensorEventBase getReading() {
            return reading;
        }
    }

    // Stores the latest magnetometer and accelerometer readings for the rotation matrix.
    protected static class OrientationSubBuilders implements SubBuilderProvider {
        private final SensorManager sensorManager;
        private final SensorListenerManager sensorReader;
        private final ReportBuilderConfigProvider sessionData;
        private ReadingStore magnetometerStore;
        private ReadingStore accelerometerStore;

        public OrientationSubBuilders(
                SensorManager sensorManager,
                SensorListenerManager sensorReader,
                ReportBuilderConfigProvider sessionData) {
            this.sensorManager = sensorManager;
            this.sensorReader = sensorReader;
            this.sessionData = sessionData;
        }

        /**
         * Each pair gets its own callback object, and every callback points at the same composite.
         */
        private Pair<AsyncReportBuilder, CompletionCallback> wrapWithCallback(
                CompositeBuilder builder, AsyncReportBuilder subBuilder) {
            return Pair.create(subBuilder, new CompositeCompletion(builder));
        }

        private Pair<AsyncReportBuilder, CompletionCallback> magnetometerBuilder(CompositeBuilder builder) {
            magnetometerStore = new ReadingStore();
            // The session config is read when the sub-builders are created, which happens while
            // the composite builds.
            AsyncReportBuilder magnetometerBuilder = new SingleReadingBuilder(sensorManager, sensorReader,
                    sessionData.getCurrentConfig(), Sensor.TYPE_MAGNETIC_FIELD,
                    magnetometerStore);
            return wrapWithCallback(builder, magnetometerBuilder);
        }

        private Pair<AsyncReportBuilder, CompletionCallback> accelerometerBuilder(CompositeBuilder builder) {
            accelerometerStore = new ReadingStore();
            AsyncReportBuilder accelerometerBuilder = new SingleReadingBuilder(sensorManager, sensorReader,
                    sessionData.getCurrentConfig(), Sensor.TYPE_ACCELEROMETER,
                    accelerometerStore);
            return wrapWithCallback(builder, accelerometerBuilder);
        }

        @Override
        public List<Pair<AsyncReportBuilder, CompletionCallback>> createSubBuilders(
                CompositeBuilder builder) {
            // The magnetometer builder is created and started before the accelerometer builder.
            // Both stores are replaced on every call.
            return Arrays.asList(
                    magnetometerBuilder(builder),
                    accelerometerBuilder(builder)
            );
        }

        public CompositeBuilder createComposite() {
            return new CompositeBuilder(this);
        }

        public ReadingStore getMagnetometerStore() {
            return magnetometerStore;
        }

        public ReadingStore getAccelerometerStore() {
            return accelerometerStore;
        }
    }

    private final OrientationSubBuilders subBuilders;
    private final JsonHelper logger = new JsonHelper("OrientationBuilder");
    @BuilderMarker
    private int state;
    /**
     * Null until computeOrientation succeeds. It stays null when a reading is missing or
     * getRotationMatrix returns false.
     */
    private JSONObject result;
    private CompositeBuilder compositeBuilder;
    private ConfigurationListener<AsyncReportBuilder> listener;

    public OrientationBuilder(OrientationSubBuilders subBuilders) {
        this.subBuilders = subBuilders;
    }

    private void computeOrientation() {
        ReadingStore accelerometer = subBuilders.getAccelerometerStore();
        // A store is null only if createSubBuilders never ran. A null reading means the sensor was
        // absent or never delivered a value.
        if (accelerometer == null || accelerometer.getReading() == null) {
            return;
        }

        ReadingStore magnetometer = subBuilders.getMagnetometerStore();
        if (magnetometer  == null || magnetometer.getReading() == null) {
            return;
        }

        float[] gravity = accelerometer.getReading().getValues();
        float[] geomagnetic = magnetometer.getReading().getValues();
        float[] R = new float[9];
        // The inclination matrix is not requested, so null is passed for it.
        float[] I = null;
        // getRotationMatrix returns false when it can't derive a matrix from the two vectors. The
        // method then returns and leaves result as it was.
        if (!SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)){
            Log.d(TAG, "getRotationMatrix failed");
            return;
        }
        float[] orientation = new float[3];
        // getOrientation fills the array with azimuth, pitch and roll in radians, in that order,
        // which matches the keys below.
        SensorManager.getOrientation(R, orientation);

        JSONObject orientationJson = logger.newObject();
        logger.putSafely(orientationJson, "azimuth", nanToNull(orientation[0]));
        logger.putSafely(orientationJson, "pitch", nanToNull(orientation[1]));
        logger.putSafely(orientationJson, "roll", nanToNull(orientation[2]));
        result = orientationJson;
    }

    /**
     * Boxes the value so that a NaN angle becomes null rather than a NaN number in the JSON.
     */
    private Float nanToNull(float value) {
        if (Float.isNaN(value)) {
            return null;
        }
        return value;
    }

    @Override
    public JSONObject toJson() {
        return result;
    }

    @Override
    public void build(ConfigurationListener<AsyncReportBuilder> completion) {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("Can't build in state " + state);
        }
        state = STATE_BUILDING;
        listener = completion;
        compositeBuilder = subBuilders.createComposite();
        // This builder is the composite's listener. If no sensor registers, the composite
        // completes inside this call, and onConfigured runs before build returns.
        compositeBuilder.build(this);
    }

    @BuilderMarker
    @Override
    public int getState() {
        return state;
    }

    @Override
    public void onConfigured(AsyncReportBuilder builder) {
        // Rejects a completion that arrives before build or after the builder has finished.
        if (state != STATE_BUILDING) {
            throw new IllegalStateException("Builder not in progress");
        }
        computeOrientation();
        state = STATE_DONE;

        // The listener is cleared before it is invoked, so it is notified at most once.
        ConfigurationListener<AsyncReportBuilder> completion = listener;
        listener = null;
        if (completion != null) {
            completion.onConfigured(this);
        }
    }
}
