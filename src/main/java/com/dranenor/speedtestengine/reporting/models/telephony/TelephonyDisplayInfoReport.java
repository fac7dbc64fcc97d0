/*
 * Implements TelephonyDisplayInfo2 as an immutable value of a source class name plus optional
 * networkType and overrideNetworkType codes. Builder.build() requires only sourceClass and then
 * creates AutoValue_TelephonyDisplayInfoReport. equals(), hashCode() and toString() cover the same
 * three fields in the same order.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;

abstract class TelephonyDisplayInfoReport extends TelephonyDisplayInfo2 {

    /**
     * sourceClass is null-checked because equals() and hashCode() call methods on it unguarded;
     * both network type codes may be null.
     */
    TelephonyDisplayInfoReport(String sourceClass, Integer networkType, Integer overrideNetworkType) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.networkType = networkType;
        this.overrideNetworkType = overrideNetworkType;
    }

    private final String sourceClass;
    private final Integer networkType;
    private final Integer overrideNetworkType;

    /**
     * Class name
     *
     * @return current value of class name
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        // @SerializedName("class") stores this value under the JSON key class.
        return this.sourceClass;
    }

    /**
     * Accepts any TelephonyDisplayInfo2 and reads its getters, so two implementations with equal
     * values are equal; a null code matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TelephonyDisplayInfo2) {
            TelephonyDisplayInfo2 that = (TelephonyDisplayInfo2) o;
            return (this.sourceClass.equals(that.getSourceClass()))
                    && ((this.networkType == null) ? (that.getNetworkType() == null) : this.networkType.equals(that.getNetworkType()))
                    && ((this.overrideNetworkType == null) ? (that.getOverrideNetworkType() == null) : this.overrideNetworkType.equals(that.getOverrideNetworkType()));
        }
        return false;
    }

    @Override
    public Integer getNetworkType() {
        return this.networkType;
    }

    @Override
    public Integer getOverrideNetworkType() {
        return this.overrideNetworkType;
    }

    @Override
    public int hashCode() {
        // Same 1000003 multiply-and-XOR scheme as the other reports, in equals() order; e.g.
        // networkType 5 XORs in 5, and a null overrideNetworkType XORs in 0.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceClass.hashCode();
        h *= 1000003;
        h ^= (this.networkType == null) ? 0 : this.networkType.hashCode();
        h *= 1000003;
        h ^= (this.overrideNetworkType == null) ? 0 : this.overrideNetworkType.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Example output: TelephonyDisplayInfoReport{sourceClass=A, networkType=5,
        // overrideNetworkType=null}.
        return "TelephonyDisplayInfoReport{"
                + "sourceClass=" + this.sourceClass
                + ", "
                + "networkType=" + this.networkType
                + ", "
                + "overrideNetworkType=" + this.overrideNetworkType
                + "}";
    }

    /**
     * Fields start null. Apart from setSourceClass(), setters accept any value, including null,
     * and return this for chaining.
     */
    static class Builder extends TelephonyDisplayInfo2.Builder {
        private String sourceClass;
        private Integer networkType;
        private Integer overrideNetworkType;

        @Override
        public TelephonyDisplayInfo2 build() {
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_TelephonyDisplayInfoReport(
                    this.sourceClass,
                    this.networkType,
                    this.overrideNetworkType);
        }

        @Override
        public TelephonyDisplayInfo2.Builder setNetworkType(Integer networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public TelephonyDisplayInfo2.Builder setOverrideNetworkType(Integer overrideNetworkType) {
            this.overrideNetworkType = overrideNetworkType;
            return this;
        }

        @Override
        public TelephonyDisplayInfo2.Builder setSourceClass(String sourceClass) {
            // Rejects null here, so the failure points at this call rather than at build().
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
