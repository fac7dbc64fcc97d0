/*
 * Immutable value type for a display report: a required source class name, an int state, and an
 * optional hasArrSupport flag and suggested frame rate report. The constructor rejects a null
 * source class, while the other two references may be null. equals accepts any DisplayReport and
 * compares through its getters, so another DisplayReport implementation with the same values
 * counts as equal. The nested Builder collects values through chained setters, and build checks
 * the required ones before it constructs an AutoValue_DisplayReport.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_DisplayReport2 extends DisplayReport {
    private final String sourceClass;
    private final int state;
    private final Boolean hasArrSupport;
    private final SuggestedFrameRateReport suggestedFrameRate;

    AutoValue_DisplayReport2(
            String sourceClass,
            int state,
            Boolean hasArrSupport,
            SuggestedFrameRateReport suggestedFrameRate) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.state = state;
        this.hasArrSupport = hasArrSupport;
        this.suggestedFrameRate = suggestedFrameRate;
    }

    /**
     * The source class is tagged with the serialized name "class" instead of its property name.
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison reads the other object through its getters, so it works against any
        // DisplayReport subclass; the two nullable fields match when both are null.
        if (o instanceof DisplayReport) {
            DisplayReport that = (DisplayReport) o;
            return (this.sourceClass.equals(that.getSourceClass()))
                    && (this.state == that.getState())
                    && (this.hasArrSupport == null ? that.getHasArrSupport() == null : this.hasArrSupport.equals(that.getHasArrSupport()))
                    && (this.suggestedFrameRate == null ? that.getSuggestedFrameRate() == null : this.suggestedFrameRate.equals(that.getSuggestedFrameRate()));
        }
        return false;
    }

    @Override
    public Boolean getHasArrSupport() {
        return hasArrSupport;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public SuggestedFrameRateReport getSuggestedFrameRate() {
        return suggestedFrameRate;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by the prime 1000003 and XORs in the next field,
        // using 0 for a null optional field. Field order therefore affects the result, and it uses
        // the same four fields that equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= state;
        h$ *= 1000003;
        h$ ^= (hasArrSupport == null) ? 0 : hasArrSupport.hashCode();
        h$ *= 1000003;
        h$ ^= (suggestedFrameRate == null) ? 0 : suggestedFrameRate.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "DisplayReport{"
                + "sourceClass=" + sourceClass + ", "
                + "state=" + state + ", "
                + "hasArrSupport=" + hasArrSupport + ", "
                + "suggestedFrameRate=" + suggestedFrameRate
                + "}";
    }

    static class Builder extends DisplayReport.DisplayReportBuilder {
        private String sourceClass;
        /**
         * Boxed so that null can mean the state was never set, which build then reports as
         * missing.
         */
        private Integer state;
        private Boolean hasArrSupport;
        private SuggestedFrameRateReport suggestedFrameRate;

        Builder() {
        }

        @Override
        public DisplayReport.DisplayReportBuilder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public DisplayReport.DisplayReportBuilder setState(int state) {
            this.state = state;
            return this;
        }

        @Override
        public DisplayReport.DisplayReportBuilder setHasArrSupport(Boolean hasArrSupport) {
            this.hasArrSupport = hasArrSupport;
            return this;
        }

        @Override
        public DisplayReport.DisplayReportBuilder setSuggestedFrameRate(SuggestedFrameRateReport suggestedFrameRate) {
            this.suggestedFrameRate = suggestedFrameRate;
            return this;
        }

        @Override
        public DisplayReport build() {
            // Collects the names of all unset required fields before it fails, so one exception
            // lists them all. With neither set, the message is "Missing required properties:
            // sourceClass state". The two optional fields may stay null.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.state == null) {
                missing += " state";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_DisplayReport(
                    this.sourceClass,
                    this.state,
                    this.hasArrSupport,
                    this.suggestedFrameRate);
        }
    }

}
