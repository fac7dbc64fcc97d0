/*
 * Wraps PowerManager's battery discharge prediction, a call the annotation restricts to API 31 and
 * above.
 */
package com.dranenor.androidcompat;

import android.os.PowerManager;

import androidx.annotation.RequiresApi;

import java.time.Duration;

public abstract class PowerCompat {
    @RequiresApi(api = 31)
    static public Duration getBatteryDischargePrediction(PowerManager powerManager) {
        return powerManager.getBatteryDischargePrediction();
    }
}
