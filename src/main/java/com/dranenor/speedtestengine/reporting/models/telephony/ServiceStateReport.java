/*
 * Defines a service state report that Gson serializes through a generated type adapter. Callers
 * get a builder from builder(), set properties one at a time or collect cell bandwidths through
 * addCellBandwidth, and finish with build(), which hands off to the generated autoBuild(). The
 * builder keeps its own bandwidth list, which addCellBandwidth and build share, so bandwidths
 * added after one build only reach a later build.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The service state report that ServiceStateReportFactory builds, from the parsed ServiceState
 * parcel or from the ServiceState accessors. Its value and builder are the generated form
 * ServiceStateReportValue (AutoValue_ServiceStateReport). sourceClass, manualSelection, state,
 * serviceStateText and parcelMetadata are required; every other property may be null.
 * (ServiceStateReport2 is the older report of another field set.)
 */
public abstract class ServiceStateReport extends ReportBase {

    /**
     * The given Gson instance is handed to the generated adapter, which Gson then uses to read and
     * write the report's properties.
     */
    public static TypeAdapter<ServiceStateReport> typeAdapter(Gson gson) {
        return new AutoValue_ServiceStateReport.GsonTypeAdapter(gson);
    }

    /**
     * Each call returns a new, empty builder with its own bandwidth list.
     */
    public static Builder builder() {
        return new AutoValue_ServiceStateReport.Builder();
    }

    /**
     * Serialized under the JSON key "class" rather than under the method name.
     */
    @SerializedName("class")
    public abstract String getSourceClass();

    public abstract Boolean isSearching();

    public abstract Integer voiceRoamingType();

    public abstract Integer dataRoamingType();

    public abstract String operatorAlphaLong();

    public abstract String operatorAlphaShort();

    public abstract String networkOperator();

    public abstract String operatorAlphaLongRaw();

    public abstract String operatorAlphaShortRaw();

    public abstract Boolean isIwlanPreferred();

    public abstract Boolean manualSelection();

    public abstract Boolean emergencyOnlyFlag();

    public abstract Integer rilVoiceRadioTechnology();

    public abstract Integer rilDataRadioTechnology();

    public abstract List<Integer> cellBandwidths();

    public abstract Integer cdmaNetworkId();

    public abstract Integer cdmaSystemId();

    public abstract Integer channelNumber();

    public abstract Integer duplexMode();

    public abstract Integer lteEarfcnRsrpBoost();

    public abstract Integer nrFrequencyRange();

    public abstract Boolean isDataRoamingFromRegistration();

    public abstract Boolean carrierAggregation();

    public abstract Integer state();

    /**
     * Package-private, unlike the other getters, so only code in this package can read it, though
     * it is still a property of the report.
     */
    abstract Integer dataRegState();

    public abstract Boolean roaming();

    public abstract Integer nrState();

    public abstract Integer nrStatus();

    public abstract List<NetworkRegistrationInfoReport2> networkRegistrationInfos();

    /**
     * Serialized under the JSON key "toString" rather than under the method name.
     */
    @SerializedName("toString")
    public abstract String serviceStateText();

    public abstract ParcelMetadataReport parcelMetadata();

    public abstract static class Builder {
        /**
         * Holds the bandwidths from addCellBandwidth; build() stores them when any were added.
         */
        private final List<Integer> cellBandwidthList = new ArrayList<>();

        public abstract Builder sourceClass(String value);

        public abstract Builder isSearching(Boolean value);

        public abstract Builder voiceRoamingType(Integer value);

        public abstract Builder dataRoamingType(Integer value);

        public abstract Builder operatorAlphaLong(String value);

        public abstract Builder operatorAlphaShort(String value);

        public abstract Builder networkOperator(String value);

        public abstract Builder operatorAlphaLongRaw(String value);

        public abstract Builder operatorAlphaShortRaw(String value);

        public abstract Builder isIwlanPreferred(Boolean value);

        public abstract Builder manualSelection(Boolean value);

        public abstract Builder emergencyOnlyFlag(Boolean value);

        public abstract Builder rilVoiceRadioTechnology(Integer value);

        public abstract Builder rilDataRadioTechnology(Integer value);

        /**
         * A list set here is replaced at build() time whenever addCellBandwidth was called at
         * least once; otherwise it is kept as given.
         */
        public abstract Builder cellBandwidths(List<Integer> value);

        public abstract Builder cdmaNetworkId(Integer value);

        public abstract Builder cdmaSystemId(Integer value);

        public abstract Builder channelNumber(Integer value);

        public abstract Builder duplexMode(Integer value);

        public abstract Builder lteEarfcnRsrpBoost(Integer value);

        public abstract Builder nrFrequencyRange(Integer value);

        public abstract Builder isDataRoamingFromRegistration(Boolean value);

        public abstract Builder carrierAggregation(Boolean value);

        public abstract Builder state(Integer value);

        public abstract Builder dataRegState(Integer value);

        public abstract Builder roaming(Boolean value);

        public abstract Builder nrState(Integer value);

        public abstract Builder nrStatus(Integer value);

        public abstract Builder networkRegistrationInfos(List<NetworkRegistrationInfoReport2> value);

        public abstract Builder serviceStateText(String value);

        public abstract Builder parcelMetadata(ParcelMetadataReport value);

        /**
         * Callers go through build() instead, so that collected bandwidths are applied before this
         * runs.
         */
        abstract ServiceStateReport autoBuild();

        /**
         * The report's "class" value is the name of the class it was read from.
         */
        public Builder className(Class<?> sourceClass) {
            return sourceClass(sourceClass.getName());
        }

        /**
         * Appends in call order and keeps duplicates; for example adding 20, 20 and 10 yields [20,
         * 20, 10] in the built report.
         */
        public Builder addCellBandwidth(int bandwidth) {
            cellBandwidthList.add(bandwidth);
            return this;
        }

        public ServiceStateReport build() {
            // Copying into a new list means bandwidths added to this builder after build() do not
            // change the returned report. With no bandwidths added, cellBandwidths keeps whatever
            // was set directly, which may be null.
            if (!cellBandwidthList.isEmpty()) {
                cellBandwidths(new ArrayList<>(cellBandwidthList));
            }
            return autoBuild();
        }
    }
}
