/*
 * Callback contract for one-shot trigger sensor events, with stop called on timeout.
 */
package com.dranenor.speedtest.sensors;

import android.hardware.TriggerEvent;

public interface SensorTriggerListener extends SensorListenerRegistry.Stoppable {
    @Override
    void stop();

    void onTrigger(TriggerEvent event);
}
