/*
 * Holds one snapshot of telephony properties in final fields, lets callers fill it through a
 * chained builder, and converts it to and from a JSON object with Gson. Data enters either through
 * the Builder setters or through GsonTypeAdapter.read, which parses one JSON object key by key
 * into a new Builder. Both paths end in Builder.build, which hands the builder to the private
 * constructor; the constructor rejects a null source class and then copies every field.
 * GsonTypeAdapter.write goes the other way: it reads this class's fields directly and passes each
 * one through put. Nested reports and lists are converted by the Gson instance given to the
 * adapter, so their JSON form depends on what that instance has registered.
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
 * The value, builder and Gson adapter of BoundTelephonyManagerReport: the source class is required, every other
 * property may be null. JSON keys are the property names (the source class under "class"); nulls
 * are left out.
 */
final class AutoValue_BoundTelephonyManagerReport extends BoundTelephonyManagerReport {

    /**
     * Never null in a built instance, because the constructor refuses a builder whose sourceClass
     * is null. So getSourceClass on this class returns a value for every instance, and write has
     * something to put under the "class" key.
     */
    private final String sourceClass;
    /**
     * Every property type is boxed (Boolean, Integer, String, lists, nested reports) so that null
     * can stand for "not set". The adapter leaves a null out of the JSON and turns an absent or
     * JSON null key back into null, so null survives a write-then-read round trip.
     */
    private final Boolean voiceCapable;
    private final Boolean smsCapable;
    /**
     * The two nested report objects are stored as given and converted only by the Gson instance
     * held in GsonTypeAdapter. Their JSON shape is therefore decided by whatever that instance has
     * registered for them, not by this class.
     */
    private final ServiceStateReport serviceState;
    private final SignalStrengthReport signalStrength;
    /**
     * Integer properties read from JSON must be whole numbers within int range. Gson's Integer
     * conversion rejects a value such as 1.5 or 3000000000 with an exception, and that aborts the
     * whole read.
     */
    private final Integer activeModemCount;
    private final String carrierName;
    private final String networkOperator;
    private final String simOperator;
    private final String simCountry;
    private final Integer simCount;
    private final String operatorAlpha;
    private final Integer dataRate;
    private final Integer channelNumber;
    private final Integer bandwidth;
    private final String mcc;
    private final String mnc;
    private final Integer rssi;
    private final Boolean canMakeCalls;
    private final Integer supportedModemCount;
    private final Boolean dataEnabled;
    private final Integer dataActivity;
    private final Boolean hearingAidCompatibilitySupported;
    private final Boolean dataCapable;
    private final Integer dataNetworkType;
    private final Boolean emergencyOnly;
    private final String operatorNumeric;
    private final String registeredPlmn;
    private final Boolean manualSelection;
    /**
     * List properties are held by reference: the setters and the constructor assign the list they
     * are given without copying it. The caller, the builder and every value built from that
     * builder therefore share one list object.
     */
    private final List<String> instances;
    private final List<String> cellIds;
    private final String dataRoaming;
    private final Boolean networkRoaming;
    private final String cdmaSystemId;
    private final String cdmaNetworkId;
    private final String gsmSignal;
    private final Boolean iwlanPreferred;
    private final String registrationState;
    private final String iccId;
    private final String imsi;
    private final Boolean multiSimSupported;
    private final Integer cellIdCount;
    private final Integer voiceNetworkType;
    private final Boolean preferredOpportunisticSubscription;
    private final Boolean dataConnectionAllowed;
    private final Boolean dataRoamingEnabled;
    private final Boolean modemEnabledForSlot;
    private final Boolean rttSupported;
    private final String networkOperatorName;
    private final Integer phoneType;
    private final String simCountryIso;
    private final String simOperatorName;
    private final Integer simState;
    private final Integer slotIndex;
    private final Integer subscriptionId;
    private final Boolean canChangeDtmfToneLength;
    private final Integer carrierIdFromSimMccMnc;
    private final String manufacturerCode;
    private final String networkCountryIso;
    private final Integer simCarrierId;
    private final String simCarrierIdName;
    private final Integer simSpecificCarrierId;
    private final String simSpecificCarrierIdName;
    private final String slotTypeAllocationCode;
    private final String typeAllocationCode;
    private final Boolean hasIccCard;
    private final Boolean concurrentVoiceAndDataSupported;
    private final Boolean worldPhone;
    private final Boolean switchMultiSimConfigTriggersReboot;
    private final Integer callState;
    private final String deviceId;
    private final String deviceSoftwareVersion;
    private final List<String> equivalentHomePlmns;
    private final List<String> forbiddenPlmns;
    private final String imei;
    private final String groupIdLevel1;
    private final String slotImei;

    /**
     * Private, so the only way in is Builder.build. It reads the builder's fields once, at this
     * moment, so a scalar property set on the builder afterwards does not reach this instance. A
     * list changed in place afterwards does show up, because only its reference was taken.
     */
    private AutoValue_BoundTelephonyManagerReport(Builder builder) {
        // The check runs before any assignment, so a builder without a source class never yields
        // an object at all. The exception is unchecked, so callers of build and of
        // GsonTypeAdapter.read receive it without a throws clause.
        if (builder.sourceClass == null) {
            throw new IllegalStateException("Missing required properties: sourceClass");
        }
        // Each field from here on takes the builder's value as is, null included. No other
        // property is validated, so a negative count or an empty string is kept unchanged.
        this.sourceClass = builder.sourceClass;
        this.voiceCapable = builder.voiceCapable;
        this.smsCapable = builder.smsCapable;
        this.serviceState = builder.serviceState;
        this.signalStrength = builder.signalStrength;
        this.activeModemCount = builder.activeModemCount;
        this.carrierName = builder.carrierName;
        this.networkOperator = builder.networkOperator;
        this.simOperator = builder.simOperator;
        this.simCountry = builder.simCountry;
        this.simCount = builder.simCount;
        this.operatorAlpha = builder.operatorAlpha;
        this.dataRate = builder.dataRate;
        this.channelNumber = builder.channelNumber;
        this.bandwidth = builder.bandwidth;
        this.mcc = builder.mcc;
        this.mnc = builder.mnc;
        this.rssi = builder.rssi;
        this.canMakeCalls = builder.canMakeCalls;
        this.supportedModemCount = builder.supportedModemCount;
        this.dataEnabled = builder.dataEnabled;
        this.dataActivity = builder.dataActivity;
        this.hearingAidCompatibilitySupported = builder.hearingAidCompatibilitySupported;
        this.dataCapable = builder.dataCapable;
        this.dataNetworkType = builder.dataNetworkType;
        this.emergencyOnly = builder.emergencyOnly;
        this.operatorNumeric = builder.operatorNumeric;
        this.registeredPlmn = builder.registeredPlmn;
        this.manualSelection = builder.manualSelection;
        this.instances = builder.instances;
        this.cellIds = builder.cellIds;
        this.dataRoaming = builder.dataRoaming;
        this.networkRoaming = builder.networkRoaming;
        this.cdmaSystemId = builder.cdmaSystemId;
        this.cdmaNetworkId = builder.cdmaNetworkId;
        this.gsmSignal = builder.gsmSignal;
        this.iwlanPreferred = builder.iwlanPreferred;
        this.registrationState = builder.registrationState;
        this.iccId = builder.iccId;
        this.imsi = builder.imsi;
        this.multiSimSupported = builder.multiSimSupported;
        this.cellIdCount = builder.cellIdCount;
        this.voiceNetworkType = builder.voiceNetworkType;
        this.preferredOpportunisticSubscription = builder.preferredOpportunisticSubscription;
        this.dataConnectionAllowed = builder.dataConnectionAllowed;
        this.dataRoamingEnabled = builder.dataRoamingEnabled;
        this.modemEnabledForSlot = builder.modemEnabledForSlot;
        this.rttSupported = builder.rttSupported;
        this.networkOperatorName = builder.networkOperatorName;
        this.phoneType = builder.phoneType;
        this.simCountryIso = builder.simCountryIso;
        this.simOperatorName = builder.simOperatorName;
        this.simState = builder.simState;
        this.slotIndex = builder.slotIndex;
        this.subscriptionId = builder.subscriptionId;
        this.canChangeDtmfToneLength = builder.canChangeDtmfToneLength;
        this.carrierIdFromSimMccMnc = builder.carrierIdFromSimMccMnc;
        this.manufacturerCode = builder.manufacturerCode;
        this.networkCountryIso = builder.networkCountryIso;
        this.simCarrierId = builder.simCarrierId;
        this.simCarrierIdName = builder.simCarrierIdName;
        this.simSpecificCarrierId = builder.simSpecificCarrierId;
        this.simSpecificCarrierIdName = builder.simSpecificCarrierIdName;
        this.slotTypeAllocationCode = builder.slotTypeAllocationCode;
        this.typeAllocationCode = builder.typeAllocationCode;
        this.hasIccCard = builder.hasIccCard;
        this.concurrentVoiceAndDataSupported = builder.concurrentVoiceAndDataSupported;
        this.worldPhone = builder.worldPhone;
        this.switchMultiSimConfigTriggersReboot = builder.switchMultiSimConfigTriggersReboot;
        this.callState = builder.callState;
        this.deviceId = builder.deviceId;
        this.deviceSoftwareVersion = builder.deviceSoftwareVersion;
        this.equivalentHomePlmns = builder.equivalentHomePlmns;
        this.forbiddenPlmns = builder.forbiddenPlmns;
        this.imei = builder.imei;
        this.groupIdLevel1 = builder.groupIdLevel1;
        // Every builder field has a matching assignment in this constructor. A new property needs
        // an entry in each of the field lists, this constructor, a setter, write and read.
        this.slotImei = builder.slotImei;
    }

    /**
     * Every getter in this class returns its field directly, with no default, so a property never
     * set on the builder comes back as null. Only getSourceClass is non-null for every instance of
     * this class.
     */
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    /**
     * A caller that assigns a Boolean getter's result to a primitive boolean gets a
     * NullPointerException from auto-unboxing when the property was not set. Check for null first.
     */
    @Override
    public Boolean isVoiceCapable() {
        return voiceCapable;
    }

    /**
     * The same unboxing rule holds for every Integer getter. An unset count such as
     * activeModemCount is null, not 0, so reading it into an int throws instead of defaulting.
     */
    @Override
    public Integer getActiveModemCount() {
        return activeModemCount;
    }

    @Override
    public Boolean isSmsCapable() {
        return smsCapable;
    }

    @Override
    public Boolean isMultiSimSupported() {
        return multiSimSupported;
    }

    /**
     * Returns the nested report object held since build time, the same reference the builder
     * received, or null when none was set.
     */
    @Override
    public ServiceStateReport getServiceState() {
        return serviceState;
    }

    @Override
    public SignalStrengthReport getSignalStrength() {
        return signalStrength;
    }

    @Override
    public Integer getSimCount() {
        return simCount;
    }

    @Override
    public String getCarrierName() {
        return carrierName;
    }

    @Override
    public String getNetworkOperator() {
        return networkOperator;
    }

    @Override
    public String getSimOperator() {
        return simOperator;
    }

    @Override
    public String getSimCountry() {
        return simCountry;
    }

    @Override
    public Integer getDataRate() {
        return dataRate;
    }

    @Override
    public String getOperatorAlpha() {
        return operatorAlpha;
    }

    @Override
    public Integer getChannelNumber() {
        return channelNumber;
    }

    @Override
    public Integer getBandwidth() {
        return bandwidth;
    }

    @Override
    public Integer getRssi() {
        return rssi;
    }

    @Override
    public String getRegisteredPlmn() {
        return registeredPlmn;
    }

    @Override
    public String getOperatorNumeric() {
        return operatorNumeric;
    }

    @Override
    public Integer getCellIdCount() {
        return cellIdCount;
    }

    @Override
    public Boolean isCanMakeCalls() {
        return canMakeCalls;
    }

    @Override
    public Integer getSupportedModemCount() {
        return supportedModemCount;
    }

    @Override
    public Boolean isDataEnabled() {
        return dataEnabled;
    }

    @Override
    public Integer getDataActivity() {
        return dataActivity;
    }

    @Override
    public Boolean isHearingAidCompatibilitySupported() {
        return hearingAidCompatibilitySupported;
    }

    @Override
    public Boolean isDataCapable() {
        return dataCapable;
    }

    @Override
    public Integer getDataNetworkType() {
        return dataNetworkType;
    }

    @Override
    public Boolean isEmergencyOnly() {
        return emergencyOnly;
    }

    @Override
    public String getMcc() {
        return mcc;
    }

    @Override
    public String getMnc() {
        return mnc;
    }

    @Override
    public Boolean isManualSelection() {
        return manualSelection;
    }

    /**
     * Returns the very list given to setInstances, or the list Gson produced during read. Changes
     * made through this reference are seen by every holder of it.
     */
    @Override
    public List<String> getInstances() {
        return instances;
    }

    @Override
    public List<String> getCellIds() {
        return cellIds;
    }

    @Override
    public String getDataRoaming() {
        return dataRoaming;
    }

    @Override
    public Boolean isNetworkRoaming() {
        return networkRoaming;
    }

    @Override
    public String getCdmaSystemId() {
        return cdmaSystemId;
    }

    @Override
    public String getCdmaNetworkId() {
        return cdmaNetworkId;
    }

    @Override
    public String getGsmSignal() {
        return gsmSignal;
    }

    @Override
    public Boolean isIwlanPreferred() {
        return iwlanPreferred;
    }

    @Override
    public String getRegistrationState() {
        return registrationState;
    }

    @Override
    public String getIccId() {
        return iccId;
    }

    @Override
    public String getImsi() {
        return imsi;
    }

    /**
     * Collects properties in any order before build, starting with every field null. Setting a
     * property twice keeps the last value, and setting null clears an earlier one. build does not
     * reset the builder, so the builder can go on to make further values that start from its
     * current state.
     */
    static final class Builder extends BoundTelephonyManagerReport.Builder {
        /**
         * Must be non-null when build runs, or build throws IllegalStateException. It is the only
         * property the build path checks.
         */
        private String sourceClass;
        private Boolean voiceCapable;
        private Boolean smsCapable;
        private ServiceStateReport serviceState;
        private SignalStrengthReport signalStrength;
        private Integer activeModemCount;
        private String carrierName;
        private String networkOperator;
        private String simOperator;
        private String simCountry;
        private Integer simCount;
        private String operatorAlpha;
        private Integer dataRate;
        private Integer channelNumber;
        private Integer bandwidth;
        private String mcc;
        private String mnc;
        private Integer rssi;
        private Boolean canMakeCalls;
        private Integer supportedModemCount;
        private Boolean dataEnabled;
        private Integer dataActivity;
        private Boolean hearingAidCompatibilitySupported;
        private Boolean dataCapable;
        private Integer dataNetworkType;
        private Boolean emergencyOnly;
        private String operatorNumeric;
        private String registeredPlmn;
        private Boolean manualSelection;
        private List<String> instances;
        private List<String> cellIds;
        private String dataRoaming;
        private Boolean networkRoaming;
        private String cdmaSystemId;
        private String cdmaNetworkId;
        private String gsmSignal;
        private Boolean iwlanPreferred;
        private String registrationState;
        private String iccId;
        private String imsi;
        private Boolean multiSimSupported;
        private Integer cellIdCount;
        private Integer voiceNetworkType;
        private Boolean preferredOpportunisticSubscription;
        private Boolean dataConnectionAllowed;
        private Boolean dataRoamingEnabled;
        private Boolean modemEnabledForSlot;
        private Boolean rttSupported;
        private String networkOperatorName;
        private Integer phoneType;
        private String simCountryIso;
        private String simOperatorName;
        private Integer simState;
        private Integer slotIndex;
        private Integer subscriptionId;
        private Boolean canChangeDtmfToneLength;
        private Integer carrierIdFromSimMccMnc;
        private String manufacturerCode;
        private String networkCountryIso;
        private Integer simCarrierId;
        private String simCarrierIdName;
        private Integer simSpecificCarrierId;
        private String simSpecificCarrierIdName;
        private String slotTypeAllocationCode;
        private String typeAllocationCode;
        private Boolean hasIccCard;
        private Boolean concurrentVoiceAndDataSupported;
        private Boolean worldPhone;
        private Boolean switchMultiSimConfigTriggersReboot;
        private Integer callState;
        private String deviceId;
        private String deviceSoftwareVersion;
        private List<String> equivalentHomePlmns;
        private List<String> forbiddenPlmns;
        private String imei;
        private String groupIdLevel1;
        private String slotImei;

        /**
         * Each setter stores its argument without checks and returns this, typed as the abstract
         * BoundTelephonyManagerReport.Builder, so calls chain through the base type. For example,
         * new Builder().setSourceClass("X").setRssi(-85).build() yields a report with only those
         * two properties set.
         */
        @Override
        public BoundTelephonyManagerReport.Builder setSourceClass(String value) {
            this.sourceClass = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setVoiceCapable(Boolean value) {
            this.voiceCapable = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSmsCapable(Boolean value) {
            this.smsCapable = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setServiceState(ServiceStateReport value) {
            this.serviceState = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSignalStrength(SignalStrengthReport value) {
            this.signalStrength = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setActiveModemCount(Integer value) {
            this.activeModemCount = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCarrierName(String value) {
            this.carrierName = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setNetworkOperator(String value) {
            this.networkOperator = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimOperator(String value) {
            this.simOperator = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimCountry(String value) {
            this.simCountry = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimCount(Integer value) {
            this.simCount = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setOperatorAlpha(String value) {
            this.operatorAlpha = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataRate(Integer value) {
            this.dataRate = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setChannelNumber(Integer value) {
            this.channelNumber = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setBandwidth(Integer value) {
            this.bandwidth = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setMcc(String value) {
            this.mcc = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setMnc(String value) {
            this.mnc = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setRssi(Integer value) {
            this.rssi = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCanMakeCalls(Boolean value) {
            this.canMakeCalls = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSupportedModemCount(Integer value) {
            this.supportedModemCount = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataEnabled(Boolean value) {
            this.dataEnabled = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataActivity(Integer value) {
            this.dataActivity = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setHearingAidCompatibilitySupported(Boolean value) {
            this.hearingAidCompatibilitySupported = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataCapable(Boolean value) {
            this.dataCapable = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataNetworkType(Integer value) {
            this.dataNetworkType = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setEmergencyOnly(Boolean value) {
            this.emergencyOnly = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setOperatorNumeric(String value) {
            this.operatorNumeric = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setRegisteredPlmn(String value) {
            this.registeredPlmn = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setManualSelection(Boolean value) {
            this.manualSelection = value;
            return this;
        }

        /**
         * An empty list is kept as an empty list and stays distinct from null: write emits it as
         * [] while a null list is left out.
         */
        @Override
        public BoundTelephonyManagerReport.Builder setInstances(List<String> value) {
            this.instances = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCellIds(List<String> value) {
            this.cellIds = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataRoaming(String value) {
            this.dataRoaming = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setNetworkRoaming(Boolean value) {
            this.networkRoaming = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCdmaSystemId(String value) {
            this.cdmaSystemId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCdmaNetworkId(String value) {
            this.cdmaNetworkId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setGsmSignal(String value) {
            this.gsmSignal = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setIwlanPreferred(Boolean value) {
            this.iwlanPreferred = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setRegistrationState(String value) {
            this.registrationState = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setIccId(String value) {
            this.iccId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setImsi(String value) {
            this.imsi = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setMultiSimSupported(Boolean value) {
            this.multiSimSupported = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCellIdCount(Integer value) {
            this.cellIdCount = value;
            return this;
        }

        /**
         * This property, like every other, reaches the JSON through write's direct field read
         * rather than through a getter.
         */
        @Override
        public BoundTelephonyManagerReport.Builder setVoiceNetworkType(Integer value) {
            this.voiceNetworkType = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setPreferredOpportunisticSubscription(Boolean value) {
            this.preferredOpportunisticSubscription = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataConnectionAllowed(Boolean value) {
            this.dataConnectionAllowed = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDataRoamingEnabled(Boolean value) {
            this.dataRoamingEnabled = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setModemEnabledForSlot(Boolean value) {
            this.modemEnabledForSlot = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setRttSupported(Boolean value) {
            this.rttSupported = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setNetworkOperatorName(String value) {
            this.networkOperatorName = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setPhoneType(Integer value) {
            this.phoneType = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimCountryIso(String value) {
            this.simCountryIso = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimOperatorName(String value) {
            this.simOperatorName = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimState(Integer value) {
            this.simState = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSlotIndex(Integer value) {
            this.slotIndex = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSubscriptionId(Integer value) {
            this.subscriptionId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCanChangeDtmfToneLength(Boolean value) {
            this.canChangeDtmfToneLength = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCarrierIdFromSimMccMnc(Integer value) {
            this.carrierIdFromSimMccMnc = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setManufacturerCode(String value) {
            this.manufacturerCode = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setNetworkCountryIso(String value) {
            this.networkCountryIso = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimCarrierId(Integer value) {
            this.simCarrierId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimCarrierIdName(String value) {
            this.simCarrierIdName = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimSpecificCarrierId(Integer value) {
            this.simSpecificCarrierId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSimSpecificCarrierIdName(String value) {
            this.simSpecificCarrierIdName = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSlotTypeAllocationCode(String value) {
            this.slotTypeAllocationCode = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setTypeAllocationCode(String value) {
            this.typeAllocationCode = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setHasIccCard(Boolean value) {
            this.hasIccCard = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setConcurrentVoiceAndDataSupported(Boolean value) {
            this.concurrentVoiceAndDataSupported = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setWorldPhone(Boolean value) {
            this.worldPhone = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSwitchMultiSimConfigTriggersReboot(Boolean value) {
            this.switchMultiSimConfigTriggersReboot = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setCallState(Integer value) {
            this.callState = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDeviceId(String value) {
            this.deviceId = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setDeviceSoftwareVersion(String value) {
            this.deviceSoftwareVersion = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setEquivalentHomePlmns(List<String> value) {
            this.equivalentHomePlmns = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setForbiddenPlmns(List<String> value) {
            this.forbiddenPlmns = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setImei(String value) {
            this.imei = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setGroupIdLevel1(String value) {
            this.groupIdLevel1 = value;
            return this;
        }

        @Override
        public BoundTelephonyManagerReport.Builder setSlotImei(String value) {
            this.slotImei = value;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new instance from the builder's current
         * fields. If sourceClass is still null it throws IllegalStateException and the builder
         * keeps its state, so the caller can set the source class and call build again.
         */
        @Override
        public BoundTelephonyManagerReport build() {
            return new AutoValue_BoundTelephonyManagerReport(this);
        }
    }

    /**
     * Converts reports through an in-memory JSON tree. write assembles a JsonObject and then
     * streams it; read parses a whole element and then picks keys out of it. Because of this, the
     * key order of incoming JSON does not matter, and unknown keys are ignored because read asks
     * only for the keys it knows.
     */
    static final class GsonTypeAdapter extends TypeAdapter<BoundTelephonyManagerReport> {
        /**
         * Used for every property value in both directions: through toJsonTree in put and fromJson
         * in get. The adapter handles only the outer object itself, so nested reports, lists and
         * primitives all depend on this instance.
         */
        private final Gson gson;

        /**
         * Takes the Gson instance it will delegate to. Constructing the adapter does not register
         * it with that Gson.
         */
        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, BoundTelephonyManagerReport report) throws IOException {
            // A null report becomes a JSON null literal rather than an empty object, and read
            // turns that back into null.
            if (report == null) {
                out.nullValue();
                return;
            }
            // The object is assembled in memory and written only at the end. If converting some
            // property throws, nothing has yet been written to out.
            JsonObject json = new JsonObject();
            // The source class is taken through the getter rather than the field, so it is written
            // for any implementation of BoundTelephonyManagerReport. It is inserted first, and
            // JsonObject keeps insertion order, so "class" leads the output.
            put(json, "class", report.getSourceClass());
            // Only instances of this class get their other properties written. Any other
            // implementation produces just the "class" key, or an empty object if its
            // getSourceClass returns null. For example, a foreign report with source class "X" and
            // a carrier name is written as {"class":"X"}.
            if (report instanceof AutoValue_BoundTelephonyManagerReport) {
                // The cast lets this nested adapter read the private fields directly, which it may
                // do because it is nested in the same class. The output therefore follows the
                // fields, not the getters.
                AutoValue_BoundTelephonyManagerReport value = (AutoValue_BoundTelephonyManagerReport) report;
                // Each key written below has a get with the same name in read, in the same order.
                // A report written here and read back with the same Gson therefore gets the same
                // property values.
                put(json, "voiceCapable", value.voiceCapable);
                put(json, "smsCapable", value.smsCapable);
                // Nested reports go through gson.toJsonTree like every other value, so they become
                // JSON objects inside this one rather than strings.
                put(json, "serviceState", value.serviceState);
                put(json, "signalStrength", value.signalStrength);
                put(json, "activeModemCount", value.activeModemCount);
                put(json, "carrierName", value.carrierName);
                put(json, "networkOperator", value.networkOperator);
                put(json, "simOperator", value.simOperator);
                put(json, "simCountry", value.simCountry);
                put(json, "simCount", value.simCount);
                put(json, "operatorAlpha", value.operatorAlpha);
                put(json, "dataRate", value.dataRate);
                put(json, "channelNumber", value.channelNumber);
                put(json, "bandwidth", value.bandwidth);
                put(json, "mcc", value.mcc);
                put(json, "mnc", value.mnc);
                // Numbers are written as JSON numbers exactly as given; for example, an rssi of
                // -85 appears as "rssi":-85.
                put(json, "rssi", value.rssi);
                put(json, "canMakeCalls", value.canMakeCalls);
                put(json, "supportedModemCount", value.supportedModemCount);
                put(json, "dataEnabled", value.dataEnabled);
                put(json, "dataActivity", value.dataActivity);
                put(json, "hearingAidCompatibilitySupported", value.hearingAidCompatibilitySupported);
                put(json, "dataCapable", value.dataCapable);
                put(json, "dataNetworkType", value.dataNetworkType);
                put(json, "emergencyOnly", value.emergencyOnly);
                put(json, "operatorNumeric", value.operatorNumeric);
                put(json, "registeredPlmn", value.registeredPlmn);
                put(json, "manualSelection", value.manualSelection);
                // An empty list is not null, so it is written as []. Only a null list is left out,
                // and read tells the two cases apart.
                put(json, "instances", value.instances);
                put(json, "cellIds", value.cellIds);
                put(json, "dataRoaming", value.dataRoaming);
                put(json, "networkRoaming", value.networkRoaming);
                put(json, "cdmaSystemId", value.cdmaSystemId);
                put(json, "cdmaNetworkId", value.cdmaNetworkId);
                put(json, "gsmSignal", value.gsmSignal);
                put(json, "iwlanPreferred", value.iwlanPreferred);
                put(json, "registrationState", value.registrationState);
                put(json, "iccId", value.iccId);
                put(json, "imsi", value.imsi);
                put(json, "multiSimSupported", value.multiSimSupported);
                put(json, "cellIdCount", value.cellIdCount);
                put(json, "voiceNetworkType", value.voiceNetworkType);
                put(json, "preferredOpportunisticSubscription", value.preferredOpportunisticSubscription);
                put(json, "dataConnectionAllowed", value.dataConnectionAllowed);
                put(json, "dataRoamingEnabled", value.dataRoamingEnabled);
                put(json, "modemEnabledForSlot", value.modemEnabledForSlot);
                put(json, "rttSupported", value.rttSupported);
                put(json, "networkOperatorName", value.networkOperatorName);
                put(json, "phoneType", value.phoneType);
                put(json, "simCountryIso", value.simCountryIso);
                put(json, "simOperatorName", value.simOperatorName);
                put(json, "simState", value.simState);
                put(json, "slotIndex", value.slotIndex);
                put(json, "subscriptionId", value.subscriptionId);
                put(json, "canChangeDtmfToneLength", value.canChangeDtmfToneLength);
                put(json, "carrierIdFromSimMccMnc", value.carrierIdFromSimMccMnc);
                put(json, "manufacturerCode", value.manufacturerCode);
                put(json, "networkCountryIso", value.networkCountryIso);
                put(json, "simCarrierId", value.simCarrierId);
                put(json, "simCarrierIdName", value.simCarrierIdName);
                put(json, "simSpecificCarrierId", value.simSpecificCarrierId);
                put(json, "simSpecificCarrierIdName", value.simSpecificCarrierIdName);
                put(json, "slotTypeAllocationCode", value.slotTypeAllocationCode);
                put(json, "typeAllocationCode", value.typeAllocationCode);
                put(json, "hasIccCard", value.hasIccCard);
                put(json, "concurrentVoiceAndDataSupported", value.concurrentVoiceAndDataSupported);
                put(json, "worldPhone", value.worldPhone);
                put(json, "switchMultiSimConfigTriggersReboot", value.switchMultiSimConfigTriggersReboot);
                put(json, "callState", value.callState);
                put(json, "deviceId", value.deviceId);
                put(json, "deviceSoftwareVersion", value.deviceSoftwareVersion);
                // Each of these lists is written as a JSON array of strings, in list order.
                put(json, "equivalentHomePlmns", value.equivalentHomePlmns);
                put(json, "forbiddenPlmns", value.forbiddenPlmns);
                put(json, "imei", value.imei);
                put(json, "groupIdLevel1", value.groupIdLevel1);
                // A property added to this class must also be put here, or it is left out of the
                // JSON without any error.
                put(json, "slotImei", value.slotImei);
            }
            // Because put never adds a null member, the output holds no null properties whatever
            // the writer's serializeNulls setting. Streams.write then emits the finished tree to
            // out.
            Streams.write(json, out);
        }

        /**
         * Adds a member only when the value is non-null; an empty string, false or 0 is still
         * written. For example, put(json, "simCount", 0) adds "simCount":0, while put(json,
         * "simCount", null) adds nothing.
         */
        private void put(JsonObject json, String name, Object value) {
            if (value != null) {
                // toJsonTree(Object) picks its adapter from the value's runtime class, not from
                // the declared property type. A subclass of a nested report is therefore converted
                // with whatever adapter Gson finds for that subclass.
                json.add(name, gson.toJsonTree(value));
            }
        }

        @Override
        public BoundTelephonyManagerReport read(JsonReader in) throws IOException {
            // Streams.parse consumes one complete JSON element from the reader. Malformed input
            // makes it throw before any builder is created.
            JsonElement element = Streams.parse(in);
            // A JSON null gives a null report, matching what write emits for a null.
            if (element.isJsonNull()) {
                return null;
            }
            // Any value that is not an object, such as an array or a number, makes getAsJsonObject
            // throw IllegalStateException.
            JsonObject json = element.getAsJsonObject();
            // A fresh builder is made on each call, so separate reads share no state.
            Builder builder = new Builder();
            // "class" is read like every other key. If it is absent or null, the builder gets null
            // here, and the failure comes only at build, after every other key has been converted.
            builder.setSourceClass(this.<String>get(json, "class", String.class));
            builder.setVoiceCapable(this.<Boolean>get(json, "voiceCapable", Boolean.class));
            builder.setSmsCapable(this.<Boolean>get(json, "smsCapable", Boolean.class));
            // Nested reports are rebuilt with gson.fromJson for the declared type, so whatever
            // Gson has registered for that type decides how the inner object is read.
            builder.setServiceState(this.<ServiceStateReport>get(json, "serviceState", ServiceStateReport.class));
            builder.setSignalStrength(this.<SignalStrengthReport>get(json, "signalStrength", SignalStrengthReport.class));
            // A value of the wrong kind for its property, such as a non-numeric string here, makes
            // Gson throw and abandons the whole read; no partial report is returned.
            builder.setActiveModemCount(this.<Integer>get(json, "activeModemCount", Integer.class));
            builder.setCarrierName(this.<String>get(json, "carrierName", String.class));
            builder.setNetworkOperator(this.<String>get(json, "networkOperator", String.class));
            builder.setSimOperator(this.<String>get(json, "simOperator", String.class));
            builder.setSimCountry(this.<String>get(json, "simCountry", String.class));
            builder.setSimCount(this.<Integer>get(json, "simCount", Integer.class));
            builder.setOperatorAlpha(this.<String>get(json, "operatorAlpha", String.class));
            builder.setDataRate(this.<Integer>get(json, "dataRate", Integer.class));
            builder.setChannelNumber(this.<Integer>get(json, "channelNumber", Integer.class));
            builder.setBandwidth(this.<Integer>get(json, "bandwidth", Integer.class));
            builder.setMcc(this.<String>get(json, "mcc", String.class));
            builder.setMnc(this.<String>get(json, "mnc", String.class));
            builder.setRssi(this.<Integer>get(json, "rssi", Integer.class));
            builder.setCanMakeCalls(this.<Boolean>get(json, "canMakeCalls", Boolean.class));
            builder.setSupportedModemCount(this.<Integer>get(json, "supportedModemCount", Integer.class));
            builder.setDataEnabled(this.<Boolean>get(json, "dataEnabled", Boolean.class));
            builder.setDataActivity(this.<Integer>get(json, "dataActivity", Integer.class));
            builder.setHearingAidCompatibilitySupported(this.<Boolean>get(json, "hearingAidCompatibilitySupported", Boolean.class));
            builder.setDataCapable(this.<Boolean>get(json, "dataCapable", Boolean.class));
            builder.setDataNetworkType(this.<Integer>get(json, "dataNetworkType", Integer.class));
            builder.setEmergencyOnly(this.<Boolean>get(json, "emergencyOnly", Boolean.class));
            builder.setOperatorNumeric(this.<String>get(json, "operatorNumeric", String.class));
            builder.setRegisteredPlmn(this.<String>get(json, "registeredPlmn", String.class));
            builder.setManualSelection(this.<Boolean>get(json, "manualSelection", Boolean.class));
            // List<String> has no class literal, so an anonymous TypeToken subclass captures the
            // full generic type. Passing List.class instead would lose the element type.
            builder.setInstances(this.<List<String>>get(json, "instances", new TypeToken<List<String>>() {}.getType()));
            builder.setCellIds(this.<List<String>>get(json, "cellIds", new TypeToken<List<String>>() {}.getType()));
            builder.setDataRoaming(this.<String>get(json, "dataRoaming", String.class));
            builder.setNetworkRoaming(this.<Boolean>get(json, "networkRoaming", Boolean.class));
            builder.setCdmaSystemId(this.<String>get(json, "cdmaSystemId", String.class));
            builder.setCdmaNetworkId(this.<String>get(json, "cdmaNetworkId", String.class));
            builder.setGsmSignal(this.<String>get(json, "gsmSignal", String.class));
            builder.setIwlanPreferred(this.<Boolean>get(json, "iwlanPreferred", Boolean.class));
            builder.setRegistrationState(this.<String>get(json, "registrationState", String.class));
            builder.setIccId(this.<String>get(json, "iccId", String.class));
            builder.setImsi(this.<String>get(json, "imsi", String.class));
            builder.setMultiSimSupported(this.<Boolean>get(json, "multiSimSupported", Boolean.class));
            builder.setCellIdCount(this.<Integer>get(json, "cellIdCount", Integer.class));
            // Key lookups are exact and case-sensitive: a member spelled "VoiceNetworkType" would
            // be ignored and this property left null.
            builder.setVoiceNetworkType(this.<Integer>get(json, "voiceNetworkType", Integer.class));
            builder.setPreferredOpportunisticSubscription(this.<Boolean>get(json, "preferredOpportunisticSubscription", Boolean.class));
            builder.setDataConnectionAllowed(this.<Boolean>get(json, "dataConnectionAllowed", Boolean.class));
            builder.setDataRoamingEnabled(this.<Boolean>get(json, "dataRoamingEnabled", Boolean.class));
            builder.setModemEnabledForSlot(this.<Boolean>get(json, "modemEnabledForSlot", Boolean.class));
            builder.setRttSupported(this.<Boolean>get(json, "rttSupported", Boolean.class));
            builder.setNetworkOperatorName(this.<String>get(json, "networkOperatorName", String.class));
            builder.setPhoneType(this.<Integer>get(json, "phoneType", Integer.class));
            builder.setSimCountryIso(this.<String>get(json, "simCountryIso", String.class));
            builder.setSimOperatorName(this.<String>get(json, "simOperatorName", String.class));
            builder.setSimState(this.<Integer>get(json, "simState", Integer.class));
            builder.setSlotIndex(this.<Integer>get(json, "slotIndex", Integer.class));
            builder.setSubscriptionId(this.<Integer>get(json, "subscriptionId", Integer.class));
            builder.setCanChangeDtmfToneLength(this.<Boolean>get(json, "canChangeDtmfToneLength", Boolean.class));
            builder.setCarrierIdFromSimMccMnc(this.<Integer>get(json, "carrierIdFromSimMccMnc", Integer.class));
            builder.setManufacturerCode(this.<String>get(json, "manufacturerCode", String.class));
            builder.setNetworkCountryIso(this.<String>get(json, "networkCountryIso", String.class));
            builder.setSimCarrierId(this.<Integer>get(json, "simCarrierId", Integer.class));
            builder.setSimCarrierIdName(this.<String>get(json, "simCarrierIdName", String.class));
            builder.setSimSpecificCarrierId(this.<Integer>get(json, "simSpecificCarrierId", Integer.class));
            builder.setSimSpecificCarrierIdName(this.<String>get(json, "simSpecificCarrierIdName", String.class));
            builder.setSlotTypeAllocationCode(this.<String>get(json, "slotTypeAllocationCode", String.class));
            builder.setTypeAllocationCode(this.<String>get(json, "typeAllocationCode", String.class));
            builder.setHasIccCard(this.<Boolean>get(json, "hasIccCard", Boolean.class));
            builder.setConcurrentVoiceAndDataSupported(this.<Boolean>get(json, "concurrentVoiceAndDataSupported", Boolean.class));
            builder.setWorldPhone(this.<Boolean>get(json, "worldPhone", Boolean.class));
            builder.setSwitchMultiSimConfigTriggersReboot(this.<Boolean>get(json, "switchMultiSimConfigTriggersReboot", Boolean.class));
            builder.setCallState(this.<Integer>get(json, "callState", Integer.class));
            builder.setDeviceId(this.<String>get(json, "deviceId", String.class));
            builder.setDeviceSoftwareVersion(this.<String>get(json, "deviceSoftwareVersion", String.class));
            // Each list lookup builds its own TypeToken instance, but the resulting Type is equal
            // every time.
            builder.setEquivalentHomePlmns(this.<List<String>>get(json, "equivalentHomePlmns", new TypeToken<List<String>>() {}.getType()));
            builder.setForbiddenPlmns(this.<List<String>>get(json, "forbiddenPlmns", new TypeToken<List<String>>() {}.getType()));
            builder.setImei(this.<String>get(json, "imei", String.class));
            builder.setGroupIdLevel1(this.<String>get(json, "groupIdLevel1", String.class));
            // This is the last property read. A key added to write needs a matching line here, or
            // it is dropped when the JSON is read back.
            builder.setSlotImei(this.<String>get(json, "slotImei", String.class));
            // Worked example: {"class":"X","rssi":-85} gives a report with source class "X", rssi
            // -85 and every other property null. {"rssi":-85} reaches this line with a null source
            // class, and build throws IllegalStateException.
            return builder.build();
        }

        /**
         * Treats an absent key and a JSON null the same way, returning null for both; any other
         * element goes through gson.fromJson with the given Type. T is chosen by the caller's type
         * witness and is not checked against type here.
         */
        private <T> T get(JsonObject json, String name, Type type) {
            JsonElement value = json.get(name);
            // Example: for the object {"mcc":"123"}, get(json, "mnc", String.class) finds no
            // member and returns null, while get(json, "mcc", String.class) returns "123".
            return value == null || value.isJsonNull() ? null : gson.<T>fromJson(value, type);
        }
    }
}
