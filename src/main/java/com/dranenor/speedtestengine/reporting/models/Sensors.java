/*
 * Groups report types for individual Android sensor readings: temperature, humidity, light and
 * pressure carry one value, while acceleration and magnetic field carry three axes. Each type
 * wraps a raw SensorEvent with SensorEventBase.fromEvent and passes the wrapper to its
 * fromSensorEventBase. That method returns null when the needed values are missing, so callers of
 * fromEvent must handle a null result. Each type pairs the reading with the event's accuracy and
 * exposes a generated Gson adapter through typeAdapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.hardware.SensorEvent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtest.sensors.SensorEventBase;

public abstract class Sensors {
    public abstract static class Temperature extends ReportBase {
        /**
         * Package-private factory that fixes the argument order passed to the generated
         * constructor: the value first, then the accuracy.
         */
        static Temperature create(float temperature, int accuracy) {
            return new AutoValue_Sensors_Temperature(temperature, accuracy);
        }

        /**
         * Splitting wrapping from conversion lets package code convert a SensorEventBase directly,
         * without a SensorEvent.
         */
        public static Temperature fromEvent(SensorEvent event) {
            return fromSensorEventBase(SensorEventBase.fromEvent(event));
        }

        static Temperature fromSensorEventBase(SensorEventBase sensorEvent) {
            // Only the first value is used. When getValue(0) yields null, the method returns null
            // instead of a report, so no report is built from a missing reading.
            Float value = sensorEvent.getValue(0);
            if (value == null) {
                return null;
            }
            return create(value, sensorEvent.getAccuracy());
        }

        /**
         * Returns the generated adapter so that Gson can handle this nested abstract type.
         */
        public static TypeAdapter<Temperature> typeAdapter(Gson gson) {
            return new AutoValue_Sensors_Temperature.GsonTypeAdapter(gson);
        }

        /**
         * Accuracy is whatever the wrapped event reported, stored as a plain int.
         */
        public abstract int getAccuracy();

        public abstract float getTemperature();
    }

    public abstract static class Humidity extends ReportBase {
        static Humidity create(float humidity, int accuracy) {
            return new AutoValue_Sensors_Humidity(humidity, accuracy);
        }

        public static Humidity fromEvent(SensorEvent event) {
            return fromSensorEventBase(SensorEventBase.fromEvent(event));
        }

        static Humidity fromSensorEventBase(SensorEventBase sensorEvent) {
            // Same single-value rule as Temperature: it reads index 0, or returns null when that
            // is missing.
            Float value = sensorEvent.getValue(0);
            if (value == null) {
                return null;
            }
            return create(value, sensorEvent.getAccuracy());
        }

        public static TypeAdapter<Humidity> typeAdapter(Gson gson) {
            return new AutoValue_Sensors_Humidity.GsonTypeAdapter(gson);
        }

        public abstract int getAccuracy();

        public abstract float getHumidity();
    }

    public abstract static class Light extends ReportBase {
        static Light create(float light, int accuracy) {
            return new AutoValue_Sensors_Light(light, accuracy);
        }

        public static Light fromEvent(SensorEvent event) {
            return fromSensorEventBase(SensorEventBase.fromEvent(event));
        }

        static Light fromSensorEventBase(SensorEventBase sensorEvent) {
            // Same single-value rule as Temperature: it reads index 0, or returns null when that
            // is missing.
            Float value = sensorEvent.getValue(0);
            if (value == null) {
                return null;
            }
            return create(value, sensorEvent.getAccuracy());
        }

        public static TypeAdapter<Light> typeAdapter(Gson gson) {
            return new AutoValue_Sensors_Light.GsonTypeAdapter(gson);
        }

        public abstract int getAccuracy();

        public abstract float getLight();
    }

    public abstract static class Pressure extends ReportBase {
        static Pressure create(float pressure, int accuracy) {
            return new AutoValue_Sensors_Pressure(pressure, accuracy);
        }

        public static Pressure fromEvent(SensorEvent event) {
            return fromSensorEventBase(SensorEventBase.fromEvent(event));
        }

        static Pressure fromSensorEventBase(SensorEventBase sensorEvent) {
            // Same single-value rule as Temperature: it reads index 0, or returns null when that
            // is missing.
            Float value = sensorEvent.getValue(0);
            if (value == null) {
                return null;
            }
            return create(value, sensorEvent.getAccuracy());
        }

        public static TypeAdapter<Pressure> typeAdapter(Gson gson) {
            return new AutoValue_Sensors_Pressure.GsonTypeAdapter(gson);
        }

        public abstract int getAccuracy();

        public abstract float getPressure();
    }

    public abstract static class Acceleration extends ReportBase {
        static Acceleration create(float x, float y, float z, int accuracy) {
            return new AutoValue_Sensors_Acceleration(x, y, z, accuracy);
        }

        /**
         * Returns null when the wrapped event fails hasValues(3), per the check in
         * fromSensorEventBase.
         */
        public static Acceleration fromEvent(SensorEvent event) {
            return fromSensorEventBase(SensorEventBase.fromEvent(event));
        }

        static Acceleration fromSensorEventBase(SensorEventBase sensorEvent) {
            // needs x, y and z values
            if (!sensorEvent.hasValues(3)) {
                return null;
            }
            // After the check passes, the first three entries are taken in x, y, z order, and any
            // further entries are ignored.
            float[] values = sensorEvent.getValues();
            return create(values[0], values[1], values[2], sensorEvent.getAccuracy());
        }

        public static TypeAdapter<Acceleration> typeAdapter(Gson gson) {
            return new AutoValue_Sensors_Acceleration.GsonTypeAdapter(gson);
        }

        public abstract int getAccuracy();

        public abstract float getX();

        public abstract float getY();

        public abstract float getZ();
    }

    public abstract static class MagneticField extends ReportBase {
        static MagneticField create(float x, float y, float z, String name, String unit, int accuracy) {
            return new AutoValue_Sensors_MagneticField(x, y, z, name, unit, accuracy);
        }

        public static MagneticField fromEvent(SensorEvent event) {
            return fromSensorEventBase(SensorEventBase.fromEvent(event));
        }

        /**
         * Same three-value requirement as Acceleration, checked before any array access.
         */
        static MagneticField fromSensorEventBase(SensorEventBase sensorEvent) {
            // needs x, y and z values
            if (!sensorEvent.hasValues(3)) {
                return null;
            }
            float[] values = sensorEvent.getValues();
            return create(values[0], values[1], values[2], sensorEvent.getName(), sensorEvent.getVendor(),
                    sensorEvent.getAccuracy());
        }

        public static TypeAdapter<MagneticField> typeAdapter(Gson gson) {
            return new AutoValue_Sensors_MagneticField.GsonTypeAdapter(gson);
        }

        public abstract int getAccuracy();

        public abstract String getName();

        public abstract String getUnit();

        public abstract float getX();

        public abstract float getY();

        public abstract float getZ();
    }
}
