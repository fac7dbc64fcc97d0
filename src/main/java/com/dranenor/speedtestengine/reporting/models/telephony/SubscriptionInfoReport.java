/*
 * Implements SubscriptionInfoReport2 as an immutable value plus a builder that enforces required
 * properties. The Builder gathers values in boxed fields where null means not yet set. build()
 * names every required property still null and throws IllegalStateException if there are any;
 * otherwise it passes all nineteen values to the AutoValue_SubscriptionInfoReport constructor. The
 * constructor here rejects a null sourceClass or carrierName and keeps every value in a final
 * field. equals(), hashCode() and toString() walk the same nineteen fields in the same order, and
 * equals() reads the other object through SubscriptionInfoReport2 accessors, so another
 * implementation of that type with equal values counts as equal.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private and abstract; instances come from Builder.build(), which creates an
 * AutoValue_SubscriptionInfoReport.
 */
abstract class SubscriptionInfoReport extends SubscriptionInfoReport2 {

    /**
     * Only sourceClass and carrierName are null-checked, because equals() and hashCode() call
     * methods on them without a guard. The other String and Boolean parameters may be null and are
     * handled field by field there. Primitive parameters cannot be null, so the required ints and
     * booleans need no check.
     */
    SubscriptionInfoReport(String sourceClass, int subscriptionId, String iccId, int simSlotIndex, String displayName, String carrierName, int dataRoaming, int mcc, int mnc, String countryIso, boolean networkRoaming, boolean hidden, Boolean defaultDataSubscription, Boolean defaultSmsSubscription, Boolean defaultVoiceSubscription, Boolean embedded, String mccString, String mncString, Boolean activeDataSubscription) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.subscriptionId = subscriptionId;
        this.iccId = iccId;
        this.simSlotIndex = simSlotIndex;
        this.displayName = displayName;
        if (carrierName == null) {
            throw new NullPointerException("Null carrierName");
        }
        this.carrierName = carrierName;
        this.dataRoaming = dataRoaming;
        this.mcc = mcc;
        this.mnc = mnc;
        this.countryIso = countryIso;
        this.networkRoaming = networkRoaming;
        this.hidden = hidden;
        this.defaultDataSubscription = defaultDataSubscription;
        this.defaultSmsSubscription = defaultSmsSubscription;
        this.defaultVoiceSubscription = defaultVoiceSubscription;
        this.embedded = embedded;
        this.mccString = mccString;
        this.mncString = mncString;
        this.activeDataSubscription = activeDataSubscription;
    }

    /**
     * Primitive fields hold the required numbers and flags; the boxed and String fields other than
     * sourceClass and carrierName may be null.
     */
    private final String sourceClass;
    private final int subscriptionId;
    private final String iccId;
    private final int simSlotIndex;
    private final String displayName;
    private final String carrierName;
    private final int dataRoaming;
    private final int mcc;
    private final int mnc;
    private final String countryIso;
    private final boolean networkRoaming;
    private final boolean hidden;
    private final Boolean defaultDataSubscription;
    private final Boolean defaultSmsSubscription;
    private final Boolean defaultVoiceSubscription;
    private final Boolean embedded;
    /**
     * mccString and mncString are kept apart from the int mcc and mnc; nothing here checks that
     * the two forms agree.
     */
    private final String mccString;
    private final String mncString;
    private final Boolean activeDataSubscription;

    /**
     * Class name
     *
     * @return current value of class name
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        // @SerializedName("class") makes Gson write and read this value under the JSON key class
        // instead of sourceClass.
        return this.sourceClass;
    }

    @Override
    public Boolean activeDataSubscription() {
        return this.activeDataSubscription;
    }

    /**
     * Accepts any SubscriptionInfoReport2 and compares each field: == for primitives, equals() for
     * objects, with two nulls counting as a match. sourceClass and carrierName skip the null guard
     * because the constructor forbids null on this side; if the other side returns null,
     * String.equals() just yields false. The && chain stops at the first differing field.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-cut: comparing a report with itself skips all nineteen field checks.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false without a separate
        // null check.
        if (o instanceof SubscriptionInfoReport2) {
            SubscriptionInfoReport2 that = (SubscriptionInfoReport2) o;
            return (this.sourceClass.equals(that.getSourceClass()))
                    && (this.subscriptionId == that.subscriptionId())
                    && ((this.iccId == null) ? (that.iccId() == null) : this.iccId.equals(that.iccId()))
                    && (this.simSlotIndex == that.simSlotIndex())
                    && ((this.displayName == null) ? (that.displayName() == null) : this.displayName.equals(that.displayName()))
                    && (this.carrierName.equals(that.carrierName()))
                    && (this.dataRoaming == that.dataRoaming())
                    && (this.mcc == that.mcc())
                    && (this.mnc == that.mnc())
                    && ((this.countryIso == null) ? (that.countryIso() == null) : this.countryIso.equals(that.countryIso()))
                    && (this.networkRoaming == that.networkRoaming())
                    && (this.hidden == that.hidden())
                    && ((this.defaultDataSubscription == null) ? (that.defaultDataSubscription() == null) : this.defaultDataSubscription.equals(that.defaultDataSubscription()))
                    && ((this.defaultSmsSubscription == null) ? (that.defaultSmsSubscription() == null) : this.defaultSmsSubscription.equals(that.defaultSmsSubscription()))
                    && ((this.defaultVoiceSubscription == null) ? (that.defaultVoiceSubscription() == null) : this.defaultVoiceSubscription.equals(that.defaultVoiceSubscription()))
                    && ((this.embedded == null) ? (that.embedded() == null) : this.embedded.equals(that.embedded()))
                    && ((this.mccString == null) ? (that.mccString() == null) : this.mccString.equals(that.mccString()))
                    && ((this.mncString == null) ? (that.mncString() == null) : this.mncString.equals(that.mncString()))
                    && ((this.activeDataSubscription == null) ? (that.activeDataSubscription() == null) : this.activeDataSubscription.equals(that.activeDataSubscription()));
        }
        return false;
    }

    @Override
    public String carrierName() {
        return this.carrierName;
    }

    @Override
    public String displayName() {
        return this.displayName;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in equals() order, multiplies by 1000003 and XORs in
        // that field's hash, so equal reports always hash alike; the int arithmetic wraps on
        // overflow without error. A null field contributes 0 and an int field its own value, e.g.
        // subscriptionId 7 XORs in 7.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceClass.hashCode();
        h *= 1000003;
        h ^= this.subscriptionId;
        h *= 1000003;
        h ^= (this.iccId == null) ? 0 : this.iccId.hashCode();
        h *= 1000003;
        h ^= this.simSlotIndex;
        h *= 1000003;
        h ^= (this.displayName == null) ? 0 : this.displayName.hashCode();
        h *= 1000003;
        h ^= this.carrierName.hashCode();
        h *= 1000003;
        h ^= this.dataRoaming;
        h *= 1000003;
        h ^= this.mcc;
        h *= 1000003;
        h ^= this.mnc;
        h *= 1000003;
        h ^= (this.countryIso == null) ? 0 : this.countryIso.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode()
        // returns, so the primitive flags mix in just as the boxed ones below do.
        h ^= this.networkRoaming ? 1231 : 1237;
        h *= 1000003;
        h ^= this.hidden ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.defaultDataSubscription == null) ? 0 : this.defaultDataSubscription.hashCode();
        h *= 1000003;
        h ^= (this.defaultSmsSubscription == null) ? 0 : this.defaultSmsSubscription.hashCode();
        h *= 1000003;
        h ^= (this.defaultVoiceSubscription == null) ? 0 : this.defaultVoiceSubscription.hashCode();
        h *= 1000003;
        h ^= (this.embedded == null) ? 0 : this.embedded.hashCode();
        h *= 1000003;
        h ^= (this.mccString == null) ? 0 : this.mccString.hashCode();
        h *= 1000003;
        h ^= (this.mncString == null) ? 0 : this.mncString.hashCode();
        h *= 1000003;
        h ^= (this.activeDataSubscription == null) ? 0 : this.activeDataSubscription.hashCode();
        return h;
    }

    @Override
    public int simSlotIndex() {
        return this.simSlotIndex;
    }

    @Override
    public int dataRoaming() {
        return this.dataRoaming;
    }

    @Override
    public Boolean defaultDataSubscription() {
        return this.defaultDataSubscription;
    }

    @Override
    public String mccString() {
        return this.mccString;
    }

    @Override
    public Boolean defaultSmsSubscription() {
        return this.defaultSmsSubscription;
    }

    @Override
    public Boolean defaultVoiceSubscription() {
        return this.defaultVoiceSubscription;
    }

    @Override
    public String iccId() {
        return this.iccId;
    }

    @Override
    public Boolean embedded() {
        return this.embedded;
    }

    @Override
    public String mncString() {
        return this.mncString;
    }

    @Override
    public boolean hidden() {
        return this.hidden;
    }

    @Override
    public int mnc() {
        return this.mnc;
    }

    @Override
    public String countryIso() {
        return this.countryIso;
    }

    @Override
    public boolean networkRoaming() {
        return this.networkRoaming;
    }

    @Override
    public int mcc() {
        return this.mcc;
    }

    @Override
    public int subscriptionId() {
        return this.subscriptionId;
    }

    /**
     * Prints all nineteen fields as name=value pairs in declaration order under the label
     * SubscriptionInfoReport, with nulls printed as null, e.g.
     * SubscriptionInfoReport{sourceClass=A, subscriptionId=1, iccId=null, ...}.
     */
    @Override
    public String toString() {
        return "SubscriptionInfoReport{"
                + "sourceClass=" + this.sourceClass
                + ", "
                + "subscriptionId=" + this.subscriptionId
                + ", "
                + "iccId=" + this.iccId
                + ", "
                + "simSlotIndex=" + this.simSlotIndex
                + ", "
                + "displayName=" + this.displayName
                + ", "
                + "carrierName=" + this.carrierName
                + ", "
                + "dataRoaming=" + this.dataRoaming
                + ", "
                + "mcc=" + this.mcc
                + ", "
                + "mnc=" + this.mnc
                + ", "
                + "countryIso=" + this.countryIso
                + ", "
                + "networkRoaming=" + this.networkRoaming
                + ", "
                + "hidden=" + this.hidden
                + ", "
                + "defaultDataSubscription=" + this.defaultDataSubscription
                + ", "
                + "defaultSmsSubscription=" + this.defaultSmsSubscription
                + ", "
                + "defaultVoiceSubscription=" + this.defaultVoiceSubscription
                + ", "
                + "embedded=" + this.embedded
                + ", "
                + "mccString=" + this.mccString
                + ", "
                + "mncString=" + this.mncString
                + ", "
                + "activeDataSubscription=" + this.activeDataSubscription
                + "}";
    }

    /**
     * Every builder field is boxed, even those behind int and boolean properties, so null can mean
     * not yet set. Setters overwrite earlier values and return this for chaining, and the builder
     * can build again after further changes.
     */
    static class Builder extends SubscriptionInfoReport2.Builder {
        private String sourceClass;
        private Integer subscriptionId;
        private String iccId;
        private Integer simSlotIndex;
        private String displayName;
        private String carrierName;
        private Integer dataRoaming;
        private Integer mcc;
        private Integer mnc;
        private String countryIso;
        private Boolean networkRoaming;
        private Boolean hidden;
        private Boolean defaultDataSubscription;
        private Boolean defaultSmsSubscription;
        private Boolean defaultVoiceSubscription;
        private Boolean embedded;
        private String mccString;
        private String mncString;
        private Boolean activeDataSubscription;

        /**
         * activeDataSubscription is optional: build() never checks it, so it may be left unset.
         */
        @Override
        public SubscriptionInfoReport2.Builder setActiveDataSubscription(Boolean activeDataSubscription) {
            this.activeDataSubscription = activeDataSubscription;
            return this;
        }

        /**
         * Only sourceClass, subscriptionId, simSlotIndex, carrierName, dataRoaming, mcc, mnc,
         * networkRoaming and hidden are required; the other ten may stay null. Example: with only
         * sourceClass and carrierName set, missing becomes " subscriptionId simSlotIndex
         * dataRoaming mcc mnc networkRoaming hidden" and the exception message reads "Missing
         * required properties: subscriptionId simSlotIndex dataRoaming mcc mnc networkRoaming
         * hidden".
         */
        @Override
        public SubscriptionInfoReport2 build() {
            // Each missing name is appended with a leading space, which separates the names from
            // each other and from the colon in the message.
            String missing = "";
            // sourceClass and carrierName are checked even though their setters reject null,
            // because a setter that was never called leaves the field null.
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.subscriptionId == null) {
                missing += " subscriptionId";
            }
            if (this.simSlotIndex == null) {
                missing += " simSlotIndex";
            }
            if (this.carrierName == null) {
                missing += " carrierName";
            }
            if (this.dataRoaming == null) {
                missing += " dataRoaming";
            }
            if (this.mcc == null) {
                missing += " mcc";
            }
            if (this.mnc == null) {
                missing += " mnc";
            }
            if (this.networkRoaming == null) {
                missing += " networkRoaming";
            }
            if (this.hidden == null) {
                missing += " hidden";
            }
            // Throwing here, before the constructor call, means the unboxing below never meets a
            // null required Integer or Boolean. Without it, build() would fail with a bare
            // NullPointerException instead of naming the missing properties.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Required Integer and Boolean values are unboxed into the int and boolean constructor
            // parameters; optional Booleans and Strings pass through unchanged, possibly null.
            return new AutoValue_SubscriptionInfoReport(
                    this.sourceClass,
                    this.subscriptionId,
                    this.iccId,
                    this.simSlotIndex,
                    this.displayName,
                    this.carrierName,
                    this.dataRoaming,
                    this.mcc,
                    this.mnc,
                    this.countryIso,
                    this.networkRoaming,
                    this.hidden,
                    this.defaultDataSubscription,
                    this.defaultSmsSubscription,
                    this.defaultVoiceSubscription,
                    this.embedded,
                    this.mccString,
                    this.mncString,
                    this.activeDataSubscription);
        }

        @Override
        public SubscriptionInfoReport2.Builder setCarrierName(String carrierName) {
            // Rejects null at once, so a null carrierName fails at the caller's setter call rather
            // than surfacing later as missing in build().
            if (carrierName == null) {
                throw new NullPointerException("Null carrierName");
            }
            this.carrierName = carrierName;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setCountryIso(String countryIso) {
            this.countryIso = countryIso;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setDataRoaming(int dataRoaming) {
            // The int is boxed into the builder field, so any value, 0 included, marks dataRoaming
            // as set for build().
            this.dataRoaming = dataRoaming;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setDefaultDataSubscription(Boolean defaultDataSubscription) {
            this.defaultDataSubscription = defaultDataSubscription;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setDefaultSmsSubscription(Boolean defaultSmsSubscription) {
            this.defaultSmsSubscription = defaultSmsSubscription;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setDefaultVoiceSubscription(Boolean defaultVoiceSubscription) {
            this.defaultVoiceSubscription = defaultVoiceSubscription;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setEmbedded(Boolean embedded) {
            this.embedded = embedded;
            return this;
        }

        /**
         * Takes a primitive boolean, so hidden cannot be set to null; once set, build() counts it
         * as present whatever its value, false included.
         */
        @Override
        public SubscriptionInfoReport2.Builder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setIccId(String iccId) {
            // iccId is optional and accepts null; equals() treats a null iccId as matching only
            // another null.
            this.iccId = iccId;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setMcc(int mcc) {
            this.mcc = mcc;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setMccString(String mccString) {
            this.mccString = mccString;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setMnc(int mnc) {
            this.mnc = mnc;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setMncString(String mncString) {
            this.mncString = mncString;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setNetworkRoaming(boolean networkRoaming) {
            this.networkRoaming = networkRoaming;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setSimSlotIndex(int simSlotId) {
            this.simSlotIndex = simSlotId;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setSubscriptionId(int subscriptionId) {
            this.subscriptionId = subscriptionId;
            return this;
        }

        @Override
        public SubscriptionInfoReport2.Builder setSourceClass(String sourceClass) {
            // Same early null rejection as setCarrierName(), for the other property that equals()
            // and hashCode() use without a guard.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
