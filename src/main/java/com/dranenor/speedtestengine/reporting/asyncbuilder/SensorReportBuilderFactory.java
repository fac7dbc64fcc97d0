/*
 * Creates per-sensor AsyncReportBuilders that share one SensorManager and one
 * SensorListenerManager. Most return a TypedSensorReportBuilder that converts the reading through
 * a Sensors model. Steps use a SingleReadingBuilder whose updater writes "step", and significant
 * motion uses a TriggerReportBuilder whose updater writes "significantMotion". SDK-level checks
 * decide whether humidity gets a real builder and which temperature sensor type is used.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;

import com.dranenor.android.AndroidVersion;
import com.dranenor.speedtest.sensors.SensorEventBase;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.models.Sensors;
import com.dranenor.speedtestengine.server.JsonHelper;

import org.json.JSONObject;

// Creates report builders for individual device sensors.
public class SensorReportBuilderFactory {
    private final SensorManager sensorManager;
    private final SensorListenerManager sensorReader;

    public SensorReportBuilderFactory(
            SensorManager sensorManager, SensorListenerManager sensorReader) {
        this.sensorManager = sensorManager;
        this.sensorReader = sensorReader;
    }

    /**
     * Gravity uses the same Acceleration converter as linear acceleration, since both give
     * three-axis acceleration values.
     */
    public AsyncReportBuilder gravityBuilder(PartialFailedConfig session) {
        return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                Sensor.TYPE_GRAVITY, "gravity",
                Sensors.Acceleration::fromEvent);
    }

    public AsyncReportBuilder humidityBuilder(PartialFailedConfig session) {
        // Below SDK level 14 the humidity builder is an EmptyReportBuilder, so its fragment is
        // null.
        if (AndroidVersion.getSdkLevel() >= 14) {
            return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                    Sensor.TYPE_RELATIVE_HUMIDITY, "HumidityReportBuilder",
                    Sensors.Humidity::fromEvent);
        }
        return new EmptyReportBuilder();
    }

    public AsyncReportBuilder lightBuilder(PartialFailedConfig session) {
        return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                Sensor.TYPE_LIGHT, "LightReportBuilder",
                Sensors.Light::fromEvent);
    }

    public AsyncReportBuilder linearAccelerationBuilder(PartialFailedConfig session) {
        return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                Sensor.TYPE_LINEAR_ACCELERATION, "linearAcceleration",
                Sensors.Acceleration::fromEvent);
    }

    public AsyncReportBuilder magneticFieldBuilder(PartialFailedConfig session) {
        return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                Sensor.TYPE_MAGNETIC_FIELD, "magneticField",
                Sensors.MagneticField::fromEvent);
    }

    public AsyncReportBuilder pressureBuilder(PartialFailedConfig session) {
        return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                Sensor.TYPE_PRESSURE, "PressureReportBuilder",
                Sensors.Pressure::fromEvent);
    }

    public AsyncReportBuilder significantMotionBuilder(PartialFailedConfig session) {
        return new TriggerReportBuilder(sensorManager, sensorReader, session,
                Sensor.TYPE_SIGNIFICANT_MOTION, significantMotionUpdater());
    }

    protected TriggerReportBuilder.TriggerUpdater significantMotionUpdater() {
        return new TriggerReportBuilder.TriggerUpdater() {
            @Override
            public void update(JSONObject json, JsonHelper logger, TriggerEvent event) {
                // An event with no first value leaves the JSON unchanged.
                if (!SensorEventChecks.hasValue(event, 0)) {
                    return;
                }
                float value = event.values[0];
                // This is an exact float comparison: only 1.0 writes the flag, so a value of 0.0
                // adds nothing.
                if (value == 1.0f) {
                    logger.putIfNotNull(json, "significantMotion", true);
                }
            }

            @Override
            public String getTag() {
                return "SignificantMo...Builder";
            }
        };

    }

    public AsyncReportBuilder stepBuilder(PartialFailedConfig session) {
        return new SingleReadingBuilder(sensorManager, sensorReader, session,
                Sensor.TYPE_STEP_DETECTOR, stepUpdater());
    }

    protected SingleReadingBuilder.ReadingUpdater stepUpdater() {
        return new SingleReadingBuilder.ReadingUpdater() {
            @Override
            public void update(JSONObject json, JsonHelper logger, SensorEventBase event) {
                // getValue(0) can return null, and that is checked before the comparison unboxes
                // the value.
                Float value = event.getValue(0);
                if (value != null && value == 1.0f) {
                    logger.putIfNotNull(json, "step", true);
                }
            }

            @Override
            public String getTag() {
                return "StepReportBuilder";
            }
        };
    }

    public AsyncReportBuilder temperatureBuilder(PartialFailedConfig session) {
        // Level 14 and above uses the ambient temperature sensor type. Older levels fall back to
        // TYPE_TEMPERATURE.
        int type = AndroidVersion.getSdkLevel() >= 14 ?
                Sensor.TYPE_AMBIENT_TEMPERATURE : Sensor.TYPE_TEMPERATURE;

        return new TypedSensorReportBuilder<>(sensorManager, sensorReader, session,
                type, "TempReportBuilder",
                Sensors.Temperature::fromEvent);
    }
}
