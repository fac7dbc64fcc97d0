/*
 * Stores one cell-identity record in immutable fields, with a mutable Builder that gathers the
 * same properties and then passes them, in one long positional argument list, to the
 * AutoValue_CellIdentityReport constructor. A null source class is refused in three places: the
 * constructor, setSourceClass, and build(). No other property is checked, so the lists and the
 * nested group-info report may all be absent. equals, hashCode and toString each walk the fields
 * in declaration order. Adding or removing a property therefore means editing the fields, the
 * constructor, all three of those methods and the Builder together.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;

/**
 * The value and builder of CellIdentityReport: the source class and every primitive value must be
 * set before build(); other values may stay null.
 */
abstract class AutoValue_CellIdentityReport2 extends CellIdentityReport {

    /**
     * The only field that can never be null, because the constructor throws before assigning
     * anything when it is.
     */
    private final String sourceClass;
    private final Integer earfcn;
    private final Integer lac;
    private final Integer latitude;
    private final Integer longitude;
    private final Integer mcc;
    private final String mccString;
    private final Integer mnc;
    private final String mncString;
    private final String mobileNetworkOperator;
    private final Long nci;
    private final Integer networkId;
    private final Integer nrarfcn;
    private final Integer pci;
    private final Integer psc;
    private final Integer systemId;
    private final Integer tac;
    private final Integer uarfcn;
    /**
     * Kept as whatever List object the caller passed, so its contents and equality depend on that
     * list.
     */
    private final List<String> additionalPlmns;
    private final Integer arfcn;
    private final List<Integer> bands;
    private final Integer bandwidth;
    private final Integer basestationId;
    private final Integer signalStrength;
    private final Integer ci;
    private final Integer cid;
    private final ClosedSubscriberGroupInfoReport closedSubscriberGroupInfo;
    private final Integer cpid;

    /**
     * Abstract, so it runs only through a subclass constructor. Arguments are stored strictly by
     * position. Neighbours of the same type, such as latitude and longitude or ci and cid, would
     * silently swap if a caller passed them in the wrong order, and the compiler cannot catch
     * that.
     */
    AutoValue_CellIdentityReport2(String sourceClass, Integer earfcn, Integer lac, Integer latitude, Integer longitude, Integer mcc, String mccString, Integer mnc, String mncString, String mobileNetworkOperator, Long nci, Integer networkId, Integer nrarfcn, Integer pci, Integer psc, Integer systemId, Integer tac, Integer uarfcn, List<String> additionalPlmns, Integer arfcn, List<Integer> bands, Integer bandwidth, Integer basestationId, Integer signalStrength, Integer ci, Integer cid, ClosedSubscriberGroupInfoReport closedSubscriberGroupInfo, Integer cpid) {
        // Checked before any assignment, so a null source class fails with NullPointerException
        // and leaves no partly built object.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.earfcn = earfcn;
        this.lac = lac;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mcc = mcc;
        this.mccString = mccString;
        this.mnc = mnc;
        this.mncString = mncString;
        this.mobileNetworkOperator = mobileNetworkOperator;
        this.nci = nci;
        this.networkId = networkId;
        this.nrarfcn = nrarfcn;
        this.pci = pci;
        this.psc = psc;
        this.systemId = systemId;
        this.tac = tac;
        this.uarfcn = uarfcn;
        // Both lists are stored as the very objects passed in, not copies. A caller that later
        // changes its list also changes what this report returns, compares and hashes.
        this.additionalPlmns = additionalPlmns;
        this.arfcn = arfcn;
        this.bands = bands;
        this.bandwidth = bandwidth;
        this.basestationId = basestationId;
        this.signalStrength = signalStrength;
        this.ci = ci;
        this.cid = cid;
        this.closedSubscriberGroupInfo = closedSubscriberGroupInfo;
        this.cpid = cpid;
    }

    /**
     * This getter and those below return the stored field as is. Any property other than
     * sourceClass that was never supplied reads back as null.
     */
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public Integer getEarfcn() {
        return earfcn;
    }

    @Override
    public Integer getLac() {
        return lac;
    }

    @Override
    public Integer getLatitude() {
        return latitude;
    }

    @Override
    public Integer getLongitude() {
        return longitude;
    }

    @Override
    public Integer getMcc() {
        return mcc;
    }

    @Override
    public String getMccString() {
        return mccString;
    }

    @Override
    public Integer getMnc() {
        return mnc;
    }

    @Override
    public String getMncString() {
        return mncString;
    }

    @Override
    public String getMobileNetworkOperator() {
        return mobileNetworkOperator;
    }

    @Override
    public Long getNci() {
        return nci;
    }

    @Override
    public Integer getNetworkId() {
        return networkId;
    }

    @Override
    public Integer getNrarfcn() {
        return nrarfcn;
    }

    @Override
    public Integer getPci() {
        return pci;
    }

    @Override
    public Integer getPsc() {
        return psc;
    }

    @Override
    public Integer getSystemId() {
        return systemId;
    }

    @Override
    public Integer getTac() {
        return tac;
    }

    @Override
    public Integer getUarfcn() {
        return uarfcn;
    }

    /**
     * Returns the same list object held in the field, so changes made through it affect this
     * report's equals, hashCode and toString.
     */
    @Override
    public List<String> getAdditionalPlmns() {
        return additionalPlmns;
    }

    @Override
    public Integer getArfcn() {
        return arfcn;
    }

    @Override
    public List<Integer> getBands() {
        return bands;
    }

    @Override
    public Integer getBandwidth() {
        return bandwidth;
    }

    @Override
    public Integer getBasestationId() {
        return basestationId;
    }

    @Override
    public Integer getSignalStrength() {
        return signalStrength;
    }

    @Override
    public Integer getCi() {
        return ci;
    }

    @Override
    public Integer getCid() {
        return cid;
    }

    @Override
    public ClosedSubscriberGroupInfoReport getClosedSubscriberGroupInfo() {
        return closedSubscriberGroupInfo;
    }

    @Override
    public Integer getCpid() {
        return cpid;
    }

    /**
     * Accepts any CellIdentityReport, not only this class, and reads the other side through its
     * getters. An instance of a different subclass with the same values therefore counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test and yields false without throwing.
        if (!(o instanceof CellIdentityReport)) {
            return false;
        }
        CellIdentityReport that = (CellIdentityReport) o;
        // Objects.equals treats two nulls as equal and a null against a value as unequal. The
        // chain stops at the first differing property. Lists are compared element by element
        // through List.equals, so [3, 7] and [7, 3] differ.
        return java.util.Objects.equals(this.sourceClass, that.getSourceClass())
                && java.util.Objects.equals(this.earfcn, that.getEarfcn())
                && java.util.Objects.equals(this.lac, that.getLac())
                && java.util.Objects.equals(this.latitude, that.getLatitude())
                && java.util.Objects.equals(this.longitude, that.getLongitude())
                && java.util.Objects.equals(this.mcc, that.getMcc())
                && java.util.Objects.equals(this.mccString, that.getMccString())
                && java.util.Objects.equals(this.mnc, that.getMnc())
                && java.util.Objects.equals(this.mncString, that.getMncString())
                && java.util.Objects.equals(this.mobileNetworkOperator, that.getMobileNetworkOperator())
                && java.util.Objects.equals(this.nci, that.getNci())
                && java.util.Objects.equals(this.networkId, that.getNetworkId())
                && java.util.Objects.equals(this.nrarfcn, that.getNrarfcn())
                && java.util.Objects.equals(this.pci, that.getPci())
                && java.util.Objects.equals(this.psc, that.getPsc())
                && java.util.Objects.equals(this.systemId, that.getSystemId())
                && java.util.Objects.equals(this.tac, that.getTac())
                && java.util.Objects.equals(this.uarfcn, that.getUarfcn())
                && java.util.Objects.equals(this.additionalPlmns, that.getAdditionalPlmns())
                && java.util.Objects.equals(this.arfcn, that.getArfcn())
                && java.util.Objects.equals(this.bands, that.getBands())
                && java.util.Objects.equals(this.bandwidth, that.getBandwidth())
                && java.util.Objects.equals(this.basestationId, that.getBasestationId())
                && java.util.Objects.equals(this.signalStrength, that.getSignalStrength())
                && java.util.Objects.equals(this.ci, that.getCi())
                && java.util.Objects.equals(this.cid, that.getCid())
                && java.util.Objects.equals(this.closedSubscriberGroupInfo, that.getClosedSubscriberGroupInfo())
                && java.util.Objects.equals(this.cpid, that.getCpid());
    }

    /**
     * Folds every property in declaration order. Each step multiplies the running value by
     * 1000003, then XORs in that property's hash, with a null property contributing 0 through
     * Objects.hashCode. Equal objects under equals get the same result because the same fields are
     * used.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // For example, the first step gives 1 * 1000003 = 1000003, which is then XORed with the
        // source class string's hash. Every later step multiplies the whole result again, so
        // position matters and swapped values usually change the hash.
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.sourceClass);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.earfcn);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.lac);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.latitude);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.longitude);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.mcc);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.mccString);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.mnc);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.mncString);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.mobileNetworkOperator);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.nci);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.networkId);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.nrarfcn);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.pci);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.psc);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.systemId);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.tac);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.uarfcn);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.additionalPlmns);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.arfcn);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.bands);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.bandwidth);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.basestationId);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.signalStrength);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.ci);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cid);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.closedSubscriberGroupInfo);
        h *= 1000003;
        h ^= java.util.Objects.hashCode(this.cpid);
        // The multiplications overflow and wrap under Java int arithmetic, so the result stays an
        // int for any input and no value can make this method fail.
        return h;
    }

    /**
     * Prints every field in declaration order, including nulls, which appear as the word null.
     * Lists use their own toString, for example bands=[3, 7].
     */
    @Override
    public String toString() {
        return "CellIdentityReport{"
                + "sourceClass=" + this.sourceClass + ", "
                + "earfcn=" + this.earfcn + ", "
                + "lac=" + this.lac + ", "
                + "latitude=" + this.latitude + ", "
                + "longitude=" + this.longitude + ", "
                + "mcc=" + this.mcc + ", "
                + "mccString=" + this.mccString + ", "
                + "mnc=" + this.mnc + ", "
                + "mncString=" + this.mncString + ", "
                + "mobileNetworkOperator=" + this.mobileNetworkOperator + ", "
                + "nci=" + this.nci + ", "
                + "networkId=" + this.networkId + ", "
                + "nrarfcn=" + this.nrarfcn + ", "
                + "pci=" + this.pci + ", "
                + "psc=" + this.psc + ", "
                + "systemId=" + this.systemId + ", "
                + "tac=" + this.tac + ", "
                + "uarfcn=" + this.uarfcn + ", "
                + "additionalPlmns=" + this.additionalPlmns + ", "
                + "arfcn=" + this.arfcn + ", "
                + "bands=" + this.bands + ", "
                + "bandwidth=" + this.bandwidth + ", "
                + "basestationId=" + this.basestationId + ", "
                + "signalStrength=" + this.signalStrength + ", "
                + "ci=" + this.ci + ", "
                + "cid=" + this.cid + ", "
                + "closedSubscriberGroupInfo=" + this.closedSubscriberGroupInfo + ", "
                + "cpid=" + this.cpid
                + "}";
    }

    /**
     * Collects the same properties one setter at a time. Each setter returns this builder so calls
     * can be chained. build() reads but never clears the fields, so one builder can produce
     * several reports.
     */
    static class Builder extends CellIdentityReport.Builder {
        /**
         * Stays null until setSourceClass is called; build() relies on that null to detect the
         * missing requirement.
         */
        private String sourceClass;
        private Integer earfcn;
        private Integer lac;
        private Integer latitude;
        private Integer longitude;
        private Integer mcc;
        private String mccString;
        private Integer mnc;
        private String mncString;
        private String mobileNetworkOperator;
        private Long nci;
        private Integer networkId;
        private Integer nrarfcn;
        private Integer pci;
        private Integer psc;
        private Integer systemId;
        private Integer tac;
        private Integer uarfcn;
        private List<String> additionalPlmns;
        private Integer arfcn;
        private List<Integer> bands;
        private Integer bandwidth;
        private Integer basestationId;
        private Integer signalStrength;
        private Integer ci;
        private Integer cid;
        private ClosedSubscriberGroupInfoReport closedSubscriberGroupInfo;
        private Integer cpid;

        /**
         * Fails fast on null, so a null source class reaches build() only when this setter was
         * never called at all.
         */
        @Override
        public CellIdentityReport.Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * This and the other plain setters accept null and overwrite the earlier value, which lets
         * a caller clear a property it set before.
         */
        @Override
        public CellIdentityReport.Builder setEarfcn(Integer earfcn) {
            this.earfcn = earfcn;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setLac(Integer lac) {
            this.lac = lac;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setLatitude(Integer latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setLongitude(Integer longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setMcc(Integer mcc) {
            this.mcc = mcc;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setMccString(String mccString) {
            this.mccString = mccString;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setMnc(Integer mnc) {
            this.mnc = mnc;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setMncString(String mncString) {
            this.mncString = mncString;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setMobileNetworkOperator(String mobileNetworkOperator) {
            this.mobileNetworkOperator = mobileNetworkOperator;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setNci(Long nci) {
            this.nci = nci;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setNetworkId(Integer networkId) {
            this.networkId = networkId;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setNrarfcn(Integer nrarfcn) {
            this.nrarfcn = nrarfcn;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setPci(Integer pci) {
            this.pci = pci;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setPsc(Integer psc) {
            this.psc = psc;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setSystemId(Integer systemId) {
            this.systemId = systemId;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setTac(Integer tac) {
            this.tac = tac;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setUarfcn(Integer uarfcn) {
            this.uarfcn = uarfcn;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy, and build() passes that same reference on.
         */
        @Override
        public CellIdentityReport.Builder setAdditionalPlmns(List<String> additionalPlmns) {
            this.additionalPlmns = additionalPlmns;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setArfcn(Integer arfcn) {
            this.arfcn = arfcn;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setBands(List<Integer> bands) {
            this.bands = bands;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setBandwidth(Integer bandwidth) {
            this.bandwidth = bandwidth;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setBasestationId(Integer basestationId) {
            this.basestationId = basestationId;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setCi(Integer ci) {
            this.ci = ci;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setCid(Integer cid) {
            this.cid = cid;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setClosedSubscriberGroupInfo(ClosedSubscriberGroupInfoReport closedSubscriberGroupInfo) {
            this.closedSubscriberGroupInfo = closedSubscriberGroupInfo;
            return this;
        }

        @Override
        public CellIdentityReport.Builder setCpid(Integer cpid) {
            this.cpid = cpid;
            return this;
        }

        /** Records the given class's name as the source class. */
        public CellIdentityReport.Builder setSourceClassFrom(Class<?> sourceClass) {
            // Uses Class.getName(), so String.class gives "java.lang.String" and a nested class
            // gives its binary name with a $ separator. A null Class throws NullPointerException
            // from getName before setSourceClass runs.
            return setSourceClass(sourceClass.getName());
        }

        @Override
        public CellIdentityReport build() {
            // Gathers the name of each unset required property, each prefixed by a space. Only
            // sourceClass is checked, so the text is either empty or " sourceClass".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            // Any gathered name aborts the build; the message then reads "Missing required
            // properties: sourceClass".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes every collected value in the same positional order as the field list.
            // Properties never set go in as null.
            return new AutoValue_CellIdentityReport(sourceClass, earfcn, lac, latitude, longitude, mcc, mccString, mnc, mncString, mobileNetworkOperator, nci, networkId, nrarfcn, pci, psc, systemId, tac, uarfcn, additionalPlmns, arfcn, bands, bandwidth, basestationId, signalStrength, ci, cid, closedSubscriberGroupInfo, cpid);
        }
    }
}
