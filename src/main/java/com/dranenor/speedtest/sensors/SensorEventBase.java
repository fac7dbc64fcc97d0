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

    /** Copies a platform event, whose arrays the platform reuses between callbacks. */
    public static SensorEventBase fromEvent(SensorEvent event) {
        return new SensorEventData(event.values.clone(), event.sensor, event.accuracy, event.timestamp);
    }
}
