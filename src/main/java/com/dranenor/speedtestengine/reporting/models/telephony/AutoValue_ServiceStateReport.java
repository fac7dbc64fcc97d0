/*
 * Holds a snapshot of a phone's service state by passing every value to the
 * ServiceStateReportValue base constructor, and converts such reports to and from JSON through a
 * Gson TypeAdapter. To write a report, the adapter calls each accessor, turns every non-null value
 * into a JSON tree with the shared Gson instance, gathers these in one JsonObject and streams it
 * out in a single step. To read, it parses the whole object first, looks up each known key, and
 * passes the decoded value into a builder from ServiceStateReport.builder(), so the order of keys
 * in the input does not matter. Absent keys and JSON nulls both reach the builder as null.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport;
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
 * The service state report value (ServiceStateReportValue) with its builder and Gson adapter: each
 * property under its accessor's name, the source class under "class" and the ServiceState's text
 * under "toString"; nulls are left out.
 */
final class AutoValue_ServiceStateReport extends ServiceStateReportValue {

    /**
     * Forwards the 31 values to the base constructor in the same order and adds no checks of its
     * own. Many neighbouring parameters share a type, such as the runs of Integer and Boolean
     * values, so swapping two of them would still compile but would silently move values between
     * properties.
     */
    AutoValue_ServiceStateReport(String sourceClass, Boolean isSearching, Integer voiceRoamingType, Integer dataRoamingType, String operatorAlphaLong, String operatorAlphaShort, String operatorNumeric, String operatorAlphaLongRaw, String operatorAlphaShortRaw, Boolean isIwlanPreferred, Boolean isManualSelection, Boolean isEmergencyOnly, Integer rilVoiceRadioTechnology, Integer rilDataRadioTechnology, List<Integer> cellBandwidths, Integer cdmaNetworkId, Integer cdmaSystemId, Integer channelNumber, Integer duplexMode, Integer lteEarfcnRsrpBoost, Integer nrFrequencyRange, Boolean isDataRoamingFromRegistration, Boolean isUsingCarrierAggregation, Integer state, Integer dataRegState, Boolean roaming, Integer nrState, Integer nrStatus, List<NetworkRegistrationInfoReport2> networkRegistrationInfos, String rawString, ParcelMetadataReport parcelMetadata) {
        super(sourceClass, isSearching, voiceRoamingType, dataRoamingType, operatorAlphaLong, operatorAlphaShort, operatorNumeric, operatorAlphaLongRaw, operatorAlphaShortRaw, isIwlanPreferred, isManualSelection, isEmergencyOnly, rilVoiceRadioTechnology, rilDataRadioTechnology, cellBandwidths, cdmaNetworkId, cdmaSystemId, channelNumber, duplexMode, lteEarfcnRsrpBoost, nrFrequencyRange, isDataRoamingFromRegistration, isUsingCarrierAggregation, state, dataRegState, roaming, nrState, nrStatus, networkRegistrationInfos, rawString, parcelMetadata);
    }

    /**
     * Adds nothing of its own; every setter and build() come from ServiceStateReportValue.Builder.
     */
    static final class Builder extends ServiceStateReportValue.Builder {
    }

    /**
     * The Gson passed to the constructor encodes and decodes every nested value, so its registered
     * adapters decide how the lists and ParcelMetadataReport appear in the JSON.
     */
    static final class GsonTypeAdapter extends TypeAdapter<ServiceStateReport> {
        /**
         * These are full generic types for the two list properties. With List.class, Gson's
         * default settings would lose the element type: [20, 10] would decode as the Doubles 20.0
         * and 10.0, and list entries would decode as maps instead of
         * NetworkRegistrationInfoReport2.
         */
        private static final Type INT_LIST = new TypeToken<List<Integer>>() {}.getType();
        private static final Type INFO_LIST = new TypeToken<List<NetworkRegistrationInfoReport2>>() {}.getType();

        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ServiceStateReport report) throws IOException {
            // A null report is written as a JSON null, and read turns that back into null.
            if (report == null) {
                out.nullValue();
                return;
            }
            // The adapter builds a tree first so that put can leave out null values cleanly. Keys
            // come out in the order they are added, because JsonObject keeps insertion order.
            JsonObject json = new JsonObject();
            put(json, "class", report.getSourceClass());
            put(json, "isSearching", report.isSearching());
            put(json, "voiceRoamingType", report.voiceRoamingType());
            put(json, "dataRoamingType", report.dataRoamingType());
            put(json, "operatorAlphaLong", report.operatorAlphaLong());
            put(json, "operatorAlphaShort", report.operatorAlphaShort());
            put(json, "networkOperator", report.networkOperator());
            put(json, "operatorAlphaLongRaw", report.operatorAlphaLongRaw());
            put(json, "operatorAlphaShortRaw", report.operatorAlphaShortRaw());
            put(json, "isIwlanPreferred", report.isIwlanPreferred());
            put(json, "manualSelection", report.manualSelection());
            put(json, "emergencyOnlyFlag", report.emergencyOnlyFlag());
            put(json, "rilVoiceRadioTechnology", report.rilVoiceRadioTechnology());
            put(json, "rilDataRadioTechnology", report.rilDataRadioTechnology());
            put(json, "cellBandwidths", report.cellBandwidths());
            put(json, "cdmaNetworkId", report.cdmaNetworkId());
            put(json, "cdmaSystemId", report.cdmaSystemId());
            put(json, "channelNumber", report.channelNumber());
            put(json, "duplexMode", report.duplexMode());
            put(json, "lteEarfcnRsrpBoost", report.lteEarfcnRsrpBoost());
            put(json, "nrFrequencyRange", report.nrFrequencyRange());
            put(json, "isDataRoamingFromRegistration", report.isDataRoamingFromRegistration());
            put(json, "carrierAggregation", report.carrierAggregation());
            put(json, "state", report.state());
            put(json, "dataRegState", report.dataRegState());
            put(json, "roaming", report.roaming());
            put(json, "nrState", report.nrState());
            put(json, "nrStatus", report.nrStatus());
            put(json, "networkRegistrationInfos", report.networkRegistrationInfos());
            // The key "toString" here must stay the same as the one read decodes into
            // serviceStateText, or the text will not survive a round trip.
            put(json, "toString", report.serviceStateText());
            put(json, "parcelMetadata", report.parcelMetadata());
            // Nothing reaches out until this single write, so an exception thrown while building
            // the tree leaves the stream untouched.
            Streams.write(json, out);
        }

        /**
         * Only null is dropped, so false and 0 are still written. A report with only the source
         * class set produces {"class": ...}. toJsonTree encodes by the value's runtime class, not
         * by the declared property type.
         */
        private void put(JsonObject json, String name, Object value) {
            if (value != null) {
                json.add(name, gson.toJsonTree(value));
            }
        }

        @Override
        public ServiceStateReport read(JsonReader in) throws IOException {
            // Reads the entire value at once. Streams.parse also returns a JSON null when the
            // input is empty, and that case likewise ends as a null report.
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            // Any other non-object value, such as an array or a string, makes getAsJsonObject
            // throw IllegalStateException.
            JsonObject json = element.getAsJsonObject();
            // Only the listed names are looked up, so unknown keys in the input are ignored, and
            // every property below gets a setter call even when its key is absent.
            ServiceStateReport.Builder builder = ServiceStateReport.builder();
            builder.sourceClass(get(json, "class", String.class));
            builder.isSearching(get(json, "isSearching", Boolean.class));
            builder.voiceRoamingType(get(json, "voiceRoamingType", Integer.class));
            builder.dataRoamingType(get(json, "dataRoamingType", Integer.class));
            builder.operatorAlphaLong(get(json, "operatorAlphaLong", String.class));
            builder.operatorAlphaShort(get(json, "operatorAlphaShort", String.class));
            builder.networkOperator(get(json, "networkOperator", String.class));
            builder.operatorAlphaLongRaw(get(json, "operatorAlphaLongRaw", String.class));
            builder.operatorAlphaShortRaw(get(json, "operatorAlphaShortRaw", String.class));
            builder.isIwlanPreferred(get(json, "isIwlanPreferred", Boolean.class));
            builder.manualSelection(get(json, "manualSelection", Boolean.class));
            builder.emergencyOnlyFlag(get(json, "emergencyOnlyFlag", Boolean.class));
            builder.rilVoiceRadioTechnology(get(json, "rilVoiceRadioTechnology", Integer.class));
            builder.rilDataRadioTechnology(get(json, "rilDataRadioTechnology", Integer.class));
            builder.cellBandwidths(get(json, "cellBandwidths", INT_LIST));
            builder.cdmaNetworkId(get(json, "cdmaNetworkId", Integer.class));
            builder.cdmaSystemId(get(json, "cdmaSystemId", Integer.class));
            builder.channelNumber(get(json, "channelNumber", Integer.class));
            builder.duplexMode(get(json, "duplexMode", Integer.class));
            builder.lteEarfcnRsrpBoost(get(json, "lteEarfcnRsrpBoost", Integer.class));
            builder.nrFrequencyRange(get(json, "nrFrequencyRange", Integer.class));
            builder.isDataRoamingFromRegistration(get(json, "isDataRoamingFromRegistration", Boolean.class));
            builder.carrierAggregation(get(json, "carrierAggregation", Boolean.class));
            builder.state(get(json, "state", Integer.class));
            builder.dataRegState(get(json, "dataRegState", Integer.class));
            builder.roaming(get(json, "roaming", Boolean.class));
            builder.nrState(get(json, "nrState", Integer.class));
            builder.nrStatus(get(json, "nrStatus", Integer.class));
            builder.networkRegistrationInfos(get(json, "networkRegistrationInfos", INFO_LIST));
            builder.serviceStateText(get(json, "toString", String.class));
            builder.parcelMetadata(get(json, "parcelMetadata", ParcelMetadataReport.class));
            return builder.build();
        }

        /**
         * Treats an absent key and an explicit null the same way: {"state": null} and {} both give
         * state null. Otherwise the element is decoded with the given Type. T is not checked here,
         * so a Type that does not match the setter shows up as a ClassCastException at the call
         * site.
         */
        private <T> T get(JsonObject json, String name, Type type) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : gson.<T>fromJson(value, type);
        }
    }
}
