/*
 * Holds an immutable snapshot of five nullable subscription ids and counts plus a required source
 * class, and converts it to and from JSON. Builder collects values in any order, and its build is
 * the only caller of the private constructor; build checks that sourceClass was set. equals and
 * hashCode use all six values, so two reports with matching values act as the same map key. The
 * Gson adapter writes through the accessors and reads back through the builder returned by
 * SubscriptionManagerReport3.builder().
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The value class of SubscriptionManagerReport3 (AutoValue form) with its builder and Gson adapter:
 * the source class under "class", each id and count under its accessor's name, nulls left out.
 */
final class AutoValue_SubscriptionManagerReport3 extends SubscriptionManagerReport3 {

    /**
     * Non-null in every instance made by Builder, which rejects null and refuses to build without
     * it.
     */
    private final String sourceClass;
    /**
     * The five Integer fields may be null when the builder never received a value for them.
     */
    @Nullable private final Integer defaultDataId;
    @Nullable private final Integer defaultSmsId;
    @Nullable private final Integer defaultVoiceId;
    @Nullable private final Integer activeCount;
    @Nullable private final Integer subscriptionCount;

    /**
     * Private, so instances come from Builder.build. The constructor stores its arguments without
     * checks.
     */
    private AutoValue_SubscriptionManagerReport3(String sourceClass, @Nullable Integer defaultDataId, @Nullable Integer defaultSmsId, @Nullable Integer defaultVoiceId, @Nullable Integer activeCount, @Nullable Integer subscriptionCount) {
        this.sourceClass = sourceClass;
        this.defaultDataId = defaultDataId;
        this.defaultSmsId = defaultSmsId;
        this.defaultVoiceId = defaultVoiceId;
        this.activeCount = activeCount;
        this.subscriptionCount = subscriptionCount;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Nullable
    @Override
    public Integer defaultDataId() {
        return defaultDataId;
    }

    @Nullable
    @Override
    public Integer defaultSmsId() {
        return defaultSmsId;
    }

    @Nullable
    @Override
    public Integer defaultVoiceId() {
        return defaultVoiceId;
    }

    @Nullable
    @Override
    public Integer activeCount() {
        return activeCount;
    }

    @Nullable
    @Override
    public Integer subscriptionCount() {
        return subscriptionCount;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example defaultDataId=null.
        return "SubscriptionManagerReport3{"
                + "sourceClass=" + sourceClass + ", "
                + "defaultDataId=" + defaultDataId + ", "
                + "defaultSmsId=" + defaultSmsId + ", "
                + "defaultVoiceId=" + defaultVoiceId + ", "
                + "activeCount=" + activeCount + ", "
                + "subscriptionCount=" + subscriptionCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SubscriptionManagerReport3, not only this class, and compares through the
        // accessors. Objects.equals treats two null fields as equal.
        if (o instanceof SubscriptionManagerReport3) {
            SubscriptionManagerReport3 that = (SubscriptionManagerReport3) o;
            return java.util.Objects.equals(sourceClass, that.getSourceClass())
                    && java.util.Objects.equals(defaultDataId, that.defaultDataId())
                    && java.util.Objects.equals(defaultSmsId, that.defaultSmsId())
                    && java.util.Objects.equals(defaultVoiceId, that.defaultVoiceId())
                    && java.util.Objects.equals(activeCount, that.activeCount())
                    && java.util.Objects.equals(subscriptionCount, that.subscriptionCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow
        // wraps. Null fields contribute 0, so with only sourceClass set, h is (1000003 ^ s)
        // multiplied by 1000003 five more times, where s is the string's hash. Equal fields always
        // give equal hashes, which keeps this consistent with equals.
        h = h * 1000003 ^ java.util.Objects.hashCode(sourceClass);
        h = h * 1000003 ^ java.util.Objects.hashCode(defaultDataId);
        h = h * 1000003 ^ java.util.Objects.hashCode(defaultSmsId);
        h = h * 1000003 ^ java.util.Objects.hashCode(defaultVoiceId);
        h = h * 1000003 ^ java.util.Objects.hashCode(activeCount);
        h = h * 1000003 ^ java.util.Objects.hashCode(subscriptionCount);
        return h;
    }

    /**
     * Every field starts null and each setter overwrites. build may be called more than once, and
     * each call takes a snapshot of the current values.
     */
    static final class Builder extends SubscriptionManagerReport3.Builder {
        private String sourceClass;
        private Integer defaultDataId;
        private Integer defaultSmsId;
        private Integer defaultVoiceId;
        private Integer activeCount;
        private Integer subscriptionCount;

        @Override
        public SubscriptionManagerReport3.Builder setSourceClass(String sourceClass) {
            // Null is rejected at set time with NullPointerException, so sourceClass can only be
            // null in build if this setter was never called.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public SubscriptionManagerReport3.Builder setDefaultDataId(@Nullable Integer val) {
            // Null is accepted and clears any earlier value.
            this.defaultDataId = val;
            return this;
        }

        @Override
        public SubscriptionManagerReport3.Builder setDefaultSmsId(@Nullable Integer val) {
            this.defaultSmsId = val;
            return this;
        }

        @Override
        public SubscriptionManagerReport3.Builder setDefaultVoiceId(@Nullable Integer val) {
            this.defaultVoiceId = val;
            return this;
        }

        @Override
        public SubscriptionManagerReport3.Builder setActiveCount(@Nullable Integer val) {
            this.activeCount = val;
            return this;
        }

        @Override
        public SubscriptionManagerReport3.Builder setSubscriptionCount(@Nullable Integer val) {
            this.subscriptionCount = val;
            return this;
        }

        @Override
        public SubscriptionManagerReport3 build() {
            // A missing sourceClass throws IllegalStateException, while the five Integer values
            // may stay null.
            if (sourceClass == null) {
                throw new IllegalStateException("Missing required properties: sourceClass");
            }
            return new AutoValue_SubscriptionManagerReport3(sourceClass, defaultDataId, defaultSmsId, defaultVoiceId, activeCount, subscriptionCount);
        }
    }

    static final class GsonTypeAdapter extends TypeAdapter<SubscriptionManagerReport3> {

        /**
         * The adapter holds no state, and the Gson argument is not kept.
         */
        GsonTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter out, SubscriptionManagerReport3 report) throws IOException {
            if (report == null) {
                out.nullValue();
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("class", report.getSourceClass());
            // Null accessor values become JSON null entries through addProperty, and the writer's
            // serializeNulls setting decides whether they appear.
            json.addProperty("defaultDataId", report.defaultDataId());
            json.addProperty("defaultSmsId", report.defaultSmsId());
            json.addProperty("defaultVoiceId", report.defaultVoiceId());
            json.addProperty("activeCount", report.activeCount());
            json.addProperty("subscriptionCount", report.subscriptionCount());
            Streams.write(json, out);
        }

        @Override
        public SubscriptionManagerReport3 read(JsonReader in) throws IOException {
            // An empty stream parses to JSON null and yields null, as does a literal null.
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            // A missing "class" throws NullPointerException before build, and a JSON null there
            // throws UnsupportedOperationException from getAsString.
            return SubscriptionManagerReport3.builder()
                    .setSourceClass(json.get("class").getAsString())
                    .setDefaultDataId(integer(json, "defaultDataId"))
                    .setDefaultSmsId(integer(json, "defaultSmsId"))
                    .setDefaultVoiceId(integer(json, "defaultVoiceId"))
                    .setActiveCount(integer(json, "activeCount"))
                    .setSubscriptionCount(integer(json, "subscriptionCount"))
                    .build();
        }

        /**
         * A missing key or a JSON null gives null. Otherwise getAsInt applies, so "4" parses to 4
         * and 4.8 truncates to 4.
         */
        private static Integer integer(JsonObject json, String name) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsInt();
        }
    }
}
