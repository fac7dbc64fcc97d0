package com.dranenor.speedtest.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * A sensor listener whose registration SensorListenerManager ends on timeout (onTerminated).
 */
public interface ManagedSensorListener extends SensorListenerManager.ManagedListener {

    void onSensorChanged(SensorEvent event);

    void onAccuracyChanged(Sensor sensor, int accuracy);
}
