/*
 * Implements SubscriptionManagerReport2 as an immutable value holding a source class name and five
 * optional subscription ids. The Builder collects values, and build() requires only sourceClass
 * before handing all six to AutoValue_SubscriptionManagerReport. The constructor here rejects a
 * null sourceClass. equals(), hashCode() and toString() cover the same six fields in the same
 * order, and equals() reads the other side through SubscriptionManagerReport2 accessors, so any
 * implementation with equal values is equal.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private and abstract; Builder.build() is where instances are created, as
 * AutoValue_SubscriptionManagerReport.
 */
abstract class SubscriptionManagerReport extends SubscriptionManagerReport2 {

    /**
     * sourceClass is the one field equals() and hashCode() use without a null guard, so it is the
     * only parameter checked; every id may be null.
     */
    SubscriptionManagerReport(String sourceClass, Integer defaultSubscriptionId, Integer defaultDataSubscriptionId, Integer defaultSmsSubscriptionId, Integer defaultVoiceSubscriptionId, Integer activeDataSubscriptionId) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.defaultSubscriptionId = defaultSubscriptionId;
        this.defaultDataSubscriptionId = defaultDataSubscriptionId;
        this.defaultSmsSubscriptionId = defaultSmsSubscriptionId;
        this.defaultVoiceSubscriptionId = defaultVoiceSubscriptionId;
        this.activeDataSubscriptionId = activeDataSubscriptionId;
    }

    private final String sourceClass;
    private final Integer defaultSubscriptionId;
    private final Integer defaultDataSubscriptionId;
    private final Integer defaultSmsSubscriptionId;
    private final Integer defaultVoiceSubscriptionId;
    private final Integer activeDataSubscriptionId;

    /**
     * Class name
     *
     * @return current value of class name
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        // @SerializedName("class") puts this value under the JSON key class rather than
        // sourceClass.
        return this.sourceClass;
    }

    @Override
    public Integer activeDataSubscriptionId() {
        return this.activeDataSubscriptionId;
    }

    /**
     * Matches any SubscriptionManagerReport2. Each id counts as equal when both sides are null or
     * Integer.equals() holds, so a null id and an id of 0 differ. instanceof is false for null, so
     * equals(null) returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SubscriptionManagerReport2) {
            SubscriptionManagerReport2 that = (SubscriptionManagerReport2) o;
            return (this.sourceClass.equals(that.getSourceClass()))
                    && ((this.defaultSubscriptionId == null) ? (that.defaultSubscriptionId() == null) : this.defaultSubscriptionId.equals(that.defaultSubscriptionId()))
                    && ((this.defaultDataSubscriptionId == null) ? (that.defaultDataSubscriptionId() == null) : this.defaultDataSubscriptionId.equals(that.defaultDataSubscriptionId()))
                    && ((this.defaultSmsSubscriptionId == null) ? (that.defaultSmsSubscriptionId() == null) : this.defaultSmsSubscriptionId.equals(that.defaultSmsSubscriptionId()))
                    && ((this.defaultVoiceSubscriptionId == null) ? (that.defaultVoiceSubscriptionId() == null) : this.defaultVoiceSubscriptionId.equals(that.defaultVoiceSubscriptionId()))
                    && ((this.activeDataSubscriptionId == null) ? (that.activeDataSubscriptionId() == null) : this.activeDataSubscriptionId.equals(that.activeDataSubscriptionId()));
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
        // Starts from 1, then multiplies by 1000003 and XORs in each field's hash in equals()
        // order, with int overflow wrapping. A null id contributes 0 and an Integer its own value,
        // so a null id and an id of 0 mix in the same number; equals() still separates them, which
        // hashCode permits.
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
        return h;
    }

    @Override
    public Integer defaultSubscriptionId() {
        return this.defaultSubscriptionId;
    }

    @Override
    public String toString() {
        // Prints the six fields as name=value under the label SubscriptionManagerReport, with
        // unset ids shown as null, e.g. SubscriptionManagerReport{sourceClass=A,
        // defaultSubscriptionId=1, defaultDataSubscriptionId=null, ...}.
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
                + "}";
    }

    /**
     * Fields start null; each setter overwrites its field and returns this, so calls can chain and
     * later calls win.
     */
    static class Builder extends SubscriptionManagerReport2.Builder {
        private String sourceClass;
        private Integer defaultSubscriptionId;
        private Integer defaultDataSubscriptionId;
        private Integer defaultSmsSubscriptionId;
        private Integer defaultVoiceSubscriptionId;
        private Integer activeDataSubscriptionId;

        @Override
        public SubscriptionManagerReport2.Builder setActiveDataSubscriptionId(Integer activeDataSubscriptionId) {
            this.activeDataSubscriptionId = activeDataSubscriptionId;
            return this;
        }

        @Override
        public SubscriptionManagerReport2 build() {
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
                    this.activeDataSubscriptionId);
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
            // Rejects null immediately, so a null sourceClass fails at this call rather than later
            // as missing in build().
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
