package com.dranenor.speedtest.sensors;

import android.hardware.TriggerEvent;

/**
 * A trigger-sensor listener whose registration SensorListenerManager ends on timeout
 * (onTerminated).
 */
public interface ManagedTriggerListener extends SensorListenerManager.ManagedListener {

    void onTrigger(TriggerEvent event);
}
