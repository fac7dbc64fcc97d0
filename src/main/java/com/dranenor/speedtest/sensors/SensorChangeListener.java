/*
 * Callback contract for continuous sensor readings. A registry timeout can end it through stop.
 */
package com.dranenor.speedtest.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public interface SensorChangeListener extends SensorListenerRegistry.Stoppable {
    void onAccuracyChanged(Sensor sensor, int accuracy);
    void onSensorChanged(SensorEvent event);
}
