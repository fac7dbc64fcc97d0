/*
 * Converts subscription manager reports to and from JSON for Gson. write puts the source class and
 * five nullable subscription ids into a JsonObject tree and streams it out. read parses one value
 * back, returns null for JSON null, and rebuilds the report through its builder.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The subscription manager report with its Gson adapter: the source class under "class" and each
 * id under its accessor's name; nulls are left out.
 */
final class AutoValue_SubscriptionManagerReport extends SubscriptionManagerReport {

    /**
     * Arguments pass to the superclass in order. All five ids are Integer, so a swap compiles and
     * silently exchanges ids.
     */
    AutoValue_SubscriptionManagerReport(String sourceClass, Integer defaultSubscriptionId, Integer defaultDataSubscriptionId, Integer defaultSmsSubscriptionId, Integer defaultVoiceSubscriptionId, Integer activeDataSubscriptionId) {
        super(sourceClass, defaultSubscriptionId, defaultDataSubscriptionId, defaultSmsSubscriptionId, defaultVoiceSubscriptionId, activeDataSubscriptionId);
    }

    static final class GsonTypeAdapter extends TypeAdapter<SubscriptionManagerReport2> {

        GsonTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter out, SubscriptionManagerReport2 report) throws IOException {
            if (report == null) {
                out.nullValue();
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("class", report.getSourceClass());
            // An unset id gives a JSON null entry from addProperty. Whether that entry appears in
            // the text follows the writer's serializeNulls setting.
            json.addProperty("defaultSubscriptionId", report.defaultSubscriptionId());
            json.addProperty("defaultDataSubscriptionId", report.defaultDataSubscriptionId());
            json.addProperty("defaultSmsSubscriptionId", report.defaultSmsSubscriptionId());
            json.addProperty("defaultVoiceSubscriptionId", report.defaultVoiceSubscriptionId());
            json.addProperty("activeDataSubscriptionId", report.activeDataSubscriptionId());
            Streams.write(json, out);
        }

        @Override
        public SubscriptionManagerReport2 read(JsonReader in) throws IOException {
            JsonElement element = Streams.parse(in);
            // Streams.parse also returns JSON null for an empty stream, so that case reads as null
            // too.
            if (element.isJsonNull()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            // Only "class" is required: a missing key throws NullPointerException before the
            // builder is reached. Every id tolerates absence.
            return SubscriptionManagerReport2.builder()
                    .setSourceClass(json.get("class").getAsString())
                    .setDefaultSubscriptionId(integer(json, "defaultSubscriptionId"))
                    .setDefaultDataSubscriptionId(integer(json, "defaultDataSubscriptionId"))
                    .setDefaultSmsSubscriptionId(integer(json, "defaultSmsSubscriptionId"))
                    .setDefaultVoiceSubscriptionId(integer(json, "defaultVoiceSubscriptionId"))
                    .setActiveDataSubscriptionId(integer(json, "activeDataSubscriptionId"))
                    .build();
        }

        /**
         * A missing key or a JSON null both give null. A fractional number is truncated, so 2.9
         * reads as 2, and a numeric string such as "3" is parsed.
         */
        private static Integer integer(JsonObject json, String name) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsInt();
        }
    }
}
