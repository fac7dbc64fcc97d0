/*
 * Converts display info reports to and from JSON for Gson. write copies the source class and the
 * two nullable network type values into a JsonObject tree and streams it out. read parses one
 * value, returns null for JSON null or an empty stream, and rebuilds the report through
 * TelephonyDisplayInfo2.builder().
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
 * The display info report with its Gson adapter: the source class under "class", the two network
 * types under their names; nulls are left out.
 */
final class AutoValue_TelephonyDisplayInfoReport extends TelephonyDisplayInfoReport {

    /**
     * Both network types are Integer, so swapping the two arguments would compile and exchange
     * them.
     */
    AutoValue_TelephonyDisplayInfoReport(String sourceClass, Integer networkType, Integer overrideNetworkType) {
        super(sourceClass, networkType, overrideNetworkType);
    }

    static final class GsonTypeAdapter extends TypeAdapter<TelephonyDisplayInfo2> {

        GsonTypeAdapter(Gson gson) {
        }

        @Override
        public void write(JsonWriter out, TelephonyDisplayInfo2 report) throws IOException {
            if (report == null) {
                out.nullValue();
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("class", report.getSourceClass());
            // A null type is stored as a JSON null entry, and serializeNulls on the writer decides
            // whether it is printed.
            json.addProperty("networkType", report.getNetworkType());
            json.addProperty("overrideNetworkType", report.getOverrideNetworkType());
            Streams.write(json, out);
        }

        @Override
        public TelephonyDisplayInfo2 read(JsonReader in) throws IOException {
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            // Only "class" must be present: a missing key throws NullPointerException.
            return TelephonyDisplayInfo2.builder()
                    .setSourceClass(json.get("class").getAsString())
                    .setNetworkType(integer(json, "networkType"))
                    .setOverrideNetworkType(integer(json, "overrideNetworkType"))
                    .build();
        }

        /**
         * An absent value or a JSON null gives null, so a report without an override type
         * round-trips as null.
         */
        private static Integer integer(JsonObject json, String name) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsInt();
        }
    }
}
