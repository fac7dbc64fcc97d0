/*
 * Immutable snapshot of keyguard and lock state, made through the nested Builder, which checks the
 * required fields before it constructs AutoValue_KeyguardManagerReport. Beside the five base
 * properties it carries two optional Boolean flags, keyguardSecure and deviceSecure. Equality
 * accepts any KeyguardManagerReportBase. For an object that is not a KeyguardManagerReport, both
 * extra flags are compared as null.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class KeyguardManagerReport extends KeyguardManagerReportBase {
    private final String sourceClass;
    private final Boolean deviceLocked;
    private final boolean keyguardLocked;
    private final long lastUnlockTime;
    private final long lastLockTime;
    private final Boolean keyguardSecure;
    private final Boolean deviceSecure;

    /**
     * The five-argument form passes null for both secure flags.
     */
    KeyguardManagerReport(String sourceClass, Boolean deviceLocked, boolean keyguardLocked, long lastUnlockTime,
            long lastLockTime) {
        this(sourceClass, deviceLocked, keyguardLocked, lastUnlockTime, lastLockTime, null, null);
    }

    /**
     * With the older report generation's keyguard-secure and device-secure flags (KeyguardStateReportProvider);
     * either may be null, and a null one is left out of equality, hash and JSON.
     */
    KeyguardManagerReport(String sourceClass, Boolean deviceLocked, boolean keyguardLocked, long lastUnlockTime,
            long lastLockTime, Boolean keyguardSecure, Boolean deviceSecure) {
        // Only sourceClass is required; deviceLocked and both secure flags may be null, and the
        // lock times may be any long value.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.deviceLocked = deviceLocked;
        this.keyguardLocked = keyguardLocked;
        this.lastUnlockTime = lastUnlockTime;
        this.lastLockTime = lastLockTime;
        this.keyguardSecure = keyguardSecure;
        this.deviceSecure = deviceSecure;
    }

    /**
     * The older generation's builder (KeyguardStateReportProvider): no lock times are known there,
     * so both start at 0, the value the report carries until a lock or unlock has been seen.
     */
    public static Builder builder() {
        Builder builder = new Builder();
        builder.setLastUnlockTime(0L);
        builder.setLastLockTime(0L);
        return builder;
    }

    public Boolean isKeyguardSecure() {
        return keyguardSecure;
    }

    public Boolean isDeviceSecure() {
        return deviceSecure;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Example: a KeyguardManagerReportBase that is not a KeyguardManagerReport and matches all
        // five base properties equals this report only when keyguardSecure and deviceSecure are
        // both null here.
        if (o instanceof KeyguardManagerReportBase) {
            KeyguardManagerReportBase that = (KeyguardManagerReportBase) o;
            return sourceClass.equals(that.getSourceClass())
                    && (deviceLocked == null ? that.isDeviceLocked() == null
                            : deviceLocked.equals(that.isDeviceLocked()))
                    && keyguardLocked == that.isKeyguardLocked()
                    && lastUnlockTime == that.getLastUnlockTime()
                    && lastLockTime == that.getLastLockTime()
                    && java.util.Objects.equals(keyguardSecure, that instanceof KeyguardManagerReport ? ((KeyguardManagerReport) that).isKeyguardSecure() : null)
                    && java.util.Objects.equals(deviceSecure, that instanceof KeyguardManagerReport ? ((KeyguardManagerReport) that).isDeviceSecure() : null);
        }
        return false;
    }

    @Override
    public Boolean isDeviceLocked() {
        return deviceLocked;
    }

    @Override
    public boolean isKeyguardLocked() {
        return keyguardLocked;
    }

    @Override
    public long getLastLockTime() {
        return lastLockTime;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 1000003. Longs are folded as the XOR of
        // their two halves, and the boolean as 1231 or 1237. The step for the secure flags runs
        // only when at least one flag is non-null, so a report with both null hashes from the five
        // base fields alone. Objects.hash maps a lone null flag to 0.
        int h = (sourceClass.hashCode() ^ 1000003) * 1000003;
        h ^= deviceLocked == null ? 0 : deviceLocked.hashCode();
        h *= 1000003;
        h ^= keyguardLocked ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) (lastUnlockTime ^ (lastUnlockTime >>> 32));
        h *= 1000003;
        h ^= (int) (lastLockTime ^ (lastLockTime >>> 32));
        if (keyguardSecure != null || deviceSecure != null) {
            h *= 1000003;
            h ^= java.util.Objects.hash(keyguardSecure, deviceSecure);
        }
        return h;
    }

    @Override
    public long getLastUnlockTime() {
        return lastUnlockTime;
    }

    @Override
    public String toString() {
        // Each secure flag is appended only when it is non-null.
        return "KeyguardManagerReport{sourceClass=" + sourceClass + ", isDeviceLocked=" + deviceLocked
                + ", isKeyguardLocked=" + keyguardLocked + ", lastUnlockTime=" + lastUnlockTime
                + ", lastLockTime=" + lastLockTime
                + (keyguardSecure == null ? "" : ", isKeyguardSecure=" + keyguardSecure)
                + (deviceSecure == null ? "" : ", isDeviceSecure=" + deviceSecure) + "}";
    }

    /**
     * The required values are held boxed so that build can tell a value that was never set from
     * false or 0.
     */
    static class Builder extends KeyguardManagerReportBase.Builder {
        private String sourceClass;
        private Boolean deviceLocked;
        private Boolean keyguardLocked;
        private Long lastUnlockTime;
        private Long lastLockTime;
        private Boolean keyguardSecure;
        private Boolean deviceSecure;

        public Builder setKeyguardSecure(Boolean keyguardSecure) {
            this.keyguardSecure = keyguardSecure;
            return this;
        }

        public Builder setDeviceSecure(Boolean deviceSecure) {
            this.deviceSecure = deviceSecure;
            return this;
        }

        /**
         * Stores the class's getName(); a null Class throws NullPointerException from that call.
         */
        public KeyguardManagerReportBase.Builder setSourceClass(Class<?> sourceClass) {
            return setSourceClass(sourceClass.getName());
        }

        @Override
        public KeyguardManagerReport build() {
            // Example: after builder(), setSourceClass and setKeyguardLocked are enough, because
            // both times start at 0. On a plain new Builder() with neither time set, build throws
            // "Missing required properties: lastUnlockTime lastLockTime".
            if (sourceClass != null && keyguardLocked != null && lastUnlockTime != null && lastLockTime != null) {
                return new AutoValue_KeyguardManagerReport(sourceClass, deviceLocked, keyguardLocked, lastUnlockTime,
                        lastLockTime, keyguardSecure, deviceSecure);
            }
            // The message lists every missing required field, each after a space, in declaration
            // order.
            StringBuilder missing = new StringBuilder();
            if (sourceClass == null) {
                missing.append(" sourceClass");
            }
            if (keyguardLocked == null) {
                missing.append(" isKeyguardLocked");
            }
            if (lastUnlockTime == null) {
                missing.append(" lastUnlockTime");
            }
            if (lastLockTime == null) {
                missing.append(" lastLockTime");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public KeyguardManagerReportBase.Builder setDeviceLocked(Boolean deviceLocked) {
            this.deviceLocked = deviceLocked;
            return this;
        }

        @Override
        public KeyguardManagerReportBase.Builder setKeyguardLocked(boolean keyguardLocked) {
            this.keyguardLocked = keyguardLocked;
            return this;
        }

        @Override
        public KeyguardManagerReportBase.Builder setLastLockTime(long lastLockTime) {
            this.lastLockTime = lastLockTime;
            return this;
        }

        @Override
        public KeyguardManagerReportBase.Builder setLastUnlockTime(long lastUnlockTime) {
            this.lastUnlockTime = lastUnlockTime;
            return this;
        }

        @Override
        public KeyguardManagerReportBase.Builder setSourceClass(String sourceClass) {
            // A null source class is rejected here at once, not later at build.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
