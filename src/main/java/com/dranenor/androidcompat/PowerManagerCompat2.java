/*
 * Wraps PowerManager queries so each one runs only on a platform level that offers it. Each public
 * method compares AndroidVersion.sdkInt() with the API level its call needs. When the level is
 * high enough, it hands off to a private @TargetApi reader that makes the real call, which keeps
 * newer API references behind the check. Most of these methods answer Result2.failure() below
 * their level, while isScreenInteractive falls back to an older call instead. No state is shared,
 * so the methods can be called in any order.
 */
package com.dranenor.androidcompat;

import android.annotation.TargetApi;
import android.os.PowerManager;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.Result2;

import java.time.Duration;

public class PowerManagerCompat2 {
    public static Result2<Long> getDurationMillis(PowerManager powerManager) {
        // Below API 31 the prediction API does not exist, so this fails without calling
        // powerManager.
        if (AndroidVersion.sdkInt() < 31) {
            return Result2.failure();
        }
        return readDurationMillis(powerManager);
    }

    @TargetApi(31)
    private static Result2<Long> readDurationMillis(PowerManager powerManager) {
        Duration duration = PowerCompat.getBatteryDischargePrediction(powerManager);
        // A null prediction becomes a failure rather than a zero duration.
        if (duration == null) {
            return Result2.failure();
        }
        // Whole seconds become milliseconds, then the nanosecond part is added after integer
        // division truncates it; for example 90 s and 750,400,000 ns give 90,000 + 750 = 90,750
        // ms, dropping the extra 0.4 ms.
        long ms = 0;
        ms += duration.getSeconds() * 1000;
        ms += duration.getNano() / 1000000;
        return Result2.success(ms);
    }

    public static Result2<Integer> getThermalStatus(PowerManager powerManager) {
        if (AndroidVersion.sdkInt() < 29) {
            return Result2.failure();
        }
        return readThermalStatus(powerManager);
    }

    @TargetApi(29)
    private static Result2<Integer> readThermalStatus(PowerManager powerManager) {
        return Result2.success(powerManager.getCurrentThermalStatus());
    }

    public static Result2<Float> getThermalHeadroom(PowerManager powerManager) {
        if (AndroidVersion.sdkInt() < 30) {
            return Result2.failure();
        }
        return readThermalHeadroom(powerManager);
    }

    @TargetApi(30)
    private static Result2<Float> readThermalHeadroom(PowerManager powerManager) {
        // Passing 0 asks for the headroom now rather than a forecast some seconds ahead.
        float headroom = powerManager.getThermalHeadroom(0);
        // A NaN reading is reported as a failure, so callers never receive NaN as a value.
        if (Float.isNaN(headroom)) {
            return Result2.failure();
        }
        return Result2.success(headroom);
    }

    public static Result2<Boolean> isBatteryDischargePredictionPersonalized(PowerManager powerManager) {
        if (AndroidVersion.sdkInt() < 31) {
            return Result2.failure();
        }
        return readBatteryDischargePersonalized(powerManager);
    }

    @TargetApi(31)
    private static Result2<Boolean> readBatteryDischargePersonalized(PowerManager powerManager) {
        return Result2.success(powerManager.isBatteryDischargePredictionPersonalized());
    }

    public static Result2<Boolean> isDeviceIdleMode(PowerManager powerManager) {
        if (AndroidVersion.sdkInt() < 23) {
            return Result2.failure();
        }
        return readDeviceIdleMode(powerManager);
    }

    @TargetApi(23)
    private static Result2<Boolean> readDeviceIdleMode(PowerManager powerManager) {
        return Result2.success(powerManager.isDeviceIdleMode());
    }

    public static Result2<Boolean> isScreenInteractive(PowerManager powerManager) {
        // This method never fails: below API 20 it asks the deprecated isScreenOn, and from API 20
        // on it asks isInteractive.
        if (AndroidVersion.sdkInt() < 20) {
            return readScreenOn(powerManager);
        }
        return readInteractive(powerManager);
    }

    @SuppressWarnings("deprecation")
    private static Result2<Boolean> readScreenOn(PowerManager powerManager) {
        return Result2.success(powerManager.isScreenOn());
    }

    @TargetApi(20)
    private static Result2<Boolean> readInteractive(PowerManager powerManager) {
        return Result2.success(powerManager.isInteractive());
    }

    /**
     * Needs API 24 and makes no level check of its own, so any caller must gate it first.
     */
    @TargetApi(24)
    private static Result2<Boolean> readSustainedPerformanceSupported(PowerManager powerManager) {
        return Result2.success(powerManager.isSustainedPerformanceModeSupported());
    }
}
