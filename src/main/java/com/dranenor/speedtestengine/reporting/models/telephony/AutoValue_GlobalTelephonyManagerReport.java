/*
 * Holds one immutable snapshot of device-wide telephony values and moves it between Java and JSON.
 * A caller fills the nested Builder through chained setters in any order, then build() passes the
 * builder to the private constructor, which validates it and copies its values. The nested Gson
 * adapter writes a report as one JSON object and reads it back by feeding each key through a fresh
 * Builder. For reports of this class, a write followed by a read restores the same String, Integer
 * and Boolean values.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The value, builder and Gson adapter of GlobalTelephonyManagerReport2: the source class is required, every other
 * property may be null. JSON keys are the property names (the source class under "class"); nulls
 * are left out.
 */
final class AutoValue_GlobalTelephonyManagerReport extends GlobalTelephonyManagerReport2 {

    /**
     * The only property that is validated: the constructor refuses to create a report while it is
     * null.
     */
    private final String sourceClass;
    private final Integer activeModemCount;
    private final Integer cardIdForDefaultEuicc;
    private final Integer dataActivity;
    private final Boolean dataCapable;
    private final Boolean dataEnabled;
    private final Integer dataNetworkType;
    private final Integer dataState;
    private final Boolean hearingAidCompatibilitySupported;
    /**
     * Stored as the very list object the builder held, so later changes to that list are seen
     * through getInstances().
     */
    private final List<BoundTelephonyManagerReport> instances;
    private final Integer multiSimSupported;
    private final Integer preferredOpportunisticDataSubscription;
    private final Integer simCount;
    private final Boolean smsCapable;
    private final Integer supportedModemCount;
    private final Boolean voiceCapable;
    private final Boolean ttyModeSupported;

    /**
     * Rejects a builder whose sourceClass was never set, or was set to null, with
     * IllegalStateException; every other field is copied whether null or not. Values are copied at
     * this moment, so setters called on the builder afterwards do not change this report, except
     * through the shared instances list.
     */
    private AutoValue_GlobalTelephonyManagerReport(Builder builder) {
        if (builder.sourceClass == null) {
            throw new IllegalStateException("Missing required properties: sourceClass");
        }
        this.sourceClass = builder.sourceClass;
        this.activeModemCount = builder.activeModemCount;
        this.cardIdForDefaultEuicc = builder.cardIdForDefaultEuicc;
        this.dataActivity = builder.dataActivity;
        this.dataCapable = builder.dataCapable;
        this.dataEnabled = builder.dataEnabled;
        this.dataNetworkType = builder.dataNetworkType;
        this.dataState = builder.dataState;
        this.hearingAidCompatibilitySupported = builder.hearingAidCompatibilitySupported;
        this.instances = builder.instances;
        this.multiSimSupported = builder.multiSimSupported;
        this.preferredOpportunisticDataSubscription = builder.preferredOpportunisticDataSubscription;
        this.simCount = builder.simCount;
        this.smsCapable = builder.smsCapable;
        this.supportedModemCount = builder.supportedModemCount;
        this.voiceCapable = builder.voiceCapable;
        this.ttyModeSupported = builder.ttyModeSupported;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public Integer getActiveModemCount() {
        return activeModemCount;
    }

    @Override
    public Integer getCardIdForDefaultEuicc() {
        return cardIdForDefaultEuicc;
    }

    @Override
    public Integer getDataActivity() {
        return dataActivity;
    }

    @Override
    public Boolean isDataCapable() {
        return dataCapable;
    }

    @Override
    public Boolean isDataEnabled() {
        return dataEnabled;
    }

    @Override
    public Integer getDataNetworkType() {
        return dataNetworkType;
    }

    @Override
    public Integer getDataState() {
        return dataState;
    }

    @Override
    public Boolean isHearingAidCompatibilitySupported() {
        return hearingAidCompatibilitySupported;
    }

    @Override
    public Integer getMultiSimSupported() {
        return multiSimSupported;
    }

    @Override
    public Integer getPreferredOpportunisticDataSubscription() {
        return preferredOpportunisticDataSubscription;
    }

    @Override
    public Integer getSimCount() {
        return simCount;
    }

    @Override
    public Boolean isSmsCapable() {
        return smsCapable;
    }

    @Override
    public Integer getSupportedModemCount() {
        return supportedModemCount;
    }

    @Override
    public Boolean isVoiceCapable() {
        return voiceCapable;
    }

    @Override
    public List<BoundTelephonyManagerReport> getInstances() {
        return instances;
    }

    /**
     * Mutable staging area: each setter stores its argument unchanged, null included, and returns
     * this so calls can be chained. Nothing is validated until build(), and setting a property
     * twice keeps the last value.
     */
    static final class Builder extends GlobalTelephonyManagerReport2.Builder {
        private String sourceClass;
        private Integer activeModemCount;
        private Integer cardIdForDefaultEuicc;
        private Integer dataActivity;
        private Boolean dataCapable;
        private Boolean dataEnabled;
        private Integer dataNetworkType;
        private Integer dataState;
        private Boolean hearingAidCompatibilitySupported;
        private List<BoundTelephonyManagerReport> instances;
        private Integer multiSimSupported;
        private Integer preferredOpportunisticDataSubscription;
        private Integer simCount;
        private Boolean smsCapable;
        private Integer supportedModemCount;
        private Boolean voiceCapable;
        private Boolean ttyModeSupported;

        @Override
        public GlobalTelephonyManagerReport2.Builder setSourceClass(String value) {
            this.sourceClass = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setActiveModemCount(Integer value) {
            this.activeModemCount = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setCardIdForDefaultEuicc(Integer value) {
            this.cardIdForDefaultEuicc = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataActivity(Integer value) {
            this.dataActivity = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataCapable(Boolean value) {
            this.dataCapable = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataEnabled(Boolean value) {
            this.dataEnabled = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataNetworkType(Integer value) {
            this.dataNetworkType = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setDataState(Integer value) {
            this.dataState = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setHearingAidCompatibilitySupported(Boolean value) {
            this.hearingAidCompatibilitySupported = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setInstances(List<BoundTelephonyManagerReport> value) {
            this.instances = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setMultiSimSupported(Integer value) {
            this.multiSimSupported = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setPreferredOpportunisticDataSubscription(Integer value) {
            this.preferredOpportunisticDataSubscription = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setSimCount(Integer value) {
            this.simCount = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setSmsCapable(Boolean value) {
            this.smsCapable = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setSupportedModemCount(Integer value) {
            this.supportedModemCount = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setVoiceCapable(Boolean value) {
            this.voiceCapable = value;
            return this;
        }

        @Override
        public GlobalTelephonyManagerReport2.Builder setTtyModeSupported(Boolean value) {
            this.ttyModeSupported = value;
            return this;
        }

        /**
         * Each call makes a new report from the current values, so one builder can produce several
         * reports; it throws IllegalStateException while sourceClass is null.
         */
        @Override
        public GlobalTelephonyManagerReport2 build() {
            return new AutoValue_GlobalTelephonyManagerReport(this);
        }
    }

    /**
     * Converts reports to and from JSON objects through the Gson instance it was made with, which
     * handles every property value, including the nested reports in instances.
     */
    static final class GsonTypeAdapter extends TypeAdapter<GlobalTelephonyManagerReport2> {
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, GlobalTelephonyManagerReport2 report) throws IOException {
            // A null report is written as JSON null, which read() turns back into null.
            if (report == null) {
                out.nullValue();
                return;
            }
            // The object is built as a tree first, so put() can drop absent properties before
            // anything reaches the writer.
            JsonObject json = new JsonObject();
            put(json, "class", report.getSourceClass());
            // Fields are read directly from this class, so a GlobalTelephonyManagerReport2 of any
            // other class is written with only its "class" key.
            if (report instanceof AutoValue_GlobalTelephonyManagerReport) {
                AutoValue_GlobalTelephonyManagerReport value = (AutoValue_GlobalTelephonyManagerReport) report;
                put(json, "activeModemCount", value.activeModemCount);
                put(json, "cardIdForDefaultEuicc", value.cardIdForDefaultEuicc);
                put(json, "dataActivity", value.dataActivity);
                put(json, "dataCapable", value.dataCapable);
                put(json, "dataEnabled", value.dataEnabled);
                put(json, "dataNetworkType", value.dataNetworkType);
                put(json, "dataState", value.dataState);
                put(json, "hearingAidCompatibilitySupported", value.hearingAidCompatibilitySupported);
                put(json, "instances", value.instances);
                put(json, "multiSimSupported", value.multiSimSupported);
                put(json, "preferredOpportunisticDataSubscription", value.preferredOpportunisticDataSubscription);
                put(json, "simCount", value.simCount);
                put(json, "smsCapable", value.smsCapable);
                put(json, "supportedModemCount", value.supportedModemCount);
                put(json, "voiceCapable", value.voiceCapable);
                put(json, "ttyModeSupported", value.ttyModeSupported);
            }
            Streams.write(json, out);
        }

        /**
         * Adds the property only when it is non-null, serialized by Gson from the value's runtime
         * class. For example, a simCount of 2 becomes "simCount": 2, while a null simCount leaves
         * no key, which get() later reads back as null.
         */
        private void put(JsonObject json, String name, Object value) {
            if (value != null) {
                json.add(name, gson.toJsonTree(value));
            }
        }

        @Override
        public GlobalTelephonyManagerReport2 read(JsonReader in) throws IOException {
            // Reads one complete JSON value from the stream; getAsJsonObject() below throws
            // IllegalStateException for anything that is neither null nor an object, such as an
            // array.
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            // Each key is looked up independently, so key order in the input does not matter and
            // unknown keys are ignored, and a missing "class" makes build() throw. For example,
            // {"class":"X","simCount":2} yields sourceClass "X", simCount 2 and every other
            // property null.
            Builder builder = new Builder();
            builder.setSourceClass(this.<String>get(json, "class", String.class));
            builder.setActiveModemCount(this.<Integer>get(json, "activeModemCount", Integer.class));
            builder.setCardIdForDefaultEuicc(this.<Integer>get(json, "cardIdForDefaultEuicc", Integer.class));
            builder.setDataActivity(this.<Integer>get(json, "dataActivity", Integer.class));
            builder.setDataCapable(this.<Boolean>get(json, "dataCapable", Boolean.class));
            builder.setDataEnabled(this.<Boolean>get(json, "dataEnabled", Boolean.class));
            builder.setDataNetworkType(this.<Integer>get(json, "dataNetworkType", Integer.class));
            builder.setDataState(this.<Integer>get(json, "dataState", Integer.class));
            builder.setHearingAidCompatibilitySupported(this.<Boolean>get(json, "hearingAidCompatibilitySupported", Boolean.class));
            // The anonymous TypeToken captures the full generic type, so Gson builds each list
            // element as a BoundTelephonyManagerReport.
            builder.setInstances(this.<List<BoundTelephonyManagerReport>>get(json, "instances", new TypeToken<List<BoundTelephonyManagerReport>>() {}.getType()));
            builder.setMultiSimSupported(this.<Integer>get(json, "multiSimSupported", Integer.class));
            builder.setPreferredOpportunisticDataSubscription(this.<Integer>get(json, "preferredOpportunisticDataSubscription", Integer.class));
            builder.setSimCount(this.<Integer>get(json, "simCount", Integer.class));
            builder.setSmsCapable(this.<Boolean>get(json, "smsCapable", Boolean.class));
            builder.setSupportedModemCount(this.<Integer>get(json, "supportedModemCount", Integer.class));
            builder.setVoiceCapable(this.<Boolean>get(json, "voiceCapable", Boolean.class));
            builder.setTtyModeSupported(this.<Boolean>get(json, "ttyModeSupported", Boolean.class));
            return builder.build();
        }

        /**
         * Returns null for both an absent key and an explicit JSON null, so the two cannot be told
         * apart after reading. Otherwise Gson converts the element to the given type and throws
         * when its shape does not fit, such as an object where a Boolean is expected.
         */
        private <T> T get(JsonObject json, String name, Type type) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : gson.<T>fromJson(value, type);
        }
    }
}
