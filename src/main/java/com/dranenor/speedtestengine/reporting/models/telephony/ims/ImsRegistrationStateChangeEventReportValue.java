/*
 * Value implementation of ImsRegistrationStateChangeEventReport that holds a required source
 * class, a realtime value, a timestamp and the registration info. Its nested Builder collects the
 * four values and build refuses to proceed without sourceClass, so both the builder path and the
 * constructor reject a null source class. equals, hashCode and toString all work on the same four
 * values, and for the three nullable ones null matches only null.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class ImsRegistrationStateChangeEventReportValue extends ImsRegistrationStateChangeEventReport {

    /**
     * Only sourceClass is checked here; realtimeMillis, timestamp and registrationState may be
     * null and are stored as given, with the Date kept by reference rather than copied.
     */
    ImsRegistrationStateChangeEventReportValue(
            String sourceClass,
            Long realtimeMillis,
            Date timestamp,
            ImsRegistrationInfo registrationState) {

        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.realtimeMillis = realtimeMillis;
        this.timestamp = timestamp;
        this.registrationState = registrationState;
    }

    private final String sourceClass;
    private final Long realtimeMillis;
    private final Date timestamp;
    private final ImsRegistrationInfo registrationState;

    @Override
    @SerializedName("class")
    public String sourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ImsRegistrationStateChangeEventReport with equal values matches, whatever its
        // concrete class. The other object is read through its accessors, so its fields need not
        // be visible here.
        if (o instanceof ImsRegistrationStateChangeEventReport) {
            ImsRegistrationStateChangeEventReport that = (ImsRegistrationStateChangeEventReport) o;
            return (this.sourceClass.equals(that.sourceClass()))
                    && (this.realtimeMillis == null ? that.realtimeMillis() == null : this.realtimeMillis.equals(that.realtimeMillis()))
                    && (this.timestamp == null ? that.timestamp() == null : this.timestamp.equals(that.timestamp()))
                    && (this.registrationState == null ? that.registrationState() == null : this.registrationState.equals(that.registrationState()));
        }
        return false;
    }

    @Override
    public Long realtimeMillis() {
        return realtimeMillis;
    }

    @Override
    public ImsRegistrationInfo registrationState() {
        return registrationState;
    }

    @Override
    public Date timestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // Starts from 1, then for each field in the order equals compares them it multiplies by
        // 1000003 and XORs in the field hash, with null giving 0; int overflow simply wraps. With
        // only sourceClass set to a string whose hash is S, the result is (1000003 ^ S) * 1000003
        // * 1000003 * 1000003 in wrapped int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= (realtimeMillis == null) ? 0 : this.realtimeMillis.hashCode();
        h$ *= 1000003;
        h$ ^= (timestamp == null) ? 0 : this.timestamp.hashCode();
        h$ *= 1000003;
        h$ ^= (registrationState == null) ? 0 : this.registrationState.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ImsRegistrationStateChangeEventReport{"
                + "sourceClass=" + sourceClass + ", "
                + "realtimeMillis=" + realtimeMillis + ", "
                + "timestamp=" + timestamp + ", "
                + "registrationState=" + registrationState
                + "}";
    }

    /**
     * Mutable builder with no checks on realtimeMillis, timestamp or registrationState. Values
     * stay in it after build, so calling build again gives another equal report.
     */
    static class Builder extends ImsRegistrationStateChangeEventReport.Builder {
        private String sourceClass;
        private Long realtimeMillis;
        private Date timestamp;
        private ImsRegistrationInfo registrationState;
        @Override
        public ImsRegistrationStateChangeEventReport build() {
            // Collects the names of unset required properties. Only sourceClass can be missing
            // here, so the message is 'Missing required properties: sourceClass' whenever
            // setSourceClass was never called.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ImsRegistrationStateChangeEventReport(
                    this.sourceClass,
                    this.realtimeMillis,
                    this.timestamp,
                    this.registrationState);
        }
        @Override
        public ImsRegistrationStateChangeEventReport.Builder setRealtimeMillis(Long realtimeMillis) {
            this.realtimeMillis = realtimeMillis;
            return this;
        }
        @Override
        public ImsRegistrationStateChangeEventReport.Builder setRegistrationState(ImsRegistrationInfo registrationState) {
            this.registrationState = registrationState;
            return this;
        }
        @Override
        public ImsRegistrationStateChangeEventReport.Builder setTimestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }
        @Override
        public ImsRegistrationStateChangeEventReport.Builder setSourceClass(String sourceClass) {
            // Rejects null at the call, so a bad value fails at the setter rather than later at
            // build.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
