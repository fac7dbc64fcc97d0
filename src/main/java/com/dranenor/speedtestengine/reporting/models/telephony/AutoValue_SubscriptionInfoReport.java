/*
 * Converts subscription reports to and from JSON for Gson. write copies the source class and each
 * accessor value into a JsonObject tree, then streams the tree out. read parses one JSON value,
 * returns null for JSON null, and otherwise feeds each property into a builder before calling
 * build. Both sides use the same key strings, so renaming a key on one side alone breaks round
 * trips.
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
 * The subscription report with its Gson adapter: the source class under "class" and each value
 * under its accessor's name; nulls are left out.
 */
final class AutoValue_SubscriptionInfoReport extends SubscriptionInfoReport {

    /**
     * Hands every value straight to the superclass in the same order. Several neighbours share a
     * type (the ints such as mcc and mnc, and the Boolean flags), so a swapped argument would
     * still compile and silently exchange two fields.
     */
    AutoValue_SubscriptionInfoReport(String sourceClass, int subscriptionId, String iccId, int simSlotIndex, String displayName, String carrierName, int dataRoaming, int mcc, int mnc, String countryIso, boolean networkRoaming, boolean hidden, Boolean defaultDataSubscription, Boolean defaultSmsSubscription, Boolean defaultVoiceSubscription, Boolean embedded, String mccString, String mncString, Boolean activeDataSubscription) {
        super(sourceClass, subscriptionId, iccId, simSlotIndex, displayName, carrierName, dataRoaming, mcc, mnc, countryIso, networkRoaming, hidden, defaultDataSubscription, defaultSmsSubscription, defaultVoiceSubscription, embedded, mccString, mncString, activeDataSubscription);
    }

    static final class GsonTypeAdapter extends TypeAdapter<SubscriptionInfoReport2> {

        GsonTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter out, SubscriptionInfoReport2 report) throws IOException {
            // A null report is written as JSON null instead of reaching getSourceClass and
            // throwing.
            if (report == null) {
                out.nullValue();
                return;
            }
            // Building a tree first lets addProperty take the boxed accessors as they are: a null
            // Boolean, String or Integer becomes a JSON null entry without needing its own check.
            JsonObject json = new JsonObject();
            json.addProperty("class", report.getSourceClass());
            json.addProperty("subscriptionId", report.subscriptionId());
            json.addProperty("iccId", report.iccId());
            json.addProperty("simSlotIndex", report.simSlotIndex());
            json.addProperty("displayName", report.displayName());
            json.addProperty("carrierName", report.carrierName());
            json.addProperty("dataRoaming", report.dataRoaming());
            json.addProperty("mcc", report.mcc());
            json.addProperty("mnc", report.mnc());
            json.addProperty("countryIso", report.countryIso());
            json.addProperty("networkRoaming", report.networkRoaming());
            json.addProperty("hidden", report.hidden());
            json.addProperty("defaultDataSubscription", report.defaultDataSubscription());
            json.addProperty("defaultSmsSubscription", report.defaultSmsSubscription());
            json.addProperty("defaultVoiceSubscription", report.defaultVoiceSubscription());
            json.addProperty("embedded", report.embedded());
            json.addProperty("mccString", report.mccString());
            json.addProperty("mncString", report.mncString());
            json.addProperty("activeDataSubscription", report.activeDataSubscription());
            // Streams the finished tree to out in one step. Whether the JSON null entries appear
            // in the text follows the writer's serializeNulls setting.
            Streams.write(json, out);
        }

        @Override
        public SubscriptionInfoReport2 read(JsonReader in) throws IOException {
            // Reads exactly one JSON value. An empty stream also yields JSON null, which the next
            // check turns into a null result.
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            SubscriptionInfoReport2.Builder builder = new SubscriptionInfoReport.Builder();
            // The class, the int and boolean fields and carrierName are read with get(...)
            // directly. A missing key gives null and then a NullPointerException, and a JSON null
            // makes the getAs call throw.
            builder.setSourceClass(json.get("class").getAsString());
            builder.setSubscriptionId(json.get("subscriptionId").getAsInt());
            // Nullable fields go through the helpers below, so a missing key and a JSON null both
            // leave the builder value null.
            builder.setIccId(string(json, "iccId"));
            builder.setSimSlotIndex(json.get("simSlotIndex").getAsInt());
            builder.setDisplayName(string(json, "displayName"));
            builder.setCarrierName(json.get("carrierName").getAsString());
            builder.setDataRoaming(json.get("dataRoaming").getAsInt());
            builder.setMcc(json.get("mcc").getAsInt());
            builder.setMnc(json.get("mnc").getAsInt());
            builder.setCountryIso(string(json, "countryIso"));
            builder.setNetworkRoaming(json.get("networkRoaming").getAsBoolean());
            builder.setHidden(json.get("hidden").getAsBoolean());
            builder.setDefaultDataSubscription(bool(json, "defaultDataSubscription"));
            builder.setDefaultSmsSubscription(bool(json, "defaultSmsSubscription"));
            builder.setDefaultVoiceSubscription(bool(json, "defaultVoiceSubscription"));
            builder.setEmbedded(bool(json, "embedded"));
            builder.setMccString(string(json, "mccString"));
            builder.setMncString(string(json, "mncString"));
            builder.setActiveDataSubscription(bool(json, "activeDataSubscription"));
            return builder.build();
        }

        /**
         * A number primitive comes back as its text, so 310 reads as "310".
         */
        private static String string(JsonObject json, String name) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        /**
         * A string primitive is parsed, so "true" gives true and any other text, such as "yes",
         * gives false.
         */
        private static Boolean bool(JsonObject json, String name) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsBoolean();
        }
    }
}
