/*
 * Holds one record of many integer and boolean readings plus a class name, a text, a source string
 * and a timestamp, whose fields are fixed once built. A caller fills the Builder through chained
 * setters and then calls build(). That method checks that every required property was set before
 * handing the builder to the private constructor. GsonTypeAdapter.write reads the getters and
 * emits one JSON object. GsonTypeAdapter.read walks an object's members, feeds each value into a
 * fresh Builder and finishes with build(), so decoded JSON passes the same required-property
 * checks as a report built by hand.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * The value, builder and Gson adapter of SignalStrengthReport: the source class, the primitive raw
 * values, serializedText, source and timestamp are required, the others may be null. JSON keys are
 * the property names (the source class under "class", serializedText under "toString"); nulls are
 * left out.
 */
final class AutoValue_SignalStrengthReport extends SignalStrengthReport {

    /**
     * Fields mirror the builder one for one and are never reassigned after construction; the boxed
     * Integer and Boolean fields hold the optional readings, where null means the value was never
     * supplied.
     */
    private final String sourceClass;
    private final Integer gsmDbm;
    private final Integer cdmaDbm;
    private final Integer cdmaEcio;
    private final Integer lteRsrq;
    private final Integer gsmBitErrorRate;
    private final Integer lteSignalStrength;
    private final Integer lteRsrp;
    private final Integer lteRssi;
    private final Integer tdscdmaDbm;
    private final Integer tdscdmaRscp;
    private final Integer lteEarfcn;
    private final Integer tdscdmaBitErrorRate;
    private final Integer tdscdmaAsuLevel;
    private final Boolean isNrConnected;
    private final Integer nrArfcn;
    private final Integer nrSsSinr;
    private final Integer nrCsiRsrp;
    private final Integer nrSsRsrp;
    private final Integer gsmRssi;
    private final Integer wcdmaDbm;
    private final Integer wcdmaEcio;
    /**
     * The int fields, and the boolean isGsm below, hold required properties; they always receive a
     * value because build() refuses to call the constructor while their boxed builder counterparts
     * are still unset.
     */
    private final int cdmaDbmRaw;
    private final int evdoEcioRaw;
    private final Integer evdoDbm;
    private final Integer evdoEcio;
    private final int evdoDbmRaw;
    private final int evdoEcioRaw2;
    private final int evdoSnrRaw;
    private final boolean isGsm;
    private final Integer evdoSnr;
    private final int gsmBitErrorRateRaw;
    private final int gsmSignalStrengthRaw;
    private final Integer lteRssn;
    private final Integer lteRssnr;
    private final Integer lteCqi;
    private final String serializedText;
    private final String source;
    private final Date timestamp;

    /**
     * Reached only from Builder.build(), after every required field has been checked. Assigning
     * the builder's boxed Integer and Boolean values to the int and boolean fields unboxes them,
     * and that unboxing would throw NullPointerException if a required value were still null.
     */
    private AutoValue_SignalStrengthReport(Builder builder) {
        this.sourceClass = builder.sourceClass;
        this.gsmDbm = builder.gsmDbm;
        this.cdmaDbm = builder.cdmaDbm;
        this.cdmaEcio = builder.cdmaEcio;
        this.lteRsrq = builder.lteRsrq;
        this.gsmBitErrorRate = builder.gsmBitErrorRate;
        this.lteSignalStrength = builder.lteSignalStrength;
        this.lteRsrp = builder.lteRsrp;
        this.lteRssi = builder.lteRssi;
        this.tdscdmaDbm = builder.tdscdmaDbm;
        this.tdscdmaRscp = builder.tdscdmaRscp;
        this.lteEarfcn = builder.lteEarfcn;
        this.tdscdmaBitErrorRate = builder.tdscdmaBitErrorRate;
        this.tdscdmaAsuLevel = builder.tdscdmaAsuLevel;
        this.isNrConnected = builder.isNrConnected;
        this.nrArfcn = builder.nrArfcn;
        this.nrSsSinr = builder.nrSsSinr;
        this.nrCsiRsrp = builder.nrCsiRsrp;
        this.nrSsRsrp = builder.nrSsRsrp;
        this.gsmRssi = builder.gsmRssi;
        this.wcdmaDbm = builder.wcdmaDbm;
        this.wcdmaEcio = builder.wcdmaEcio;
        this.cdmaDbmRaw = builder.cdmaDbmRaw;
        this.evdoEcioRaw = builder.evdoEcioRaw;
        this.evdoDbm = builder.evdoDbm;
        this.evdoEcio = builder.evdoEcio;
        this.evdoDbmRaw = builder.evdoDbmRaw;
        this.evdoEcioRaw2 = builder.evdoEcioRaw2;
        this.evdoSnrRaw = builder.evdoSnrRaw;
        this.isGsm = builder.isGsm;
        this.evdoSnr = builder.evdoSnr;
        this.gsmBitErrorRateRaw = builder.gsmBitErrorRateRaw;
        this.gsmSignalStrengthRaw = builder.gsmSignalStrengthRaw;
        this.lteRssn = builder.lteRssn;
        this.lteRssnr = builder.lteRssnr;
        this.lteCqi = builder.lteCqi;
        this.serializedText = builder.serializedText;
        this.source = builder.source;
        this.timestamp = builder.timestamp;
    }

    /**
     * Never null for a report made by build(), since setSourceClass rejects null and build()
     * rejects an unset value.
     */
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    /**
     * Returns null when the value was never set on the builder or arrived as JSON null; the same
     * holds for every getter marked Nullable below.
     */
    @Override
    @Nullable
    public Integer gsmDbm() {
        return gsmDbm;
    }

    @Override
    @Nullable
    public Integer cdmaDbm() {
        return cdmaDbm;
    }

    @Override
    @Nullable
    public Integer cdmaEcio() {
        return cdmaEcio;
    }

    @Override
    @Nullable
    public Integer lteRsrq() {
        return lteRsrq;
    }

    @Override
    @Nullable
    public Integer gsmBitErrorRate() {
        return gsmBitErrorRate;
    }

    @Override
    @Nullable
    public Integer lteSignalStrength() {
        return lteSignalStrength;
    }

    @Override
    @Nullable
    public Integer lteRsrp() {
        return lteRsrp;
    }

    @Override
    @Nullable
    public Integer lteRssi() {
        return lteRssi;
    }

    @Override
    @Nullable
    public Integer tdscdmaDbm() {
        return tdscdmaDbm;
    }

    @Override
    @Nullable
    public Integer tdscdmaRscp() {
        return tdscdmaRscp;
    }

    @Override
    @Nullable
    public Integer lteEarfcn() {
        return lteEarfcn;
    }

    @Override
    @Nullable
    public Integer tdscdmaBitErrorRate() {
        return tdscdmaBitErrorRate;
    }

    @Override
    @Nullable
    public Integer tdscdmaAsuLevel() {
        return tdscdmaAsuLevel;
    }

    /**
     * Boxed, so it has three states: true, false, or null when unset; write() omits the key in the
     * null case.
     */
    @Override
    @Nullable
    public Boolean isNrConnected() {
        return isNrConnected;
    }

    @Override
    @Nullable
    public Integer nrArfcn() {
        return nrArfcn;
    }

    @Override
    @Nullable
    public Integer nrSsSinr() {
        return nrSsSinr;
    }

    @Override
    @Nullable
    public Integer nrCsiRsrp() {
        return nrCsiRsrp;
    }

    @Override
    @Nullable
    public Integer nrSsRsrp() {
        return nrSsRsrp;
    }

    @Override
    @Nullable
    public Integer gsmRssi() {
        return gsmRssi;
    }

    @Override
    @Nullable
    public Integer wcdmaDbm() {
        return wcdmaDbm;
    }

    @Override
    @Nullable
    public Integer wcdmaEcio() {
        return wcdmaEcio;
    }

    /**
     * The raw getters return primitives, so unlike the Nullable getters they always carry a value,
     * and write() emits them without a null check.
     */
    @Override
    public int cdmaDbmRaw() {
        return cdmaDbmRaw;
    }

    @Override
    public int evdoEcioRaw() {
        return evdoEcioRaw;
    }

    @Override
    @Nullable
    public Integer evdoDbm() {
        return evdoDbm;
    }

    @Override
    @Nullable
    public Integer evdoEcio() {
        return evdoEcio;
    }

    @Override
    public int evdoDbmRaw() {
        return evdoDbmRaw;
    }

    @Override
    public int evdoEcioRaw2() {
        return evdoEcioRaw2;
    }

    @Override
    public int evdoSnrRaw() {
        return evdoSnrRaw;
    }

    /**
     * Always true or false; a report cannot be built without setIsGsm having been called.
     */
    @Override
    public boolean isGsm() {
        return isGsm;
    }

    @Override
    @Nullable
    public Integer evdoSnr() {
        return evdoSnr;
    }

    @Override
    public int gsmBitErrorRateRaw() {
        return gsmBitErrorRateRaw;
    }

    @Override
    public int gsmSignalStrengthRaw() {
        return gsmSignalStrengthRaw;
    }

    @Override
    @Nullable
    public Integer lteRssn() {
        return lteRssn;
    }

    @Override
    @Nullable
    public Integer lteRssnr() {
        return lteRssnr;
    }

    @Override
    @Nullable
    public Integer lteCqi() {
        return lteCqi;
    }

    /**
     * Non-null for a built report, though an empty string passes the setter's check.
     */
    @Override
    public String serializedText() {
        return serializedText;
    }

    @Override
    public String source() {
        return source;
    }

    /**
     * Returns the same Date object that was passed to setTimestamp. Its JSON form depends on the
     * Date adapter of the Gson instance given to GsonTypeAdapter.
     */
    @Override
    public Date timestamp() {
        return timestamp;
    }

    /**
     * Every field starts as null, and build() treats null as "not set", so only the setters can
     * satisfy the required checks. build() may be called more than once, and each call makes a new
     * report from the builder's current values.
     */
    static final class Builder extends SignalStrengthReport.Builder {
        private String sourceClass;
        private Integer gsmDbm;
        private Integer cdmaDbm;
        private Integer cdmaEcio;
        private Integer lteRsrq;
        private Integer gsmBitErrorRate;
        private Integer lteSignalStrength;
        private Integer lteRsrp;
        private Integer lteRssi;
        private Integer tdscdmaDbm;
        private Integer tdscdmaRscp;
        private Integer lteEarfcn;
        private Integer tdscdmaBitErrorRate;
        private Integer tdscdmaAsuLevel;
        private Boolean isNrConnected;
        private Integer nrArfcn;
        private Integer nrSsSinr;
        private Integer nrCsiRsrp;
        private Integer nrSsRsrp;
        private Integer gsmRssi;
        private Integer wcdmaDbm;
        private Integer wcdmaEcio;
        /**
         * Required primitive properties are stored boxed so that null can stand for "never set"; a
         * plain int field would default to 0, and build() could then not tell an omitted value
         * from a real zero.
         */
        private Integer cdmaDbmRaw;
        private Integer evdoEcioRaw;
        private Integer evdoDbm;
        private Integer evdoEcio;
        private Integer evdoDbmRaw;
        private Integer evdoEcioRaw2;
        private Integer evdoSnrRaw;
        /**
         * Boxed for the same reason as the raw Integer fields, so build() can tell "never set"
         * apart from false.
         */
        private Boolean isGsm;
        private Integer evdoSnr;
        private Integer gsmBitErrorRateRaw;
        private Integer gsmSignalStrengthRaw;
        private Integer lteRssn;
        private Integer lteRssnr;
        private Integer lteCqi;
        private String serializedText;
        private String source;
        private Date timestamp;

        /**
         * Required reference setters fail at once with NullPointerException, so a null never
         * reaches build(); calling a setter again replaces the earlier value.
         */
        @Override
        public SignalStrengthReport.Builder setSourceClass(String value) {
            if (value == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = value;
            return this;
        }

        /**
         * Nullable setters accept null, which clears any value set before. No range check is made,
         * so any integer the caller passes, negative or not, is stored as is.
         */
        @Override
        public SignalStrengthReport.Builder setGsmDbm(@Nullable Integer value) {
            this.gsmDbm = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setCdmaDbm(@Nullable Integer value) {
            this.cdmaDbm = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setCdmaEcio(@Nullable Integer value) {
            this.cdmaEcio = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteRsrq(@Nullable Integer value) {
            this.lteRsrq = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setGsmBitErrorRate(@Nullable Integer value) {
            this.gsmBitErrorRate = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteSignalStrength(@Nullable Integer value) {
            this.lteSignalStrength = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteRsrp(@Nullable Integer value) {
            this.lteRsrp = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteRssi(@Nullable Integer value) {
            this.lteRssi = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setTdscdmaDbm(@Nullable Integer value) {
            this.tdscdmaDbm = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setTdscdmaRscp(@Nullable Integer value) {
            this.tdscdmaRscp = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteEarfcn(@Nullable Integer value) {
            this.lteEarfcn = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setTdscdmaBitErrorRate(@Nullable Integer value) {
            this.tdscdmaBitErrorRate = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setTdscdmaAsuLevel(@Nullable Integer value) {
            this.tdscdmaAsuLevel = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setIsNrConnected(@Nullable Boolean value) {
            this.isNrConnected = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setNrArfcn(@Nullable Integer value) {
            this.nrArfcn = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setNrSsSinr(@Nullable Integer value) {
            this.nrSsSinr = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setNrCsiRsrp(@Nullable Integer value) {
            this.nrCsiRsrp = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setNrSsRsrp(@Nullable Integer value) {
            this.nrSsRsrp = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setGsmRssi(@Nullable Integer value) {
            this.gsmRssi = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setWcdmaDbm(@Nullable Integer value) {
            this.wcdmaDbm = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setWcdmaEcio(@Nullable Integer value) {
            this.wcdmaEcio = value;
            return this;
        }

        /**
         * Takes a primitive int and autoboxes it, so after this call the field is non-null and
         * build() counts it as set even for 0. For example, setCdmaDbmRaw(0) stores Integer 0, and
         * cdmaDbmRaw no longer appears in build()'s missing list.
         */
        @Override
        public SignalStrengthReport.Builder setCdmaDbmRaw(int value) {
            this.cdmaDbmRaw = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoEcioRaw(int value) {
            this.evdoEcioRaw = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoDbm(@Nullable Integer value) {
            this.evdoDbm = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoEcio(@Nullable Integer value) {
            this.evdoEcio = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoDbmRaw(int value) {
            this.evdoDbmRaw = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoEcioRaw2(int value) {
            this.evdoEcioRaw2 = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoSnrRaw(int value) {
            this.evdoSnrRaw = value;
            return this;
        }

        /**
         * As with the int setters, setIsGsm(false) marks the property as set; only never calling
         * it leaves isGsm missing.
         */
        @Override
        public SignalStrengthReport.Builder setIsGsm(boolean value) {
            this.isGsm = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setEvdoSnr(@Nullable Integer value) {
            this.evdoSnr = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setGsmBitErrorRateRaw(int value) {
            this.gsmBitErrorRateRaw = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setGsmSignalStrengthRaw(int value) {
            this.gsmSignalStrengthRaw = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteRssn(@Nullable Integer value) {
            this.lteRssn = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteRssnr(@Nullable Integer value) {
            this.lteRssnr = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setLteCqi(@Nullable Integer value) {
            this.lteCqi = value;
            return this;
        }

        /**
         * Rejects null but accepts any other string.
         */
        @Override
        public SignalStrengthReport.Builder setSerializedText(String value) {
            if (value == null) {
                throw new NullPointerException("Null serializedText");
            }
            this.serializedText = value;
            return this;
        }

        @Override
        public SignalStrengthReport.Builder setSource(String value) {
            if (value == null) {
                throw new NullPointerException("Null source");
            }
            this.source = value;
            return this;
        }

        /**
         * Stores the Date reference it is given; the constructor passes that same reference to the
         * report.
         */
        @Override
        public SignalStrengthReport.Builder setTimestamp(Date value) {
            if (value == null) {
                throw new NullPointerException("Null timestamp");
            }
            this.timestamp = value;
            return this;
        }

        /**
         * Collects every unset required property before failing, so one exception names all of
         * them rather than only the first. The Nullable properties are not checked at all.
         */
        @Override
        public SignalStrengthReport build() {
            // Each missing name is appended with a leading space. If only source and timestamp
            // were left unset, the message reads "Missing required properties: source timestamp".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.cdmaDbmRaw == null) {
                missing += " cdmaDbmRaw";
            }
            if (this.evdoEcioRaw == null) {
                missing += " evdoEcioRaw";
            }
            if (this.evdoDbmRaw == null) {
                missing += " evdoDbmRaw";
            }
            if (this.evdoEcioRaw2 == null) {
                missing += " evdoEcioRaw2";
            }
            if (this.evdoSnrRaw == null) {
                missing += " evdoSnrRaw";
            }
            if (this.isGsm == null) {
                missing += " isGsm";
            }
            if (this.gsmBitErrorRateRaw == null) {
                missing += " gsmBitErrorRateRaw";
            }
            if (this.gsmSignalStrengthRaw == null) {
                missing += " gsmSignalStrengthRaw";
            }
            if (this.serializedText == null) {
                missing += " serializedText";
            }
            if (this.source == null) {
                missing += " source";
            }
            if (this.timestamp == null) {
                missing += " timestamp";
            }
            // An empty accumulator means every check above passed.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The only place the private constructor runs, which is what lets it unbox without its
            // own null checks.
            return new AutoValue_SignalStrengthReport(this);
        }
    }

    /**
     * Turns a report into one JSON object and back, delegating each value to the adapter the
     * supplied Gson returns for String, Integer, Boolean or Date; number and date formatting
     * therefore follow that Gson's configuration.
     */
    static final class GsonTypeAdapter extends TypeAdapter<SignalStrengthReport> {
        /**
         * Supplies the value adapters on every write and read; the adapter keeps no other state
         * between calls.
         */
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, SignalStrengthReport object) throws IOException {
            // A null report is written as JSON null, which read() turns back into null.
            if (object == null) {
                out.nullValue();
                return;
            }
            // Keys are written in a fixed order, but read() does not depend on that order.
            out.beginObject();
            // Properties that are null are left out instead of being written as null. This check
            // also covers the required getters, so an implementation returning null there produces
            // an object without that key, and read() would then fail in build().
            if (object.getSourceClass() != null) {
                out.name("class");
                gson.getAdapter(String.class).write(out, object.getSourceClass());
            }
            if (object.gsmDbm() != null) {
                out.name("gsmDbm");
                gson.getAdapter(Integer.class).write(out, object.gsmDbm());
            }
            if (object.cdmaDbm() != null) {
                out.name("cdmaDbm");
                gson.getAdapter(Integer.class).write(out, object.cdmaDbm());
            }
            if (object.cdmaEcio() != null) {
                out.name("cdmaEcio");
                gson.getAdapter(Integer.class).write(out, object.cdmaEcio());
            }
            if (object.lteRsrq() != null) {
                out.name("lteRsrq");
                gson.getAdapter(Integer.class).write(out, object.lteRsrq());
            }
            if (object.gsmBitErrorRate() != null) {
                out.name("gsmBitErrorRate");
                gson.getAdapter(Integer.class).write(out, object.gsmBitErrorRate());
            }
            if (object.lteSignalStrength() != null) {
                out.name("lteSignalStrength");
                gson.getAdapter(Integer.class).write(out, object.lteSignalStrength());
            }
            if (object.lteRsrp() != null) {
                out.name("lteRsrp");
                gson.getAdapter(Integer.class).write(out, object.lteRsrp());
            }
            if (object.lteRssi() != null) {
                out.name("lteRssi");
                gson.getAdapter(Integer.class).write(out, object.lteRssi());
            }
            if (object.tdscdmaDbm() != null) {
                out.name("tdscdmaDbm");
                gson.getAdapter(Integer.class).write(out, object.tdscdmaDbm());
            }
            if (object.tdscdmaRscp() != null) {
                out.name("tdscdmaRscp");
                gson.getAdapter(Integer.class).write(out, object.tdscdmaRscp());
            }
            if (object.lteEarfcn() != null) {
                out.name("lteEarfcn");
                gson.getAdapter(Integer.class).write(out, object.lteEarfcn());
            }
            if (object.tdscdmaBitErrorRate() != null) {
                out.name("tdscdmaBitErrorRate");
                gson.getAdapter(Integer.class).write(out, object.tdscdmaBitErrorRate());
            }
            if (object.tdscdmaAsuLevel() != null) {
                out.name("tdscdmaAsuLevel");
                gson.getAdapter(Integer.class).write(out, object.tdscdmaAsuLevel());
            }
            if (object.isNrConnected() != null) {
                out.name("isNrConnected");
                gson.getAdapter(Boolean.class).write(out, object.isNrConnected());
            }
            if (object.nrArfcn() != null) {
                out.name("nrArfcn");
                gson.getAdapter(Integer.class).write(out, object.nrArfcn());
            }
            if (object.nrSsSinr() != null) {
                out.name("nrSsSinr");
                gson.getAdapter(Integer.class).write(out, object.nrSsSinr());
            }
            if (object.nrCsiRsrp() != null) {
                out.name("nrCsiRsrp");
                gson.getAdapter(Integer.class).write(out, object.nrCsiRsrp());
            }
            if (object.nrSsRsrp() != null) {
                out.name("nrSsRsrp");
                gson.getAdapter(Integer.class).write(out, object.nrSsRsrp());
            }
            if (object.gsmRssi() != null) {
                out.name("gsmRssi");
                gson.getAdapter(Integer.class).write(out, object.gsmRssi());
            }
            if (object.wcdmaDbm() != null) {
                out.name("wcdmaDbm");
                gson.getAdapter(Integer.class).write(out, object.wcdmaDbm());
            }
            if (object.wcdmaEcio() != null) {
                out.name("wcdmaEcio");
                gson.getAdapter(Integer.class).write(out, object.wcdmaEcio());
            }
            // Primitive properties are written every time, autoboxed for the Integer adapter, so a
            // value of 0 appears as 0 rather than being omitted.
            out.name("cdmaDbmRaw");
            gson.getAdapter(Integer.class).write(out, object.cdmaDbmRaw());
            out.name("evdoEcioRaw");
            gson.getAdapter(Integer.class).write(out, object.evdoEcioRaw());
            if (object.evdoDbm() != null) {
                out.name("evdoDbm");
                gson.getAdapter(Integer.class).write(out, object.evdoDbm());
            }
            if (object.evdoEcio() != null) {
                out.name("evdoEcio");
                gson.getAdapter(Integer.class).write(out, object.evdoEcio());
            }
            out.name("evdoDbmRaw");
            gson.getAdapter(Integer.class).write(out, object.evdoDbmRaw());
            out.name("evdoEcioRaw2");
            gson.getAdapter(Integer.class).write(out, object.evdoEcioRaw2());
            out.name("evdoSnrRaw");
            gson.getAdapter(Integer.class).write(out, object.evdoSnrRaw());
            // isGsm goes through the Boolean adapter and is always present as true or false.
            out.name("isGsm");
            gson.getAdapter(Boolean.class).write(out, object.isGsm());
            if (object.evdoSnr() != null) {
                out.name("evdoSnr");
                gson.getAdapter(Integer.class).write(out, object.evdoSnr());
            }
            out.name("gsmBitErrorRateRaw");
            gson.getAdapter(Integer.class).write(out, object.gsmBitErrorRateRaw());
            out.name("gsmSignalStrengthRaw");
            gson.getAdapter(Integer.class).write(out, object.gsmSignalStrengthRaw());
            if (object.lteRssn() != null) {
                out.name("lteRssn");
                gson.getAdapter(Integer.class).write(out, object.lteRssn());
            }
            if (object.lteRssnr() != null) {
                out.name("lteRssnr");
                gson.getAdapter(Integer.class).write(out, object.lteRssnr());
            }
            if (object.lteCqi() != null) {
                out.name("lteCqi");
                gson.getAdapter(Integer.class).write(out, object.lteCqi());
            }
            // serializedText is written under the key "toString", and read() maps that key back.
            if (object.serializedText() != null) {
                out.name("toString");
                gson.getAdapter(String.class).write(out, object.serializedText());
            }
            if (object.source() != null) {
                out.name("source");
                gson.getAdapter(String.class).write(out, object.source());
            }
            // Encoded by whatever Date adapter the Gson instance provides, so reading it back
            // needs a Gson configured the same way.
            if (object.timestamp() != null) {
                out.name("timestamp");
                gson.getAdapter(Date.class).write(out, object.timestamp());
            }
            // Closes the object opened above; beginObject and endObject must stay paired or the
            // writer throws.
            out.endObject();
        }

        /**
         * Accepts members in any order, skips members that are null or unknown, and leaves all
         * validation to build().
         */
        @Override
        public SignalStrengthReport read(JsonReader in) throws IOException {
            // A top-level JSON null is consumed and yields null without creating a builder.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A new builder per call, so no values carry over from an earlier read.
            Builder builder = new Builder();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null member is consumed and skipped, so its builder field stays unset. For a
                // required property, such as "source": null, this ends in IllegalStateException
                // from build() rather than NullPointerException from setSource.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Duplicate keys are not rejected; the later value overwrites the earlier one
                // because the setters only assign, so {"lteRsrp":-100,"lteRsrp":-95} yields -95.
                switch (name) {
                    case "class":
                        builder.setSourceClass(gson.getAdapter(String.class).read(in));
                        break;
                    case "gsmDbm":
                        builder.setGsmDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cdmaDbm":
                        builder.setCdmaDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cdmaEcio":
                        builder.setCdmaEcio(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteRsrq":
                        builder.setLteRsrq(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "gsmBitErrorRate":
                        builder.setGsmBitErrorRate(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteSignalStrength":
                        builder.setLteSignalStrength(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteRsrp":
                        builder.setLteRsrp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteRssi":
                        builder.setLteRssi(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "tdscdmaDbm":
                        builder.setTdscdmaDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "tdscdmaRscp":
                        builder.setTdscdmaRscp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteEarfcn":
                        builder.setLteEarfcn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "tdscdmaBitErrorRate":
                        builder.setTdscdmaBitErrorRate(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "tdscdmaAsuLevel":
                        builder.setTdscdmaAsuLevel(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "isNrConnected":
                        builder.setIsNrConnected(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "nrArfcn":
                        builder.setNrArfcn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "nrSsSinr":
                        builder.setNrSsSinr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "nrCsiRsrp":
                        builder.setNrCsiRsrp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "nrSsRsrp":
                        builder.setNrSsRsrp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "gsmRssi":
                        builder.setGsmRssi(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "wcdmaDbm":
                        builder.setWcdmaDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "wcdmaEcio":
                        builder.setWcdmaEcio(gson.getAdapter(Integer.class).read(in));
                        break;
                    // The Integer read here is unboxed to fit the int setter; it is non-null
                    // because the check above already skipped null tokens.
                    case "cdmaDbmRaw":
                        builder.setCdmaDbmRaw(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoEcioRaw":
                        builder.setEvdoEcioRaw(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoDbm":
                        builder.setEvdoDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoEcio":
                        builder.setEvdoEcio(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoDbmRaw":
                        builder.setEvdoDbmRaw(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoEcioRaw2":
                        builder.setEvdoEcioRaw2(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoSnrRaw":
                        builder.setEvdoSnrRaw(gson.getAdapter(Integer.class).read(in));
                        break;
                    // The Boolean is likewise unboxed into setIsGsm, which is safe for the same
                    // reason.
                    case "isGsm":
                        builder.setIsGsm(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "evdoSnr":
                        builder.setEvdoSnr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "gsmBitErrorRateRaw":
                        builder.setGsmBitErrorRateRaw(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "gsmSignalStrengthRaw":
                        builder.setGsmSignalStrengthRaw(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteRssn":
                        builder.setLteRssn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteRssnr":
                        builder.setLteRssnr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lteCqi":
                        builder.setLteCqi(gson.getAdapter(Integer.class).read(in));
                        break;
                    // Maps the "toString" key back to serializedText, matching the key write()
                    // uses.
                    case "toString":
                        builder.setSerializedText(gson.getAdapter(String.class).read(in));
                        break;
                    case "source":
                        builder.setSource(gson.getAdapter(String.class).read(in));
                        break;
                    // Parsed by the Gson instance's Date adapter, which must accept the form that
                    // write() produced with that same instance.
                    case "timestamp":
                        builder.setTimestamp(gson.getAdapter(Date.class).read(in));
                        break;
                    // Unknown keys are consumed with skipValue, which also skips a whole nested
                    // object or array, so extra members do not break parsing.
                    default:
                        in.skipValue();
                }
            }
            // Consumes the closing brace once hasNext() reports no more members.
            in.endObject();
            // If the JSON lacked any required property, build() throws IllegalStateException
            // listing them, and that exception leaves read() as is rather than as an IOException.
            return builder.build();
        }
    }
}
