package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The keyguard part of a report: whether the device and the keyguard are locked, and when the
 * device was last seen locking and unlocking (wall-clock milliseconds, 0 when not seen yet).
 * KeyguardManagerReport is its value form.
 */
public abstract class KeyguardManagerReportBase extends ReportBase {

    public abstract String getSourceClass();

    @Nullable
    public abstract Boolean isDeviceLocked();

    public abstract boolean isKeyguardLocked();

    public abstract long getLastUnlockTime();

    public abstract long getLastLockTime();

    public static Builder builder() {
        return new KeyguardManagerReport.Builder();
    }

    public static TypeAdapter<KeyguardManagerReportBase> typeAdapter(Gson gson) {
        return new AutoValue_KeyguardManagerReport.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setSourceClass(String sourceClass);

        public abstract Builder setDeviceLocked(Boolean deviceLocked);

        public abstract Builder setKeyguardLocked(boolean keyguardLocked);

        public abstract Builder setLastUnlockTime(long lastUnlockTime);

        public abstract Builder setLastLockTime(long lastLockTime);

        public abstract KeyguardManagerReportBase build();
    }
}
