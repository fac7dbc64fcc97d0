package com.dranenor.speedtest.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * One sensor reading as a value: its values, sensor, accuracy and timestamp.
 */
public abstract class SensorEventBase {

    public abstract float[] getValues();

    public abstract Sensor getSensor();

    public abstract int getAccuracy();

    public abstract long getTimestamp();

    /** The value at index, or null when there is no such value or it is NaN. */
    public Float getValue(int index) {
        float[] values = getValues();
        if (values == null || index < 0 || index >= values.length || Float.isNaN(values[index])) {
            return null;
        }
        return values[index];
    }

    /** Whether the reading holds at least count values. */
    public boolean hasValues(int count) {
        float[] values = getValues();
        return values != null && values.length >= count;
    }

    /** The reporting sensor's name, or null without a sensor. */
    public String getName() {
        return getSensor() == null ? null : getSensor().getName();
    }

    /** The reporting sensor's vendor, or null without a sensor. */
    public String getVendor() {
        return getSensor() == null ? null : getSensor().getVendor();
    }

    /** Copies a platform event, whose arrays the platform reuses between callbacks. */
    public static SensorEventBase fromEvent(SensorEvent event) {
        return new SensorEventData(event.values.clone(), event.sensor, event.accuracy, event.timestamp);
    }
}
