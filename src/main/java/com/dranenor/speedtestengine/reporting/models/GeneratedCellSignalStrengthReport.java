/*
 * Keeps one immutable snapshot of a cell's signal-strength readings. The constructor stores
 * thirty-two values, the getters return them unchanged, and equals, hashCode and toString all walk
 * the same properties in the same order. The nested Builder collects values one setter at a time
 * in boxed form. build() checks the required ones and then passes every value, in field order, to
 * AutoValue_CellSignalStrengthReport. A new property has to be added to the fields, constructor,
 * getters, equals, hashCode, toString, the builder's fields and setters, and the build() call
 * alike.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;

/**
 * The value and builder of CellSignalStrengthReport: the source class and every primitive value must be
 * set before build(); other values may stay null.
 */
abstract class GeneratedCellSignalStrengthReport extends CellSignalStrengthReport {

    /**
     * Never null once constructed, because the constructor rejects null here.
     */
    private final String sourceClass;
    /**
     * These three ints are always present. Unlike the boxed fields below, they cannot express "not
     * reported", which is why the builder insists on them.
     */
    private final int asuLevel;
    private final int dbm;
    private final int level;
    /**
     * From here on every field may be null, meaning the value was not supplied. A null is kept
     * distinct from 0 in equals and prints as "null" in toString.
     */
    private final String strengthString;
    private final Integer bitErrorRate;
    private final Integer cdmaDbm;
    private final Integer cdmaEcio;
    private final Integer cdmaLevel;
    private final Integer csiCqiTableIndex;
    /**
     * The list is stored exactly as passed, not copied, so it stays shared with the code that
     * built it. A later change to that list also changes this value's equals, hashCode and
     * toString results.
     */
    private final List<Integer> csiCqiReport;
    private final Integer rsrpBoost;
    private final Integer csiRsrp;
    private final Integer csiRsrq;
    private final Integer csiSinr;
    private final Integer cqi;
    private final Integer cqiTableIndex;
    private final Integer evdoDbm;
    private final Integer evdoEcio;
    private final Integer evdoLevel;
    private final Integer evdoSnr;
    private final Integer ecNo;
    private final Integer rsrp;
    private final Integer rscp;
    private final Integer rsrq;
    private final Integer rssi;
    private final Integer rssnr;
    private final Integer signalStrength;
    private final Integer ssRsrp;
    private final Integer ssRsrq;
    private final Integer ssSinr;
    private final Integer timingAdvance;

    /**
     * The parameters are positional and follow field order. Swapping two Integer arguments of the
     * same type still compiles but silently stores values under the wrong names, so callers must
     * keep the order exactly.
     */
    GeneratedCellSignalStrengthReport(String sourceClass, int asuLevel, int dbm, int level, String strengthString, Integer bitErrorRate, Integer cdmaDbm, Integer cdmaEcio, Integer cdmaLevel, Integer csiCqiTableIndex, List<Integer> csiCqiReport, Integer rsrpBoost, Integer csiRsrp, Integer csiRsrq, Integer csiSinr, Integer cqi, Integer cqiTableIndex, Integer evdoDbm, Integer evdoEcio, Integer evdoLevel, Integer evdoSnr, Integer ecNo, Integer rsrp, Integer rscp, Integer rsrq, Integer rssi, Integer rssnr, Integer signalStrength, Integer ssRsrp, Integer ssRsrq, Integer ssSinr, Integer timingAdvance) {
        // sourceClass is the only reference checked. Every other reference parameter is accepted
        // as null.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.asuLevel = asuLevel;
        this.dbm = dbm;
        this.level = level;
        this.strengthString = strengthString;
        this.bitErrorRate = bitErrorRate;
        this.cdmaDbm = cdmaDbm;
        this.cdmaEcio = cdmaEcio;
        this.cdmaLevel = cdmaLevel;
        this.csiCqiTableIndex = csiCqiTableIndex;
        this.csiCqiReport = csiCqiReport;
        this.rsrpBoost = rsrpBoost;
        this.csiRsrp = csiRsrp;
        this.csiRsrq = csiRsrq;
        this.csiSinr = csiSinr;
        this.cqi = cqi;
        this.cqiTableIndex = cqiTableIndex;
        this.evdoDbm = evdoDbm;
        this.evdoEcio = evdoEcio;
        this.evdoLevel = evdoLevel;
        this.evdoSnr = evdoSnr;
        this.ecNo = ecNo;
        this.rsrp = rsrp;
        this.rscp = rscp;
        this.rsrq = rsrq;
        this.rssi = rssi;
        this.rssnr = rssnr;
        this.signalStrength = signalStrength;
        this.ssRsrp = ssRsrp;
        this.ssRsrq = ssRsrq;
        this.ssSinr = ssSinr;
        this.timingAdvance = timingAdvance;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public int getAsuLevel() {
        return asuLevel;
    }

    @Override
    public int getDbm() {
        return dbm;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getStrengthString() {
        return strengthString;
    }

    /**
     * The boxed getters return null for any value that was never set, so callers must check before
     * unboxing, or a NullPointerException follows.
     */
    @Override
    public Integer getBitErrorRate() {
        return bitErrorRate;
    }

    @Override
    public Integer getCdmaDbm() {
        return cdmaDbm;
    }

    @Override
    public Integer getCdmaEcio() {
        return cdmaEcio;
    }

    @Override
    public Integer getCdmaLevel() {
        return cdmaLevel;
    }

    @Override
    public Integer getCsiCqiTableIndex() {
        return csiCqiTableIndex;
    }

    /**
     * Returns the same list instance that was stored, not a copy.
     */
    @Override
    public List<Integer> getCsiCqiReport() {
        return csiCqiReport;
    }

    @Override
    public Integer getRsrpBoost() {
        return rsrpBoost;
    }

    @Override
    public Integer getCsiRsrp() {
        return csiRsrp;
    }

    @Override
    public Integer getCsiRsrq() {
        return csiRsrq;
    }

    @Override
    public Integer getCsiSinr() {
        return csiSinr;
    }

    @Override
    public Integer getCqi() {
        return cqi;
    }

    @Override
    public Integer getCqiTableIndex() {
        return cqiTableIndex;
    }

    @Override
    public Integer getEvdoDbm() {
        return evdoDbm;
    }

    @Override
    public Integer getEvdoEcio() {
        return evdoEcio;
    }

    @Override
    public Integer getEvdoLevel() {
        return evdoLevel;
    }

    @Override
    public Integer getEvdoSnr() {
        return evdoSnr;
    }

    @Override
    public Integer getEcNo() {
        return ecNo;
    }

    @Override
    public Integer getRsrp() {
        return rsrp;
    }

    @Override
    public Integer getRscp() {
        return rscp;
    }

    @Override
    public Integer getRsrq() {
        return rsrq;
    }

    @Override
    public Integer getRssi() {
        return rssi;
    }

    @Override
    public Integer getRssnr() {
        return rssnr;
    }

    @Override
    public Integer getSignalStrength() {
        return signalStrength;
    }

    @Override
    public Integer getSsRsrp() {
        return ssRsrp;
    }

    @Override
    public Integer getSsRsrq() {
        return ssRsrq;
    }

    @Override
    public Integer getSsSinr() {
        return ssSinr;
    }

    @Override
    public Integer getTimingAdvance() {
        return timingAdvance;
    }

    /**
     * Equality is by value across all thirty-two properties, not by identity or runtime class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CellSignalStrengthReport implementation qualifies, and its values are read through
        // its getters. Another implementation with identical values therefore compares equal to
        // this one.
        if (!(o instanceof CellSignalStrengthReport)) {
            return false;
        }
        CellSignalStrengthReport that = (CellSignalStrengthReport) o;
        // Objects.equals treats two nulls as equal and null versus 0 as different. The three ints
        // are compared with ==. The chain stops at the first property that differs, and a list
        // compares equal when its elements match in order.
        return java.util.Objects.equals(this.sourceClass, that.getSourceClass())
                && this.asuLevel == that.getAsuLevel()
                && this.dbm == that.getDbm()
                && this.level == that.getLevel()
                && java.util.Objects.equals(this.strengthString, that.getStrengthString())
                && java.util.Objects.equals(this.bitErrorRate, that.getBitErrorRate())
                && java.util.Objects.equals(this.cdmaDbm, that.getCdmaDbm())
                && java.util.Objects.equals(this.cdmaEcio, that.getCdmaEcio())
                && java.util.Objects.equals(this.cdmaLevel, that.getCdmaLevel())
                && java.util.Objects.equals(this.csiCqiTableIndex, that.getCsiCqiTableIndex())
                && java.util.Objects.equals(this.csiCqiReport, that.getCsiCqiReport())
                && java.util.Objects.equals(this.rsrpBoost, that.getRsrpBoost())
                && java.util.Objects.equals(this.csiRsrp, that.getCsiRsrp())
                && java.util.Objects.equals(this.csiRsrq, that.getCsiRsrq())
                && java.util.Objects.equals(this.csiSinr, that.getCsiSinr())
                && java.util.Objects.equals(this.cqi, that.getCqi())
                && java.util.Objects.equals(this.cqiTableIndex, that.getCqiTableIndex())
                && java.util.Objects.equals(this.evdoDbm, that.getEvdoDbm())
                && java.util.Objects.equals(this.evdoEcio, that.getEvdoEcio())
                && java.util.Objects.equals(this.evdoLevel, that.getEvdoLevel())
                && java.util.Objects.equals(this.evdoSnr, that.getEvdoSnr())
                && java.util.Objects.equals(this.ecNo, that.getEcNo())
                && java.util.Objects.equals(this.rsrp, that.getRsrp())
                && java.util.Objects.equals(this.rscp, that.getRscp())
                && java.util.Objects.equals(this.rsrq, that.getRsrq())
                && java.util.Objects.equals(this.rssi, that.getRssi())
                && java.util.Objects.equals(this.rssnr, that.getRssnr())
                && java.util.Objects.equals(this.signalStrength, that.getSignalStrength())
                && java.util.Objects.equals(this.ssRsrp, that.getSsRsrp())
                && java.util.Objects.equals(this.ssRsrq, that.getSsRsrq())
                && java.util.Objects.equals(this.ssSinr, that.getSsSinr())
                && java.util.Objects.equals(this.timingAdvance, that.getTimingAdvance());
    }

    /**
     * Combines the property hashes in the same order equals compares them, so equal values give
     * equal hashes. The int multiply overflows and wraps silently, which is expected. Reordering
     * these steps changes every hash value even though equality stays the same.
     */
    @Override
    public int hashCode() {
        // Starting at 1 rather than 0 means the first multiply yields 1000003 instead of 0, so the
        // first property still affects the result.
        int h = 1;
        h *= 1000003;
        // Example: for sourceClass "A", whose hash is 65, h becomes 1000003 ^ 65 = 999938. The
        // next multiply by 1000003 overflows int and wraps.
        h ^= java.util.Objects.hashCode(this.sourceClass);
        h *= 1000003;
        // Objects.hashCode boxes the int, and an Integer hashes to its own value, so a dbm of -95
        // is XORed in as -95. A null Integer elsewhere contributes 0.
        h ^= java.util.Objects.hashCode(this.asuLevel);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.dbm);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.level);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.strengthString);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.bitErrorRate);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cdmaDbm);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cdmaEcio);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cdmaLevel);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csiCqiTableIndex);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csiCqiReport);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.rsrpBoost);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csiRsrp);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csiRsrq);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.csiSinr);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cqi);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cqiTableIndex);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.evdoDbm);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.evdoEcio);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.evdoLevel);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.evdoSnr);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.ecNo);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.rsrp);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.rscp);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.rsrq);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.rssi);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.rssnr);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.signalStrength);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.ssRsrp);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.ssRsrq);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.ssSinr);
        h *= 1000003;
        // The last property is XORed in without a trailing multiply, so it only affects the
        // low-order mixing of the final value.
        h ^= java.util.Objects.hashCode(this.timingAdvance);
        return h;
    }

    /**
     * Lists every property as name=value in field order under the prefix
     * "CellSignalStrengthReport{". Null values print as "null" and the list prints through its own
     * toString, for example "csiCqiReport=[1, 2]".
     */
    @Override
    public String toString() {
        return "CellSignalStrengthReport{"
                + "sourceClass=" + this.sourceClass + ", "
                + "asuLevel=" + this.asuLevel + ", "
                + "dbm=" + this.dbm + ", "
                + "level=" + this.level + ", "
                + "strengthString=" + this.strengthString + ", "
                + "bitErrorRate=" + this.bitErrorRate + ", "
                + "cdmaDbm=" + this.cdmaDbm + ", "
                + "cdmaEcio=" + this.cdmaEcio + ", "
                + "cdmaLevel=" + this.cdmaLevel + ", "
                + "csiCqiTableIndex=" + this.csiCqiTableIndex + ", "
                + "csiCqiReport=" + this.csiCqiReport + ", "
                + "rsrpBoost=" + this.rsrpBoost + ", "
                + "csiRsrp=" + this.csiRsrp + ", "
                + "csiRsrq=" + this.csiRsrq + ", "
                + "csiSinr=" + this.csiSinr + ", "
                + "cqi=" + this.cqi + ", "
                + "cqiTableIndex=" + this.cqiTableIndex + ", "
                + "evdoDbm=" + this.evdoDbm + ", "
                + "evdoEcio=" + this.evdoEcio + ", "
                + "evdoLevel=" + this.evdoLevel + ", "
                + "evdoSnr=" + this.evdoSnr + ", "
                + "ecNo=" + this.ecNo + ", "
                + "rsrp=" + this.rsrp + ", "
                + "rscp=" + this.rscp + ", "
                + "rsrq=" + this.rsrq + ", "
                + "rssi=" + this.rssi + ", "
                + "rssnr=" + this.rssnr + ", "
                + "signalStrength=" + this.signalStrength + ", "
                + "ssRsrp=" + this.ssRsrp + ", "
                + "ssRsrq=" + this.ssRsrq + ", "
                + "ssSinr=" + this.ssSinr + ", "
                + "timingAdvance=" + this.timingAdvance
                + "}";
    }

    /**
     * A mutable builder where each setter stores its value and returns this for chaining. Setting
     * a property twice keeps the last value. build() does not reset anything, so a builder can
     * produce several equal values or be changed and built again.
     */
    static class Builder extends CellSignalStrengthReport.Builder {
        private String sourceClass;
        /**
         * The three required ints are held boxed so that null can mean "never set", which build()
         * detects. A primitive field would default to 0 and hide a missing value.
         */
        private Integer asuLevel;
        private Integer dbm;
        private Integer level;
        private String strengthString;
        private Integer bitErrorRate;
        private Integer cdmaDbm;
        private Integer cdmaEcio;
        private Integer cdmaLevel;
        private Integer csiCqiTableIndex;
        private List<Integer> csiCqiReport;
        private Integer rsrpBoost;
        private Integer csiRsrp;
        private Integer csiRsrq;
        private Integer csiSinr;
        private Integer cqi;
        private Integer cqiTableIndex;
        private Integer evdoDbm;
        private Integer evdoEcio;
        private Integer evdoLevel;
        private Integer evdoSnr;
        private Integer ecNo;
        private Integer rsrp;
        private Integer rscp;
        private Integer rsrq;
        private Integer rssi;
        private Integer rssnr;
        private Integer signalStrength;
        private Integer ssRsrp;
        private Integer ssRsrq;
        private Integer ssSinr;
        private Integer timingAdvance;

        /**
         * Rejecting null here surfaces the error at the faulty call rather than later in build().
         * Never calling this setter is still caught by build().
         */
        @Override
        public CellSignalStrengthReport.Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * The int is boxed on assignment, so once set this property counts as present for build(),
         * even when the value is 0.
         */
        @Override
        public CellSignalStrengthReport.Builder setAsuLevel(int asuLevel) {
            this.asuLevel = asuLevel;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setDbm(int dbm) {
            this.dbm = dbm;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setStrengthString(String strengthString) {
            this.strengthString = strengthString;
            return this;
        }

        /**
         * Optional setters accept null, which clears a value set earlier, so build() then stores
         * null for that property.
         */
        @Override
        public CellSignalStrengthReport.Builder setBitErrorRate(Integer bitErrorRate) {
            this.bitErrorRate = bitErrorRate;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCdmaDbm(Integer cdmaDbm) {
            this.cdmaDbm = cdmaDbm;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCdmaEcio(Integer cdmaEcio) {
            this.cdmaEcio = cdmaEcio;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCdmaLevel(Integer cdmaLevel) {
            this.cdmaLevel = cdmaLevel;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCsiCqiTableIndex(Integer csiCqiTableIndex) {
            this.csiCqiTableIndex = csiCqiTableIndex;
            return this;
        }

        /**
         * Stores the caller's list reference as given, and build() passes that same reference on.
         */
        @Override
        public CellSignalStrengthReport.Builder setCsiCqiReport(List<Integer> csiCqiReport) {
            this.csiCqiReport = csiCqiReport;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setRsrpBoost(Integer rsrpBoost) {
            this.rsrpBoost = rsrpBoost;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCsiRsrp(Integer csiRsrp) {
            this.csiRsrp = csiRsrp;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCsiRsrq(Integer csiRsrq) {
            this.csiRsrq = csiRsrq;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCsiSinr(Integer csiSinr) {
            this.csiSinr = csiSinr;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCqi(Integer cqi) {
            this.cqi = cqi;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setCqiTableIndex(Integer cqiTableIndex) {
            this.cqiTableIndex = cqiTableIndex;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setEvdoDbm(Integer evdoDbm) {
            this.evdoDbm = evdoDbm;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setEvdoEcio(Integer evdoEcio) {
            this.evdoEcio = evdoEcio;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setEvdoLevel(Integer evdoLevel) {
            this.evdoLevel = evdoLevel;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setEvdoSnr(Integer evdoSnr) {
            this.evdoSnr = evdoSnr;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setEcNo(Integer ecNo) {
            this.ecNo = ecNo;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setRsrp(Integer rsrp) {
            this.rsrp = rsrp;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setRscp(Integer rscp) {
            this.rscp = rscp;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setRsrq(Integer rsrq) {
            this.rsrq = rsrq;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setRssi(Integer rssi) {
            this.rssi = rssi;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setRssnr(Integer rssnr) {
            this.rssnr = rssnr;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setSsRsrp(Integer ssRsrp) {
            this.ssRsrp = ssRsrp;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setSsRsrq(Integer ssRsrq) {
            this.ssRsrq = ssRsrq;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setSsSinr(Integer ssSinr) {
            this.ssSinr = ssSinr;
            return this;
        }

        @Override
        public CellSignalStrengthReport.Builder setTimingAdvance(Integer timingAdvance) {
            this.timingAdvance = timingAdvance;
            return this;
        }

        /**
         * Validates only presence, not ranges. Any int, including negatives, is accepted.
         */
        @Override
        public CellSignalStrengthReport build() {
            // Collects the name of every missing required property, each with a leading space, so
            // one failure reports all gaps. For example, with only sourceClass and dbm set,
            // missing ends up as " asuLevel level".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.asuLevel == null) {
                missing += " asuLevel";
            }
            if (this.dbm == null) {
                missing += " dbm";
            }
            if (this.level == null) {
                missing += " level";
            }
            // The leading spaces make the message read "Missing required properties: asuLevel
            // level".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow field order. The checks above ensure that the four required values
            // are non-null when they are passed on.
            return new AutoValue_CellSignalStrengthReport(sourceClass, asuLevel, dbm, level, strengthString, bitErrorRate, cdmaDbm, cdmaEcio, cdmaLevel, csiCqiTableIndex, csiCqiReport, rsrpBoost, csiRsrp, csiRsrq, csiSinr, cqi, cqiTableIndex, evdoDbm, evdoEcio, evdoLevel, evdoSnr, ecNo, rsrp, rscp, rsrq, rssi, rssnr, signalStrength, ssRsrp, ssRsrq, ssSinr, timingAdvance);
        }
    }
}
