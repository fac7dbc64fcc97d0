/*
 * Static checks that a sensor or trigger event has a readable value at a given index, to be used
 * before indexing its values array.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import android.hardware.SensorEvent;
import android.hardware.TriggerEvent;

/**
 * Null- and bounds-checked access to the values of sensor events.
 */

public class SensorEventChecks {
    public static boolean hasValue(SensorEvent event, int sensorValuesEntry) {
        if (event == null) {
            return false;
        }

        if (event.values == null) {
            return false;
        }

        // This rejects an index past the end. For example, with three values, index 3 gives 2 < 3
        // and so false, while index 2 gives 2 < 2 and passes.
        if (event.values.length - 1 < sensorValuesEntry) {
            return false;
        }

        // For SensorEvent, a NaN value counts as no value. The TriggerEvent overload below has no
        // NaN check.
        if (Float.isNaN(event.values[sensorValuesEntry])) {
            return false;
        }
        return true;
    }

    public static boolean hasValue(TriggerEvent event, int sensorValuesEntry) {
        if (event == null) {
            return false;
        }

        if (event.values == null) {
            return false;
        }

        if (event.values.length - 1 < sensorValuesEntry) {
            return false;
        }
        return true;
    }
}
