/*
 * Holds a fixed snapshot of 31 service-state properties and gives it value semantics: each
 * accessor returns its field unchanged, equals and hashCode walk all 31 properties in one fixed
 * order, and toString prints them all. Instances are made through the nested Builder, whose
 * setters store a value and return the builder for chaining, and whose autoBuild checks the
 * required properties before calling the constructor of a concrete subclass. Five properties
 * (sourceClass, isManualSelection, state, rawString, parcelMetadata) are rejected when null by
 * both their setters and the constructor; every other property may be null. Several accessors have
 * names that differ from the fields they return, so a property's setter, accessor and equals term
 * must be kept paired by hand.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport;

import java.util.List;
import java.util.Objects;

/**
 * Immutable values of a {@link ServiceStateReport}, with equality, hash code and string form over all properties.
 */
abstract class ServiceStateReportValue extends ServiceStateReport {
    /**
     * All fields are final and set once in the constructor. Boxed types are used so that null can
     * mean a value that was never reported; only the five required fields are guaranteed non-null.
     */
    private final String sourceClass;
    private final Boolean isSearching;
    private final Integer voiceRoamingType;
    private final Integer dataRoamingType;
    private final String operatorAlphaLong;
    private final String operatorAlphaShort;
    private final String operatorNumeric;
    private final String operatorAlphaLongRaw;
    private final String operatorAlphaShortRaw;
    private final Boolean isIwlanPreferred;
    private final Boolean isManualSelection;
    private final Boolean isEmergencyOnly;
    private final Integer rilVoiceRadioTechnology;
    private final Integer rilDataRadioTechnology;
    /**
     * Stored as the list reference the constructor receives, so equality and hashing follow
     * whatever that list holds when they run.
     */
    private final List<Integer> cellBandwidths;
    private final Integer cdmaNetworkId;
    private final Integer cdmaSystemId;
    private final Integer channelNumber;
    private final Integer duplexMode;
    private final Integer lteEarfcnRsrpBoost;
    private final Integer nrFrequencyRange;
    private final Boolean isDataRoamingFromRegistration;
    private final Boolean isUsingCarrierAggregation;
    /**
     * Required: the constructor and the builder setter both reject null, so equals and hashCode
     * call state.equals and state.hashCode directly.
     */
    private final Integer state;
    private final Integer dataRegState;
    private final Boolean roaming;
    private final Integer nrState;
    private final Integer nrStatus;
    private final List<NetworkRegistrationInfoReport2> networkRegistrationInfos;
    /**
     * Required text returned by serviceStateText; its null checks and its missing-property label
     * use the word "string", not the field name.
     */
    private final String rawString;
    private final ParcelMetadataReport parcelMetadata;

    /**
     * Parameters follow the field order, and autoBuild passes its builder fields in that same
     * order. Because many neighbouring parameters share a type, swapping two arguments would still
     * compile and would silently mislabel values.
     */
    ServiceStateReportValue(String sourceClass, Boolean isSearching, Integer voiceRoamingType, Integer dataRoamingType, String operatorAlphaLong, String operatorAlphaShort, String operatorNumeric, String operatorAlphaLongRaw, String operatorAlphaShortRaw, Boolean isIwlanPreferred, Boolean isManualSelection, Boolean isEmergencyOnly, Integer rilVoiceRadioTechnology, Integer rilDataRadioTechnology, List<Integer> cellBandwidths, Integer cdmaNetworkId, Integer cdmaSystemId, Integer channelNumber, Integer duplexMode, Integer lteEarfcnRsrpBoost, Integer nrFrequencyRange, Boolean isDataRoamingFromRegistration, Boolean isUsingCarrierAggregation, Integer state, Integer dataRegState, Boolean roaming, Integer nrState, Integer nrStatus, List<NetworkRegistrationInfoReport2> networkRegistrationInfos, String rawString, ParcelMetadataReport parcelMetadata) {
        // The required checks run in parameter order, so when several are null the exception names
        // only the first one met, here sourceClass.
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.isSearching = isSearching;
        this.voiceRoamingType = voiceRoamingType;
        this.dataRoamingType = dataRoamingType;
        this.operatorAlphaLong = operatorAlphaLong;
        this.operatorAlphaShort = operatorAlphaShort;
        this.operatorNumeric = operatorNumeric;
        this.operatorAlphaLongRaw = operatorAlphaLongRaw;
        this.operatorAlphaShortRaw = operatorAlphaShortRaw;
        this.isIwlanPreferred = isIwlanPreferred;
        // isManualSelection is the only required Boolean; isSearching, isIwlanPreferred and the
        // other flags may stay null.
        if (isManualSelection == null) {
            throw new NullPointerException("Null isManualSelection");
        }
        this.isManualSelection = isManualSelection;
        this.isEmergencyOnly = isEmergencyOnly;
        this.rilVoiceRadioTechnology = rilVoiceRadioTechnology;
        this.rilDataRadioTechnology = rilDataRadioTechnology;
        this.cellBandwidths = cellBandwidths;
        this.cdmaNetworkId = cdmaNetworkId;
        this.cdmaSystemId = cdmaSystemId;
        this.channelNumber = channelNumber;
        this.duplexMode = duplexMode;
        this.lteEarfcnRsrpBoost = lteEarfcnRsrpBoost;
        this.nrFrequencyRange = nrFrequencyRange;
        this.isDataRoamingFromRegistration = isDataRoamingFromRegistration;
        this.isUsingCarrierAggregation = isUsingCarrierAggregation;
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
        this.dataRegState = dataRegState;
        this.roaming = roaming;
        this.nrState = nrState;
        this.nrStatus = nrStatus;
        this.networkRegistrationInfos = networkRegistrationInfos;
        // The message says "string" to match the label used by toString and by autoBuild's missing
        // list.
        if (rawString == null) {
            throw new NullPointerException("Null string");
        }
        this.rawString = rawString;
        if (parcelMetadata == null) {
            throw new NullPointerException("Null parcelMetadata");
        }
        this.parcelMetadata = parcelMetadata;
    }

    @Override
    public String operatorAlphaShortRaw() {
        return operatorAlphaShortRaw;
    }

    /**
     * The accessor name differs from the field: networkOperator returns operatorNumeric, and the
     * builder stores it through networkOperator(String).
     */
    @Override
    public String networkOperator() {
        return operatorNumeric;
    }

    @Override
    public ParcelMetadataReport parcelMetadata() {
        return parcelMetadata;
    }

    @Override
    public Integer rilDataRadioTechnology() {
        return rilDataRadioTechnology;
    }

    @Override
    public Integer rilVoiceRadioTechnology() {
        return rilVoiceRadioTechnology;
    }

    @Override
    public Boolean roaming() {
        return roaming;
    }

    @Override
    public Integer state() {
        return state;
    }

    /**
     * Exposes rawString under the serialized name "toString"; equals compares it through this
     * accessor on the other object.
     */
    @Override
    @SerializedName("toString")
    public String serviceStateText() {
        return rawString;
    }

    @Override
    public Integer voiceRoamingType() {
        return voiceRoamingType;
    }

    /**
     * Carries the serialized name "class"; equals reads the other object's value through
     * getSourceClass.
     */
    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    /**
     * Equality is defined against any ServiceStateReport, read through its accessors, so this
     * object can equal another implementation that holds the same 31 values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also returns false for null, so a null argument never reaches the
        // accessor calls below.
        if (!(o instanceof ServiceStateReport)) {
            return false;
        }
        ServiceStateReport other = (ServiceStateReport) o;
        // The five required fields are compared with a direct equals because they are never null
        // here; optional fields use Objects.equals, which treats two nulls as equal. Lists compare
        // element by element in order, so the same bandwidths in a different order do not match.
        return sourceClass.equals(other.getSourceClass())
                && Objects.equals(isSearching, other.isSearching())
                && Objects.equals(voiceRoamingType, other.voiceRoamingType())
                && Objects.equals(dataRoamingType, other.dataRoamingType())
                && Objects.equals(operatorAlphaLong, other.operatorAlphaLong())
                && Objects.equals(operatorAlphaShort, other.operatorAlphaShort())
                && Objects.equals(operatorNumeric, other.networkOperator())
                && Objects.equals(operatorAlphaLongRaw, other.operatorAlphaLongRaw())
                && Objects.equals(operatorAlphaShortRaw, other.operatorAlphaShortRaw())
                && Objects.equals(isIwlanPreferred, other.isIwlanPreferred())
                && isManualSelection.equals(other.manualSelection())
                && Objects.equals(isEmergencyOnly, other.emergencyOnlyFlag())
                && Objects.equals(rilVoiceRadioTechnology, other.rilVoiceRadioTechnology())
                && Objects.equals(rilDataRadioTechnology, other.rilDataRadioTechnology())
                && Objects.equals(cellBandwidths, other.cellBandwidths())
                && Objects.equals(cdmaNetworkId, other.cdmaNetworkId())
                && Objects.equals(cdmaSystemId, other.cdmaSystemId())
                && Objects.equals(channelNumber, other.channelNumber())
                && Objects.equals(duplexMode, other.duplexMode())
                && Objects.equals(lteEarfcnRsrpBoost, other.lteEarfcnRsrpBoost())
                && Objects.equals(nrFrequencyRange, other.nrFrequencyRange())
                && Objects.equals(isDataRoamingFromRegistration, other.isDataRoamingFromRegistration())
                && Objects.equals(isUsingCarrierAggregation, other.carrierAggregation())
                && state.equals(other.state())
                && Objects.equals(dataRegState, other.dataRegState())
                && Objects.equals(roaming, other.roaming())
                && Objects.equals(nrState, other.nrState())
                && Objects.equals(nrStatus, other.nrStatus())
                && Objects.equals(networkRegistrationInfos, other.networkRegistrationInfos())
                && rawString.equals(other.serviceStateText())
                && parcelMetadata.equals(other.parcelMetadata());
    }

    @Override
    public Integer cdmaNetworkId() {
        return cdmaNetworkId;
    }

    @Override
    public Integer cdmaSystemId() {
        return cdmaSystemId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's
     * equality and hash.
     */
    @Override
    public List<Integer> cellBandwidths() {
        return cellBandwidths;
    }

    /**
     * Mixes the same 31 fields in the same order as equals, which keeps equal objects on equal
     * hash codes; a property added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with int
        // overflow wrapping. Starting from 1: the first multiply gives 1000003, and if sourceClass
        // hashed to 0 the next multiply gives 1000006000009, which wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= sourceClass.hashCode();
        h *= 1000003;
        // Objects.hashCode returns 0 for a null field, so an unset optional value still moves the
        // result through the multiply step.
        h ^= Objects.hashCode(isSearching);
        h *= 1000003;
        h ^= Objects.hashCode(voiceRoamingType);
        h *= 1000003;
        h ^= Objects.hashCode(dataRoamingType);
        h *= 1000003;
        h ^= Objects.hashCode(operatorAlphaLong);
        h *= 1000003;
        h ^= Objects.hashCode(operatorAlphaShort);
        h *= 1000003;
        h ^= Objects.hashCode(operatorNumeric);
        h *= 1000003;
        h ^= Objects.hashCode(operatorAlphaLongRaw);
        h *= 1000003;
        h ^= Objects.hashCode(operatorAlphaShortRaw);
        h *= 1000003;
        h ^= Objects.hashCode(isIwlanPreferred);
        h *= 1000003;
        // Required fields are hashed directly because the constructor ensures they are non-null.
        h ^= isManualSelection.hashCode();
        h *= 1000003;
        h ^= Objects.hashCode(isEmergencyOnly);
        h *= 1000003;
        h ^= Objects.hashCode(rilVoiceRadioTechnology);
        h *= 1000003;
        h ^= Objects.hashCode(rilDataRadioTechnology);
        h *= 1000003;
        h ^= Objects.hashCode(cellBandwidths);
        h *= 1000003;
        h ^= Objects.hashCode(cdmaNetworkId);
        h *= 1000003;
        h ^= Objects.hashCode(cdmaSystemId);
        h *= 1000003;
        h ^= Objects.hashCode(channelNumber);
        h *= 1000003;
        h ^= Objects.hashCode(duplexMode);
        h *= 1000003;
        h ^= Objects.hashCode(lteEarfcnRsrpBoost);
        h *= 1000003;
        h ^= Objects.hashCode(nrFrequencyRange);
        h *= 1000003;
        h ^= Objects.hashCode(isDataRoamingFromRegistration);
        h *= 1000003;
        h ^= Objects.hashCode(isUsingCarrierAggregation);
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= Objects.hashCode(dataRegState);
        h *= 1000003;
        h ^= Objects.hashCode(roaming);
        h *= 1000003;
        h ^= Objects.hashCode(nrState);
        h *= 1000003;
        h ^= Objects.hashCode(nrStatus);
        h *= 1000003;
        h ^= Objects.hashCode(networkRegistrationInfos);
        h *= 1000003;
        h ^= rawString.hashCode();
        h *= 1000003;
        // parcelMetadata is the last property mixed in; no multiply follows it.
        h ^= parcelMetadata.hashCode();
        return h;
    }

    @Override
    public Integer channelNumber() {
        return channelNumber;
    }

    /**
     * Package-private, unlike the other accessors, so dataRegState can only be read from inside
     * this package.
     */
    @Override
    Integer dataRegState() {
        return dataRegState;
    }

    @Override
    public Integer dataRoamingType() {
        return dataRoamingType;
    }

    @Override
    public Integer duplexMode() {
        return duplexMode;
    }

    @Override
    public Boolean isDataRoamingFromRegistration() {
        return isDataRoamingFromRegistration;
    }

    /**
     * Accessor and setter are named emergencyOnlyFlag while the field is isEmergencyOnly.
     */
    @Override
    public Boolean emergencyOnlyFlag() {
        return isEmergencyOnly;
    }

    @Override
    public Boolean isIwlanPreferred() {
        return isIwlanPreferred;
    }

    /**
     * Returns the required isManualSelection, so this accessor never returns null on a built
     * object.
     */
    @Override
    public Boolean manualSelection() {
        return isManualSelection;
    }

    @Override
    public Boolean isSearching() {
        return isSearching;
    }

    /**
     * Returns isUsingCarrierAggregation; the matching builder setter is
     * carrierAggregation(Boolean).
     */
    @Override
    public Boolean carrierAggregation() {
        return isUsingCarrierAggregation;
    }

    @Override
    public Integer lteEarfcnRsrpBoost() {
        return lteEarfcnRsrpBoost;
    }

    @Override
    public List<NetworkRegistrationInfoReport2> networkRegistrationInfos() {
        return networkRegistrationInfos;
    }

    /**
     * Prints every property in field order inside "ServiceStateReport{...}", with rawString under
     * the label "string"; null optional values print as "null".
     */
    @Override
    public String toString() {
        return "ServiceStateReport{sourceClass=" + sourceClass + ", isSearching=" + isSearching + ", voiceRoamingType=" + voiceRoamingType
                + ", dataRoamingType=" + dataRoamingType + ", operatorAlphaLong=" + operatorAlphaLong + ", operatorAlphaShort=" + operatorAlphaShort
                + ", operatorNumeric=" + operatorNumeric + ", operatorAlphaLongRaw=" + operatorAlphaLongRaw + ", operatorAlphaShortRaw=" + operatorAlphaShortRaw
                + ", isIwlanPreferred=" + isIwlanPreferred + ", isManualSelection=" + isManualSelection + ", isEmergencyOnly=" + isEmergencyOnly
                + ", rilVoiceRadioTechnology=" + rilVoiceRadioTechnology + ", rilDataRadioTechnology=" + rilDataRadioTechnology + ", cellBandwidths=" + cellBandwidths
                + ", cdmaNetworkId=" + cdmaNetworkId + ", cdmaSystemId=" + cdmaSystemId + ", channelNumber=" + channelNumber + ", duplexMode=" + duplexMode
                + ", lteEarfcnRsrpBoost=" + lteEarfcnRsrpBoost + ", nrFrequencyRange=" + nrFrequencyRange + ", isDataRoamingFromRegistration=" + isDataRoamingFromRegistration
                + ", isUsingCarrierAggregation=" + isUsingCarrierAggregation + ", state=" + state + ", dataRegState=" + dataRegState + ", roaming=" + roaming
                + ", nrState=" + nrState + ", nrStatus=" + nrStatus + ", networkRegistrationInfos=" + networkRegistrationInfos + ", string=" + rawString
                + ", parcelMetadata=" + parcelMetadata + "}";
    }

    @Override
    public Integer nrFrequencyRange() {
        return nrFrequencyRange;
    }

    @Override
    public Integer nrState() {
        return nrState;
    }

    @Override
    public Integer nrStatus() {
        return nrStatus;
    }

    @Override
    public String operatorAlphaLong() {
        return operatorAlphaLong;
    }

    @Override
    public String operatorAlphaLongRaw() {
        return operatorAlphaLongRaw;
    }

    @Override
    public String operatorAlphaShort() {
        return operatorAlphaShort;
    }

    /**
     * Mutable, single-object builder: each setter overwrites one field and returns this, and
     * nothing is cleared after autoBuild, so a second autoBuild call yields another object with
     * the same values.
     */
    static class Builder extends ServiceStateReport.Builder {
        /**
         * Every builder field starts as null, and for the required ones null is how autoBuild
         * detects that a setter was never called.
         */
        private Boolean roaming;
        private Integer nrState;
        private Integer nrStatus;
        private List<NetworkRegistrationInfoReport2> networkRegistrationInfos;
        private String rawString;
        private ParcelMetadataReport parcelMetadata;
        private String sourceClass;
        private Boolean isSearching;
        private Integer voiceRoamingType;
        private Integer dataRoamingType;
        private String operatorAlphaLong;
        private String operatorAlphaShort;
        private String operatorNumeric;
        private String operatorAlphaLongRaw;
        private String operatorAlphaShortRaw;
        private Boolean isIwlanPreferred;
        /**
         * Required: its setter rejects null and autoBuild refuses to build while it is unset.
         */
        private Boolean isManualSelection;
        private Boolean isEmergencyOnly;
        private Integer rilVoiceRadioTechnology;
        private Integer rilDataRadioTechnology;
        private List<Integer> cellBandwidths;
        private Integer cdmaNetworkId;
        private Integer cdmaSystemId;
        private Integer channelNumber;
        private Integer duplexMode;
        private Integer lteEarfcnRsrpBoost;
        private Integer nrFrequencyRange;
        private Boolean isDataRoamingFromRegistration;
        private Boolean isUsingCarrierAggregation;
        private Integer state;
        private Integer dataRegState;

        @Override
        public ServiceStateReport.Builder operatorAlphaShortRaw(String operatorAlphaShortRaw) {
            this.operatorAlphaShortRaw = operatorAlphaShortRaw;
            return this;
        }

        /**
         * Stores into operatorNumeric, the field returned by networkOperator().
         */
        @Override
        public ServiceStateReport.Builder networkOperator(String operatorNumeric) {
            this.operatorNumeric = operatorNumeric;
            return this;
        }

        /**
         * Required setters fail at the call with a NullPointerException, so a null can only be
         * reported as missing by autoBuild when the setter was never called.
         */
        @Override
        public ServiceStateReport.Builder parcelMetadata(ParcelMetadataReport parcelMetadata) {
            if (parcelMetadata == null) {
                throw new NullPointerException("Null parcelMetadata");
            }
            this.parcelMetadata = parcelMetadata;
            return this;
        }

        @Override
        public ServiceStateReport.Builder rilDataRadioTechnology(Integer rilDataRadioTechnology) {
            this.rilDataRadioTechnology = rilDataRadioTechnology;
            return this;
        }

        @Override
        public ServiceStateReport.Builder rilVoiceRadioTechnology(Integer rilVoiceRadioTechnology) {
            this.rilVoiceRadioTechnology = rilVoiceRadioTechnology;
            return this;
        }

        @Override
        public ServiceStateReport.Builder roaming(Boolean roaming) {
            this.roaming = roaming;
            return this;
        }

        /**
         * Same eager null check as the other required setters, with the message used by the
         * constructor.
         */
        @Override
        public ServiceStateReport.Builder state(Integer state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }

        /**
         * Stores the required text; its null message uses "string", as does the missing list in
         * autoBuild.
         */
        @Override
        public ServiceStateReport.Builder serviceStateText(String rawString) {
            if (rawString == null) {
                throw new NullPointerException("Null string");
            }
            this.rawString = rawString;
            return this;
        }

        @Override
        public ServiceStateReport.Builder voiceRoamingType(Integer voiceRoamingType) {
            this.voiceRoamingType = voiceRoamingType;
            return this;
        }

        /**
         * The setter rejects null, so a built report always carries a source class.
         */
        @Override
        public ServiceStateReport.Builder sourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * Package-private final step: it builds the report when all five required fields are set
         * and otherwise throws IllegalStateException; optional fields may still be null.
         */
        @Override
        ServiceStateReport autoBuild() {
            // All five checks must pass together; one unset required field is enough to drop to
            // the error path below.
            if (sourceClass != null && isManualSelection != null && state != null && rawString != null
                    && parcelMetadata != null) {
                // Passes all 31 values in the order of the ServiceStateReportValue constructor,
                // which repeats the same five null checks.
                return new AutoValue_ServiceStateReport(sourceClass, isSearching, voiceRoamingType, dataRoamingType,
                        operatorAlphaLong, operatorAlphaShort, operatorNumeric, operatorAlphaLongRaw, operatorAlphaShortRaw,
                        isIwlanPreferred, isManualSelection, isEmergencyOnly, rilVoiceRadioTechnology, rilDataRadioTechnology,
                        cellBandwidths, cdmaNetworkId, cdmaSystemId, channelNumber, duplexMode, lteEarfcnRsrpBoost,
                        nrFrequencyRange, isDataRoamingFromRegistration, isUsingCarrierAggregation, state, dataRegState,
                        roaming, nrState, nrStatus, networkRegistrationInfos, rawString, parcelMetadata);
            }
            // Collects every missing required property, not just the first, each with a leading
            // space. With sourceClass and state unset the message reads "Missing required
            // properties: sourceClass state".
            StringBuilder missing = new StringBuilder();
            if (sourceClass == null) {
                missing.append(" sourceClass");
            }
            if (isManualSelection == null) {
                missing.append(" isManualSelection");
            }
            if (state == null) {
                missing.append(" state");
            }
            if (rawString == null) {
                missing.append(" string");
            }
            if (parcelMetadata == null) {
                missing.append(" parcelMetadata");
            }
            // Reached only when at least one required field is null, so the list after the colon
            // is never empty.
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public ServiceStateReport.Builder cdmaNetworkId(Integer cdmaNetworkId) {
            this.cdmaNetworkId = cdmaNetworkId;
            return this;
        }

        @Override
        public ServiceStateReport.Builder cdmaSystemId(Integer cdmaSystemId) {
            this.cdmaSystemId = cdmaSystemId;
            return this;
        }

        /**
         * Keeps the caller's list reference, which the constructor also stores as given.
         */
        @Override
        public ServiceStateReport.Builder cellBandwidths(List<Integer> cellBandwidths) {
            this.cellBandwidths = cellBandwidths;
            return this;
        }

        @Override
        public ServiceStateReport.Builder channelNumber(Integer channelNumber) {
            this.channelNumber = channelNumber;
            return this;
        }

        @Override
        public ServiceStateReport.Builder dataRegState(Integer dataRegState) {
            this.dataRegState = dataRegState;
            return this;
        }

        @Override
        public ServiceStateReport.Builder dataRoamingType(Integer dataRoamingType) {
            this.dataRoamingType = dataRoamingType;
            return this;
        }

        @Override
        public ServiceStateReport.Builder duplexMode(Integer duplexMode) {
            this.duplexMode = duplexMode;
            return this;
        }

        @Override
        public ServiceStateReport.Builder isDataRoamingFromRegistration(Boolean isDataRoamingFromRegistration) {
            this.isDataRoamingFromRegistration = isDataRoamingFromRegistration;
            return this;
        }

        /**
         * Accepts null; the emergency flag is optional, unlike manualSelection below.
         */
        @Override
        public ServiceStateReport.Builder emergencyOnlyFlag(Boolean isEmergencyOnly) {
            this.isEmergencyOnly = isEmergencyOnly;
            return this;
        }

        @Override
        public ServiceStateReport.Builder isIwlanPreferred(Boolean isIwlanPreferred) {
            this.isIwlanPreferred = isIwlanPreferred;
            return this;
        }

        /**
         * Required Boolean: null throws here, so only true or false can reach the built report.
         */
        @Override
        public ServiceStateReport.Builder manualSelection(Boolean isManualSelection) {
            if (isManualSelection == null) {
                throw new NullPointerException("Null isManualSelection");
            }
            this.isManualSelection = isManualSelection;
            return this;
        }

        @Override
        public ServiceStateReport.Builder isSearching(Boolean isSearching) {
            this.isSearching = isSearching;
            return this;
        }

        /**
         * The setter name differs from the field it fills, isUsingCarrierAggregation.
         */
        @Override
        public ServiceStateReport.Builder carrierAggregation(Boolean isUsingCarrierAggregation) {
            this.isUsingCarrierAggregation = isUsingCarrierAggregation;
            return this;
        }

        @Override
        public ServiceStateReport.Builder lteEarfcnRsrpBoost(Integer lteEarfcnRsrpBoost) {
            this.lteEarfcnRsrpBoost = lteEarfcnRsrpBoost;
            return this;
        }

        /**
         * Keeps the given list reference unchanged; null is allowed and compares equal only to
         * another null.
         */
        @Override
        public ServiceStateReport.Builder networkRegistrationInfos(List<NetworkRegistrationInfoReport2> networkRegistrationInfos) {
            this.networkRegistrationInfos = networkRegistrationInfos;
            return this;
        }

        @Override
        public ServiceStateReport.Builder nrFrequencyRange(Integer nrFrequencyRange) {
            this.nrFrequencyRange = nrFrequencyRange;
            return this;
        }

        @Override
        public ServiceStateReport.Builder nrState(Integer nrState) {
            this.nrState = nrState;
            return this;
        }

        @Override
        public ServiceStateReport.Builder nrStatus(Integer nrStatus) {
            this.nrStatus = nrStatus;
            return this;
        }

        @Override
        public ServiceStateReport.Builder operatorAlphaLong(String operatorAlphaLong) {
            this.operatorAlphaLong = operatorAlphaLong;
            return this;
        }

        @Override
        public ServiceStateReport.Builder operatorAlphaLongRaw(String operatorAlphaLongRaw) {
            this.operatorAlphaLongRaw = operatorAlphaLongRaw;
            return this;
        }

        /**
         * Optional, like the other operator name fields; null leaves it unset, and equals still
         * matches it against another null.
         */
        @Override
        public ServiceStateReport.Builder operatorAlphaShort(String operatorAlphaShort) {
            this.operatorAlphaShort = operatorAlphaShort;
            return this;
        }
    }
}
