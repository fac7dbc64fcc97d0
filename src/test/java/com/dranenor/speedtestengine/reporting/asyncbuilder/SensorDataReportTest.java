/*
 * Tests build a report from the async report factory, wired with a Robolectric shadow sensor
 * manager and a sensor listener manager driven by a safe timer, and read reporting settings while
 * no engine configuration is loaded. Each test adds shadow sensors, builds a report whose
 * completion callback appends to the done list, and then either feeds sensor events or idles the
 * main looper. It then checks the done count, the report state and the report's JSON. JUnit makes
 * a new instance for each test, so the done list starts empty every time.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtest.android.IdleMonitorPre23;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;
import com.dranenor.speedtestengine.reporting.ReportBuilderConfigProvider;

import io.reactivex.Observable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The sensor part of a report as the graph builds it (AsyncDataReportFactory with its sensor and
 * orientation builders): each present sensor gives one reading under "sensors", a sensor that
 * never reports is dropped when its watch time ends, and absent sensors add nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorDataReportTest {
    private SensorManager sensorManager;
    private ShadowSensorManager sensors;
    private AsyncDataReportFactory factory;
    /**
     * Collects each builder passed to the report's completion callback, so a size of one means the
     * report finished exactly once.
     */
    private final List<AsyncReportBuilder> done = new ArrayList<>();

    /** No engine configuration loaded yet: the builders read the persisted reporting settings. */
    private static class NoConfigYet implements ConfigurationProvider {
        /**
         * Returns no configuration and reports it as unloaded, and every other member does nothing
         * or returns false, so this state holds for the whole test.
         */
        @Override public SpeedTestConfig getConfig() { return null; }
        @Override public boolean isConfigLoaded() { return false; }
        @Override public void retrieveIfNeeded() {}
        @Override public void onAbleToReconfigure() {}
        @Override public void requestConfig(EngineListener listener) {}
        @Override public boolean addOrNotifyListener(EngineListener listener, boolean allowCellular) { return false; }
        @Override public void addCallback(EngineCallback callback) {}
    }

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // The static settings store needs a context before the SettingsDbShim below is created and
        // read.
        StaticSettingsDb.setContext(context);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(sensorManager);
        // The sensor builders and the orientation builder share this listener manager and its
        // timer manager, and the silent-sensor test shows watch times elapse as the main looper is
        // idled.
        SensorListenerManager listeners = new SensorListenerManager(
                new SafeTimerManager(Clock.getInstance(), new IdleMonitorPre23(), Observable::never),
                sensorManager);
        ReportBuilderConfigProvider config = new ReportBuilderConfigProvider(new NoConfigYet(),
                new PartialFailedConfigStorage(new SettingsDbShim()));
        // Both builder factories use the same shadowed sensor manager, so a sensor added through
        // add() is visible to all of them.
        factory = new AsyncDataReportFactory(config,
                new SensorBuilderFactory(sensorManager, listeners),
                new OrientationBuilder.Factory(sensorManager, listeners, config));
    }

    /**
     * Registers a shadow sensor of the given type so the builders find it present, which must
     * happen before build().
     */
    private Sensor add(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    /**
     * Creates the report and starts it with done::add as its completion callback, and with no
     * sensors it completes inside this call.
     */
    private AsyncReportBuilder build() {
        AsyncReportBuilder report = factory.createAsyncDataReport();
        report.build(done::add);
        return report;
    }

    @Test
    public void eachSensorReadingLandsUnderSensors() throws Exception {
        Sensor light = add(Sensor.TYPE_LIGHT);
        Sensor pressure = add(Sensor.TYPE_PRESSURE);
        AsyncReportBuilder report = build();
        // Nothing completes while a registered sensor has not yet sent a reading.
        assertTrue(done.isEmpty());

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(light).setValues(new float[] {12.5f}).setAccuracy(3).build(), light);
        // A reading from one of the two sensors is not enough, and the report keeps waiting for
        // the other.
        assertTrue(done.isEmpty());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(pressure).setValues(new float[] {1013.25f}).setAccuracy(2).build(), pressure);

        // The second reading completes the report, and the callback runs exactly once.
        assertEquals(1, done.size());
        assertEquals(AsyncReportBuilder.STATE_DONE, report.getState());
        JSONObject json = report.toJson().getJSONObject("sensors");
        // Each reading is stored under the sensor's name, with light in "lx" and pressure in
        // "hPa", alongside the event's accuracy.
        assertEquals(12.5, json.getJSONObject("light").getDouble("lx"), 0.001);
        assertEquals(3, json.getJSONObject("light").getInt("accuracy"));
        assertEquals(1013.25, json.getJSONObject("pressure").getDouble("hPa"), 0.001);
        // No gravity sensor was added, so no key appears for it.
        assertFalse(json.has("gravity"));
        // Once every sensor has reported, no listener remains registered with the sensor manager.
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void aSilentSensorIsDroppedWhenItsWatchTimeEnds() {
        add(Sensor.TYPE_RELATIVE_HUMIDITY);
        AsyncReportBuilder report = build();
        // Five seconds is still inside the watch time, so the report must still be open.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(done.isEmpty());

        // The persisted default watch time is ten seconds.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        // After 5 + 6 = 11 seconds, which passes the ten-second watch time, the report completes
        // without the silent sensor, and with no other sensor there is no "sensors" object at all.
        assertEquals(1, done.size());
        assertNull(report.toJson().optJSONObject("sensors"));
    }

    @Test
    public void noSensorsCompletesAtOnceWithAnEmptyReport() {
        AsyncReportBuilder report = build();
        // With no sensor present, build() completes the report synchronously and the JSON has no
        // keys.
        assertEquals(1, done.size());
        assertEquals(0, report.toJson().length());
    }
}
