/*
 * Holds an immutable closed-subscriber-group reading of four values and gives the fluent Builder
 * that collects them. Callers set values on the Builder, whose build() checks that the required
 * ones were given and hands them to the AutoValue_ClosedSubscriberGroupInfoReport constructor,
 * which reaches the constructor here. Equality, hashing and text form all use the same four
 * values, so two reports with equal values are interchangeable as map keys or set members.
 */
package com.dranenor.speedtestengine.reporting.models;

/**
 * The value and builder of ClosedSubscriberGroupInfoReport: the source class and every primitive value must be
 * set before build(); other values may stay null.
 */
abstract class GeneratedClosedSubscriberGroupInfoReport extends ClosedSubscriberGroupInfoReport {

    private final String sourceClass;
    private final int csgIdentity;
    private final boolean csgIndicator;
    private final String homeNodebName;

    /**
     * The null check repeats the builder's, so an instance made without the builder still cannot
     * hold a null source class; homeNodebName may be null.
     */
    GeneratedClosedSubscriberGroupInfoReport(String sourceClass, int csgIdentity, boolean csgIndicator, String homeNodebName) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.csgIdentity = csgIdentity;
        this.csgIndicator = csgIndicator;
        this.homeNodebName = homeNodebName;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public int getCsgIdentity() {
        return csgIdentity;
    }

    @Override
    public boolean getCsgIndicator() {
        return csgIndicator;
    }

    @Override
    public String getHomeNodebName() {
        return homeNodebName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ClosedSubscriberGroupInfoReport and reads the other side through its
        // getters, so an instance of another implementation with the same values is equal.
        if (!(o instanceof ClosedSubscriberGroupInfoReport)) {
            return false;
        }
        ClosedSubscriberGroupInfoReport that = (ClosedSubscriberGroupInfoReport) o;
        return java.util.Objects.equals(this.sourceClass, that.getSourceClass())
                && this.csgIdentity == that.getCsgIdentity()
                && this.csgIndicator == that.getCsgIndicator()
                && java.util.Objects.equals(this.homeNodebName, that.getHomeNodebName());
    }

    @Override
    public int hashCode() {
        // Mixes each value in turn by multiplying by 1000003 and then XORing in its hash. A boxed
        // int hashes to its own value, a boolean to 1231 or 1237, and a null homeNodebName adds 0,
        // which matches equals treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.sourceClass);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csgIdentity);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csgIndicator);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.homeNodebName);
        return h;
    }

    @Override
    public String toString() {
        return "ClosedSubscriberGroupInfoReport{"
                + "sourceClass=" + this.sourceClass + ", "
                + "csgIdentity=" + this.csgIdentity + ", "
                + "csgIndicator=" + this.csgIndicator + ", "
                + "homeNodebName=" + this.homeNodebName
                + "}";
    }

    static class Builder extends ClosedSubscriberGroupInfoReport.Builder {
        private String sourceClass;
        /**
         * Boxed so that null can mark a value that was never set; build() reports those as missing
         * instead of taking 0 or false.
         */
        private Integer csgIdentity;
        private Boolean csgIndicator;
        private String homeNodebName;

        @Override
        public ClosedSubscriberGroupInfoReport.Builder setSourceClass(String sourceClass) {
            // Rejecting null here makes the failure show at the call that passed it, not later in
            // build().
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public ClosedSubscriberGroupInfoReport.Builder setCsgIdentity(int csgIdentity) {
            this.csgIdentity = csgIdentity;
            return this;
        }

        @Override
        public ClosedSubscriberGroupInfoReport.Builder setCsgIndicator(boolean csgIndicator) {
            this.csgIndicator = csgIndicator;
            return this;
        }

        @Override
        public ClosedSubscriberGroupInfoReport.Builder setHomeNodebName(String homeNodebName) {
            this.homeNodebName = homeNodebName;
            return this;
        }

        @Override
        public ClosedSubscriberGroupInfoReport build() {
            // Each missing name is appended with a leading space. With the source class and the
            // indicator unset, the message reads "Missing required properties: sourceClass
            // csgIndicator"; when nothing was appended, all three were set.
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.csgIdentity == null) {
                missing += " csgIdentity";
            }
            if (this.csgIndicator == null) {
                missing += " csgIndicator";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // homeNodebName goes through unchecked and stays null when never set. The boxed values
            // are unboxed into int and boolean parameters, and the checks above keep them from
            // meeting null.
            return new AutoValue_ClosedSubscriberGroupInfoReport(sourceClass, csgIdentity, csgIndicator, homeNodebName);
        }
    }
}
