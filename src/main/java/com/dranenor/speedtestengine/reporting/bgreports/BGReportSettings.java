/*
 * Mutable bundle of background report settings: intervals, timeouts, retry values, network and
 * accuracy limits, an optional label and a set of enabled trigger names. Instances come only from
 * createDefault or copy, since the constructor is private, and copy gives an independent object
 * with its own trigger set. equals and hashCode cover all sixteen fields, so two settings objects
 * are equal only when every value and the whole trigger set match.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.lang.Copyable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BGReportSettings implements Copyable<BGReportSettings>
{
    /**
     * Int constants one to four for values tagged with this annotation; with SOURCE retention the
     * annotation leaves no trace at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
    public @interface ReportPriority {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
    }

    /**
     * Trigger names kept in the triggers set; BGReportJobService passes TIMER_TRIGGER to
     * createReport.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
    public @interface ReportTriggers {
        String TIMER_TRIGGER = "timer";
        String LOCATION_UPDATED_TRIGGER = "location updated callback";
        String APP_FOREGROUND_TRIGGER = "appForeground";
        String SPEEDTEST_SDK_TRIGGER = "speedtestSDK";
        String PUSH_NOTIFICATION_TRIGGER = "pushNotification";
        String MOTION_TRIGGER = "motion";
    }

    /**
     * Enables four of the six triggers; SPEEDTEST_SDK_TRIGGER and PUSH_NOTIFICATION_TRIGGER stay
     * off until set explicitly.
     */
    public static BGReportSettings createDefault() {
        BGReportSettings settings = new BGReportSettings();
        settings.setTrigger(ReportTriggers.TIMER_TRIGGER, true);
        settings.setTrigger(ReportTriggers.MOTION_TRIGGER, true);
        settings.setTrigger(ReportTriggers.LOCATION_UPDATED_TRIGGER, true);
        settings.setTrigger(ReportTriggers.APP_FOREGROUND_TRIGGER, true);
        return settings;
    }

    private boolean enabled = true;
    /**
     * Fifteen minutes; the report job's period and the base of BGReportJobService's too-soon
     * check.
     */
    private long intervalMillis = TimeUnit.MINUTES.toMillis(15);
    private boolean backgroundAllowed = false;
    /**
     * One day; BGReportJobSchedulerV21 uses it as the network job's period and cancels that job
     * when it is below one.
     */
    private long maxAgeMillis = TimeUnit.DAYS.toMillis(1);
    private long minIntervalMillis = TimeUnit.MINUTES.toMillis(1);
    /**
     * When true the network job needs an unmetered connection, and NetworkConnectJobService
     * narrows its report request.
     */
    private boolean requiresUnmetered = false;
    /**
     * Five seconds; the keep-alive delay BGReportJobService waits after a report is built.
     */
    private long timeoutMillis = TimeUnit.SECONDS.toMillis(5);
    private String label = null;
    private long retryDelayMillis = TimeUnit.SECONDS.toMillis(10);
    private long quietMillis = TimeUnit.MINUTES.toMillis(3);
    private float accuracyMeters = 100;
    private long timeoutLongMillis = TimeUnit.SECONDS.toMillis(30);
    private int retryCount = 1;
    private long lockMillis = TimeUnit.MINUTES.toMillis(3);
    private long maxDurationMillis = TimeUnit.HOURS.toMillis(4);
    /**
     * Only setTrigger and clearTriggers change it, because getTriggers hands out copies.
     */
    private final Set<String> triggers = new HashSet<>();

    private BGReportSettings()
    {
    }

    @Override
    public BGReportSettings copy()
    {
        // Starts from the private constructor and overwrites every field, so the field-initialiser
        // defaults are all replaced by this object's values.
        BGReportSettings copy = new BGReportSettings();
        copy.enabled = enabled;
        copy.intervalMillis = intervalMillis;
        copy.backgroundAllowed = backgroundAllowed;
        copy.maxAgeMillis = maxAgeMillis;
        copy.minIntervalMillis = minIntervalMillis;
        copy.requiresUnmetered = requiresUnmetered;
        copy.timeoutMillis = timeoutMillis;
        copy.retryDelayMillis = retryDelayMillis;
        copy.quietMillis = quietMillis;
        copy.accuracyMeters = accuracyMeters;
        copy.timeoutLongMillis = timeoutLongMillis;
        copy.retryCount = retryCount;
        copy.lockMillis = lockMillis;
        // The trigger set is refilled element by element, sharing the String elements, which
        // cannot change.
        copy.triggers.addAll(triggers);
        copy.label = label;
        copy.maxDurationMillis = maxDurationMillis;
        return copy;
    }

    public void setMinIntervalMillis(long minIntervalMillis)
    {
        this.minIntervalMillis = minIntervalMillis;
    }

    public void setRequiresUnmetered(boolean requiresUnmetered)
    {
        this.requiresUnmetered = requiresUnmetered;
    }

    public void setLockMillis(long lockMillis)
    {
        this.lockMillis = lockMillis;
    }

    public void setRetryCount(int retryCount)
    {
        this.retryCount = retryCount;
    }

    public void setTimeoutLongMillis(long timeoutLongMillis)
    {
        this.timeoutLongMillis = timeoutLongMillis;
    }

    public void setQuietMillis(long quietMillis)
    {
        this.quietMillis = quietMillis;
    }

    public void setMaxDurationMillis(long maxDurationMillis)
    {
        this.maxDurationMillis = maxDurationMillis;
    }

    public void setRetryDelayMillis(long retryDelayMillis)
    {
        this.retryDelayMillis = retryDelayMillis;
    }

    public void setAccuracyMeters(float accuracyMeters)
    {
        this.accuracyMeters = accuracyMeters;
    }

    public void setTimeoutMillis(long timeoutMillis)
    {
        this.timeoutMillis = timeoutMillis;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    /**
     * Leaves every trigger off, including those createDefault enabled.
     */
    public void clearTriggers()
    {
        triggers.clear();
    }

    public long getIntervalMillis()
    {
        return intervalMillis;
    }

    /**
     * Requires the exact same class, then compares each field; accuracyMeters uses Float.compare,
     * so NaN equals NaN and 0.0f differs from -0.0f.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BGReportSettings that = (BGReportSettings) o;

        if (isEnabled() != that.isEnabled()) {
            return false;
        }

        if (getIntervalMillis() != that.getIntervalMillis()) {
            return false;
        }

        if (isBackgroundAllowed() != that.isBackgroundAllowed()) {
            return false;
        }

        if (getMaxAgeMillis() != that.getMaxAgeMillis()) {
            return false;
        }

        if (getMinIntervalMillis() != that.getMinIntervalMillis()) {
            return false;
        }

        if (isRequiresUnmetered() != that.isRequiresUnmetered()) {
            return false;
        }

        if (getTimeoutMillis() != that.getTimeoutMillis()) {
            return false;
        }

        if (getRetryDelayMillis() != that.getRetryDelayMillis()) {
            return false;
        }

        if (getQuietMillis() != that.getQuietMillis()) {
            return false;
        }

        if (Float.compare(that.getAccuracyMeters(), getAccuracyMeters()) != 0) {
            return false;
        }

        if (getTimeoutLongMillis() != that.getTimeoutLongMillis()) {
            return false;
        }

        if (getRetryCount() != that.getRetryCount()) {
            return false;
        }

        if (getLockMillis() != that.getLockMillis()) {
            return false;
        }

        if (!triggers.equals(that.triggers)) {
            return false;
        }

        // Two null labels match; a null and a non-null label do not.
        if (label != null ? !label.equals(that.label) : that.label != null) {
            return false;
        }
        return getMaxDurationMillis() == that.getMaxDurationMillis();
    }

    /**
     * Returns a new HashSet each call, so callers may modify it without affecting these settings.
     */
    public Set<String> getTriggers()
    {
        return new HashSet<>(triggers);
    }

    public long getMaxAgeMillis()
    {
        return maxAgeMillis;
    }

    public long getMinIntervalMillis()
    {
        return minIntervalMillis;
    }

    /**
     * Combines fields in the same order as equals with the factor 31. Each long is folded to an
     * int by XORing its high and low 32 bits; the default interval of 900000 ms has zero high
     * bits, so it contributes 900000 unchanged.
     */
    @Override
    public int hashCode()
    {
        int result = (isEnabled() ? 1 : 0);
        result = 31 * result + (int) (getIntervalMillis() ^ (getIntervalMillis() >>> 32));
        result = 31 * result + (isBackgroundAllowed() ? 1 : 0);
        result = 31 * result + (int) (getMaxAgeMillis() ^ (getMaxAgeMillis() >>> 32));
        result = 31 * result + (int) (getMinIntervalMillis() ^ (getMinIntervalMillis() >>> 32));
        result = 31 * result + (isRequiresUnmetered() ? 1 : 0);
        result = 31 * result + (int) (getTimeoutMillis() ^ (getTimeoutMillis() >>> 32));
        result = 31 * result + (int) (getRetryDelayMillis() ^ (getRetryDelayMillis() >>> 32));
        result = 31 * result + (int) (getQuietMillis() ^ (getQuietMillis() >>> 32));
        // -0.0f compares equal to +0.0f here, so both hash to 0 while equals treats them as
        // different; unequal objects may share a hash, so the contract still holds.
        result = 31 * result + (getAccuracyMeters() != +0.0f ? Float.floatToIntBits(getAccuracyMeters()) : 0);
        result = 31 * result + (int) (getTimeoutLongMillis() ^ (getTimeoutLongMillis() >>> 32));
        result = 31 * result + getRetryCount();
        result = 31 * result + (int) (getLockMillis() ^ (getLockMillis() >>> 32));
        result = 31 * result + triggers.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (int) (getMaxDurationMillis() ^ (getMaxDurationMillis() >>> 32));
        return result;
    }

    public long getLockMillis()
    {
        return lockMillis;
    }

    public int getRetryCount()
    {
        return retryCount;
    }

    public long getTimeoutLongMillis()
    {
        return timeoutLongMillis;
    }

    public long getQuietMillis()
    {
        return quietMillis;
    }

    public long getMaxDurationMillis()
    {
        return maxDurationMillis;
    }

    public long getRetryDelayMillis()
    {
        return retryDelayMillis;
    }

    public float getAccuracyMeters()
    {
        return accuracyMeters;
    }

    public long getTimeoutMillis()
    {
        return timeoutMillis;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * Returns false for null without consulting the set.
     */
    public boolean hasTrigger(String triggerName) {
        if (triggerName != null) {
            return triggers.contains(triggerName);
        }
        return false;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isBackgroundAllowed()
    {
        return backgroundAllowed;
    }

    public boolean isRequiresUnmetered()
    {
        return requiresUnmetered;
    }

    /**
     * Null names are ignored; adding a name already present or removing one that is absent changes
     * nothing.
     */
    public void setTrigger(String trigger, boolean on) {
        if (trigger == null) {
            return;
        }
        if (on) {
            triggers.add(trigger);
        } else {
            triggers.remove(trigger);
        }
    }

    public void setIntervalMillis(long intervalMillis)
    {
        this.intervalMillis = intervalMillis;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setBackgroundAllowed(boolean backgroundAllowed)
    {
        this.backgroundAllowed = backgroundAllowed;
    }

    public void setMaxAgeMillis(long maxAgeMillis)
    {
        this.maxAgeMillis = maxAgeMillis;
    }
}
