/*
 * Holds the seven values of a cell info report, compares them against any CellInfoReport through
 * its getters, and supplies a nested builder. The builder stores each value it is given and
 * rejects a null source class at once. build() checks that the source class, timestamp and
 * registered flag were all set, then hands every value to AutoValue_CellInfoReport. equals,
 * hashCode and toString all cover the same seven values.
 */
package com.dranenor.speedtestengine.reporting.models;

/**
 * The value and builder of CellInfoReport: the source class and every primitive value must be
 * set before build(); other values may stay null.
 */
abstract class CellInfoBuilders extends CellInfoReport {

    /**
     * The fields are final and set only by the constructor, so an instance never changes after
     * creation.
     */
    private final String sourceClass;
    private final long timeStamp;
    private final boolean registered;
    private final Integer connectionStatus;
    private final Long timestampMillis;
    private final CellIdentityReport cellIdentity;
    private final CellSignalStrengthReport signalStrength;

    CellInfoBuilders(String sourceClass, long timeStamp, boolean registered, Integer connectionStatus, Long timestampMillis, CellIdentityReport cellIdentity, CellSignalStrengthReport signalStrength) {
        // This check makes a non-null source class hold for every instance, including one created
        // without the builder.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.timeStamp = timeStamp;
        this.registered = registered;
        this.connectionStatus = connectionStatus;
        this.timestampMillis = timestampMillis;
        this.cellIdentity = cellIdentity;
        this.signalStrength = signalStrength;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }

    @Override
    public Integer getConnectionStatus() {
        return connectionStatus;
    }

    @Override
    public Long getTimestampMillis() {
        return timestampMillis;
    }

    @Override
    public CellIdentityReport getCellIdentity() {
        return cellIdentity;
    }

    @Override
    public CellSignalStrengthReport getSignalStrength() {
        return signalStrength;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CellInfoReport can compare equal, because the other side is read through its getters
        // rather than its fields.
        if (!(o instanceof CellInfoReport)) {
            return false;
        }
        CellInfoReport that = (CellInfoReport) o;
        // Objects.equals treats two nulls as equal, so optional values left unset on both sides
        // match.
        return java.util.Objects.equals(this.sourceClass, that.getSourceClass())
                && this.timeStamp == that.getTimeStamp()
                && this.registered == that.isRegistered()
                && java.util.Objects.equals(this.connectionStatus, that.getConnectionStatus())
                && java.util.Objects.equals(this.timestampMillis, that.getTimestampMillis())
                && java.util.Objects.equals(this.cellIdentity, that.getCellIdentity())
                && java.util.Objects.equals(this.signalStrength, that.getSignalStrength());
    }

    @Override
    public int hashCode() {
        // For each value in the same order equals uses, h is multiplied by 1000003 and then XORed
        // with that value's hash, so equal reports hash alike. Primitive values are boxed first: a
        // registered flag of true adds Boolean.hashCode 1231 (false adds 1237), and timeStamp adds
        // (int) (v ^ (v >>> 32)), so 5L adds 5. The multiplications wrap around as Java int
        // arithmetic does.
        int h = 1;
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.sourceClass);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.timeStamp);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.registered);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.connectionStatus);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.timestampMillis);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cellIdentity);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.signalStrength);
        return h;
    }

    @Override
    public String toString() {
        return "CellInfoReport{"
                + "sourceClass=" + this.sourceClass + ", "
                + "timeStamp=" + this.timeStamp + ", "
                + "registered=" + this.registered + ", "
                + "connectionStatus=" + this.connectionStatus + ", "
                + "timestampMillis=" + this.timestampMillis + ", "
                + "cellIdentity=" + this.cellIdentity + ", "
                + "signalStrength=" + this.signalStrength
                + "}";
    }

    /**
     * timeStamp and registered are boxed here, though they are primitive in the value, so build()
     * can tell a setter that was never called from 0 or false.
     */
    static class Builder extends CellInfoReport.Builder {
        private String sourceClass;
        private Long timeStamp;
        private Boolean registered;
        private Integer connectionStatus;
        private Long timestampMillis;
        private CellIdentityReport cellIdentity;
        private CellSignalStrengthReport signalStrength;

        @Override
        public CellInfoReport.Builder setSourceClass(String sourceClass) {
            // A null is rejected when it is set, so the exception points at the caller rather than
            // at build().
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public CellInfoReport.Builder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        @Override
        public CellInfoReport.Builder setRegistered(boolean registered) {
            this.registered = registered;
            return this;
        }

        @Override
        public CellInfoReport.Builder setConnectionStatus(Integer connectionStatus) {
            this.connectionStatus = connectionStatus;
            return this;
        }

        @Override
        public CellInfoReport.Builder setTimestampMillis(Long timestampMillis) {
            this.timestampMillis = timestampMillis;
            return this;
        }

        @Override
        public CellInfoReport.Builder setCellIdentity(CellIdentityReport cellIdentity) {
            this.cellIdentity = cellIdentity;
            return this;
        }

        @Override
        public CellInfoReport.Builder setSignalStrength(CellSignalStrengthReport signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        /** Records the given class's name as the source class. */
        public CellInfoReport.Builder forClass(Class<?> sourceClass) {
            return setSourceClass(sourceClass.getName());
        }

        @Override
        public CellInfoReport build() {
            // The name of each unset required value is appended with a leading space. With only
            // the source class set, the message reads "Missing required properties: timeStamp
            // registered".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.timeStamp == null) {
                missing += " timeStamp";
            }
            if (this.registered == null) {
                missing += " registered";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // timeStamp and registered are non-null here because of the checks above, so unboxing
            // them cannot throw. The optional values may still be null.
            return new AutoValue_CellInfoReport(sourceClass, timeStamp, registered, connectionStatus, timestampMillis, cellIdentity, signalStrength);
        }
    }
}
