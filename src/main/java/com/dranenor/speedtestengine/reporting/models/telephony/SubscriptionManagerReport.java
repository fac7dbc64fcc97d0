package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Immutable value for the manager-level subscription ids. Only sourceClass is required. Each id is
 * a boxed Integer and may be null, and equals and hashCode compare and hash such nulls without
 * throwing.
 *
 * The older generation's form (SubscriptionManagerReport.2.java) stands here too: its short
 * accessor names read the same ids, and it adds the active and total subscription counts, both
 * nullable and written only when set.
 */
@AutoValue
public abstract class SubscriptionManagerReport extends SubscriptionManagerReport2 {
    public static TypeAdapter<SubscriptionManagerReport2> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionManagerReport.GsonTypeAdapter(gson);
    }

    @Nullable
    public Integer defaultDataId() {
        return defaultDataSubscriptionId;
    }
    @Nullable
    public Integer defaultSmsId() {
        return defaultSmsSubscriptionId;
    }
    @Nullable
    public Integer defaultVoiceId() {
        return defaultVoiceSubscriptionId;
    }
    @Nullable
    public Integer activeCount() {
        return activeCount;
    }
    @Nullable
    public Integer subscriptionCount() {
        return subscriptionCount;
    }

    /**
     * Returns a fresh builder. Set only the values that could actually be read.
     */
    public static SubscriptionManagerReport.Builder builder() {
        return new SubscriptionManagerReport.Builder();
    }

    SubscriptionManagerReport(String sourceClass, Integer defaultSubscriptionId, Integer defaultDataSubscriptionId, Integer defaultSmsSubscriptionId, Integer defaultVoiceSubscriptionId, Integer activeDataSubscriptionId) {
        this(sourceClass, defaultSubscriptionId, defaultDataSubscriptionId, defaultSmsSubscriptionId, defaultVoiceSubscriptionId, activeDataSubscriptionId, null, null);
    }

    SubscriptionManagerReport(String sourceClass, Integer defaultSubscriptionId, Integer defaultDataSubscriptionId, Integer defaultSmsSubscriptionId, Integer defaultVoiceSubscriptionId, Integer activeDataSubscriptionId, Integer activeCount, Integer subscriptionCount) {
        // sourceClass is dereferenced unguarded in equals and hashCode, so null is rejected up
        // front.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.defaultSubscriptionId = defaultSubscriptionId;
        this.defaultDataSubscriptionId = defaultDataSubscriptionId;
        this.defaultSmsSubscriptionId = defaultSmsSubscriptionId;
        this.defaultVoiceSubscriptionId = defaultVoiceSubscriptionId;
        this.activeDataSubscriptionId = activeDataSubscriptionId;
        this.activeCount = activeCount;
        this.subscriptionCount = subscriptionCount;
    }

    private final String sourceClass;
    private final Integer defaultSubscriptionId;
    private final Integer defaultDataSubscriptionId;
    private final Integer defaultSmsSubscriptionId;
    private final Integer defaultVoiceSubscriptionId;
    private final Integer activeDataSubscriptionId;
    private final Integer activeCount;
    private final Integer subscriptionCount;

    /**
     * Class name
     *
     * @return current value of class name
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return this.sourceClass;
    }

    @Override
    public Integer activeDataSubscriptionId() {
        return this.activeDataSubscriptionId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SubscriptionManagerReport2 and compares through its accessors, so equality
        // holds across implementations with the same values. Integer ids are compared with equals,
        // not ==, so values outside the Integer cache still compare correctly.
        if (o instanceof SubscriptionManagerReport2) {
            SubscriptionManagerReport2 that = (SubscriptionManagerReport2) o;
            return (this.sourceClass.equals(that.getSourceClass()))
                    && ((this.defaultSubscriptionId == null) ? (that.defaultSubscriptionId() == null) : this.defaultSubscriptionId.equals(that.defaultSubscriptionId()))
                    && ((this.defaultDataSubscriptionId == null) ? (that.defaultDataSubscriptionId() == null) : this.defaultDataSubscriptionId.equals(that.defaultDataSubscriptionId()))
                    && ((this.defaultSmsSubscriptionId == null) ? (that.defaultSmsSubscriptionId() == null) : this.defaultSmsSubscriptionId.equals(that.defaultSmsSubscriptionId()))
                    && ((this.defaultVoiceSubscriptionId == null) ? (that.defaultVoiceSubscriptionId() == null) : this.defaultVoiceSubscriptionId.equals(that.defaultVoiceSubscriptionId()))
                    && ((this.activeDataSubscriptionId == null) ? (that.activeDataSubscriptionId() == null) : this.activeDataSubscriptionId.equals(that.activeDataSubscriptionId()))
                    && java.util.Objects.equals(this.activeCount, (that instanceof SubscriptionManagerReport) ? ((SubscriptionManagerReport) that).activeCount() : null)
                    && java.util.Objects.equals(this.subscriptionCount, (that instanceof SubscriptionManagerReport) ? ((SubscriptionManagerReport) that).subscriptionCount() : null);
        }
        return false;
    }

    @Override
    public Integer defaultDataSubscriptionId() {
        return this.defaultDataSubscriptionId;
    }

    @Override
    public Integer defaultSmsSubscriptionId() {
        return this.defaultSmsSubscriptionId;
    }

    @Override
    public Integer defaultVoiceSubscriptionId() {
        return this.defaultVoiceSubscriptionId;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-xor scheme as the other reports. A null id and an id of 0
        // both contribute 0, so they hash alike, but equals still tells them apart.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceClass.hashCode();
        h *= 1000003;
        h ^= (this.defaultSubscriptionId == null) ? 0 : this.defaultSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (this.defaultDataSubscriptionId == null) ? 0 : this.defaultDataSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (this.defaultSmsSubscriptionId == null) ? 0 : this.defaultSmsSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (this.defaultVoiceSubscriptionId == null) ? 0 : this.defaultVoiceSubscriptionId.hashCode();
        h *= 1000003;
        h ^= (this.activeDataSubscriptionId == null) ? 0 : this.activeDataSubscriptionId.hashCode();
        // The counts join the hash only when set, so reports without them hash as before.
        if (this.activeCount != null || this.subscriptionCount != null) {
            h *= 1000003;
            h ^= java.util.Objects.hash(this.activeCount, this.subscriptionCount);
        }
        return h;
    }

    @Override
    public Integer defaultSubscriptionId() {
        return this.defaultSubscriptionId;
    }

    @Override
    public String toString() {
        return "SubscriptionManagerReport{"
                + "sourceClass=" + this.sourceClass
                + ", "
                + "defaultSubscriptionId=" + this.defaultSubscriptionId
                + ", "
                + "defaultDataSubscriptionId=" + this.defaultDataSubscriptionId
                + ", "
                + "defaultSmsSubscriptionId=" + this.defaultSmsSubscriptionId
                + ", "
                + "defaultVoiceSubscriptionId=" + this.defaultVoiceSubscriptionId
                + ", "
                + "activeDataSubscriptionId=" + this.activeDataSubscriptionId
                + (this.activeCount == null ? "" : ", activeCount=" + this.activeCount)
                + (this.subscriptionCount == null ? "" : ", subscriptionCount=" + this.subscriptionCount)
                + "}";
    }

    /**
     * All fields start null. Only sourceClass must be set before build.
     */
    public static class Builder extends SubscriptionManagerReport2.Builder {
        private String sourceClass;
        private Integer defaultSubscriptionId;
        private Integer defaultDataSubscriptionId;
        private Integer defaultSmsSubscriptionId;
        private Integer defaultVoiceSubscriptionId;
        private Integer activeDataSubscriptionId;
        private Integer activeCount;
        private Integer subscriptionCount;

        public Builder setDefaultDataId(@Nullable Integer val) {
            this.defaultDataSubscriptionId = val;
            return this;
        }

        public Builder setDefaultSmsId(@Nullable Integer val) {
            this.defaultSmsSubscriptionId = val;
            return this;
        }

        public Builder setDefaultVoiceId(@Nullable Integer val) {
            this.defaultVoiceSubscriptionId = val;
            return this;
        }

        public Builder setActiveCount(@Nullable Integer val) {
            this.activeCount = val;
            return this;
        }

        public Builder setSubscriptionCount(@Nullable Integer val) {
            this.subscriptionCount = val;
            return this;
        }

        @Override
        public SubscriptionManagerReport2.Builder setActiveDataSubscriptionId(Integer activeDataSubscriptionId) {
            this.activeDataSubscriptionId = activeDataSubscriptionId;
            return this;
        }

        @Override
        public SubscriptionManagerReport build() {
            // sourceClass is the only required property, so a builder where nothing else was set
            // still builds, with all ids null. Without it the message reads "Missing required
            // properties: sourceClass".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SubscriptionManagerReport(
                    this.sourceClass,
                    this.defaultSubscriptionId,
                    this.defaultDataSubscriptionId,
                    this.defaultSmsSubscriptionId,
                    this.defaultVoiceSubscriptionId,
                    this.activeDataSubscriptionId,
                    this.activeCount,
                    this.subscriptionCount);
        }

        @Override
        public SubscriptionManagerReport2.Builder setDefaultDataSubscriptionId(Integer defaultDataSubscriptionId) {
            this.defaultDataSubscriptionId = defaultDataSubscriptionId;
            return this;
        }

        @Override
        public SubscriptionManagerReport2.Builder setDefaultSmsSubscriptionId(Integer defaultSmsSubscriptionId) {
            this.defaultSmsSubscriptionId = defaultSmsSubscriptionId;
            return this;
        }

        @Override
        public SubscriptionManagerReport2.Builder setDefaultSubscriptionId(Integer defaultSubscriptionId) {
            this.defaultSubscriptionId = defaultSubscriptionId;
            return this;
        }

        @Override
        public SubscriptionManagerReport2.Builder setDefaultVoiceSubscriptionId(Integer defaultVoiceSubscriptionId) {
            this.defaultVoiceSubscriptionId = defaultVoiceSubscriptionId;
            return this;
        }

        @Override
        public SubscriptionManagerReport2.Builder setSourceClass(String sourceClass) {
            // Null is rejected immediately. Never calling the setter is what build reports as
            // missing.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
