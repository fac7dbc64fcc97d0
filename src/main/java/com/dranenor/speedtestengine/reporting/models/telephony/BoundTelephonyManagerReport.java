/*
 * Declares the properties of one per-instance telephony snapshot as an immutable value type.
 * Callers get a builder from builder(), set values through chained setters and call build(), while
 * Gson reads and writes instances through the adapter from typeAdapter(gson). Both static methods
 * return parts of AutoValue_BoundTelephonyManagerReport, which holds the state; this class only
 * declares accessors. Every getter starts with get or is, so AutoValue drops that prefix to name
 * each property: isVoiceCapable() pairs with setVoiceCapable() and getMcc() with setMcc(). The
 * report nests ServiceStateReport and SignalStrengthReport values, and
 * GlobalTelephonyManagerReport2 lists these reports in its getInstances().
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

/**
 * Being both a ReportBase and a CellIdentityModel, an instance can be passed wherever either type
 * is expected, as can the other report models in this package that use the same pair.
 */
public abstract class BoundTelephonyManagerReport extends ReportBase implements CellIdentityModel {

    /**
     * Gson cannot instantiate an abstract class on its own, so this factory gives it the
     * implementation's adapter. The Gson instance is passed in so that adapter can obtain adapters
     * for nested values such as ServiceStateReport and the string lists.
     */
    public static TypeAdapter<BoundTelephonyManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_BoundTelephonyManagerReport.GsonTypeAdapter(gson);
    }

    /**
     * Each call creates a new, empty builder, so separate reports never share builder state.
     */
    public static BoundTelephonyManagerReport.Builder builder() {
        return new AutoValue_BoundTelephonyManagerReport.Builder();
    }

    /**
     * Properties use boxed Boolean and Integer rather than boolean and int, so each can hold null,
     * unlike the primitive fields of SubscriptionInfoReport. Whether build() accepts an unset
     * value is left to the implementation.
     */
    public abstract Boolean isVoiceCapable();

    public abstract Integer getActiveModemCount();

    public abstract Boolean isSmsCapable();

    public abstract Boolean isMultiSimSupported();

    /**
     * The nested reports are passed to the builder as finished ServiceStateReport and
     * SignalStrengthReport instances, not as raw values.
     */
    public abstract ServiceStateReport getServiceState();

    public abstract SignalStrengthReport getSignalStrength();

    public abstract Integer getSimCount();

    /**
     * getCarrierName(), getNetworkOperator(), getSimOperator() and getSimCountry() are separate
     * String properties with their own setters; nothing here derives one from another.
     */
    public abstract String getCarrierName();

    public abstract String getNetworkOperator();

    public abstract String getSimOperator();

    public abstract String getSimCountry();

    /**
     * getDataRate(), getChannelNumber(), getBandwidth() and getRssi() are plain Integers; this
     * class fixes no unit or range for them.
     */
    public abstract Integer getDataRate();

    public abstract String getOperatorAlpha();

    public abstract Integer getChannelNumber();

    public abstract Integer getBandwidth();

    public abstract Integer getRssi();

    public abstract String getRegisteredPlmn();

    public abstract String getOperatorNumeric();

    /**
     * getCellIdCount() is set separately from getCellIds(), and nothing here keeps it equal to
     * that list's size.
     */
    public abstract Integer getCellIdCount();

    public abstract Boolean isCanMakeCalls();

    public abstract Integer getSupportedModemCount();

    public abstract Boolean isDataEnabled();

    /**
     * getDataActivity() and getDataNetworkType() are Integer codes whose values this class does
     * not constrain.
     */
    public abstract Integer getDataActivity();

    public abstract Boolean isHearingAidCompatibilitySupported();

    public abstract Boolean isDataCapable();

    public abstract Integer getDataNetworkType();

    public abstract Boolean isEmergencyOnly();

    /**
     * getMcc() and getMnc() return strings here, while SubscriptionInfoReport keeps int mcc and
     * mnc alongside separate string forms.
     */
    public abstract String getMcc();

    public abstract String getMnc();

    public abstract Boolean isManualSelection();

    public abstract List<String> getInstances();

    public abstract List<String> getCellIds();

    /**
     * Roaming is typed two ways: getDataRoaming() returns a String and isNetworkRoaming() a
     * Boolean.
     */
    public abstract String getDataRoaming();

    public abstract Boolean isNetworkRoaming();

    public abstract String getCdmaSystemId();

    public abstract String getCdmaNetworkId();

    public abstract String getGsmSignal();

    public abstract Boolean isIwlanPreferred();

    public abstract String getRegistrationState();

    /**
     * getIccId() and getImsi() are plain String properties; this class declares no format or
     * length for them.
     */
    public abstract String getIccId();

    public abstract String getImsi();

    /**
     * Passes its own type as the type argument of CellIdentityModel.Builder, the self-typed
     * generic pattern that lets a parent builder declare methods returning the subclass builder.
     * Every setter below is declared to return BoundTelephonyManagerReport.Builder, so calls can
     * chain up to build().
     */
    public abstract static class Builder extends CellIdentityModel.Builder<BoundTelephonyManagerReport.Builder> {
        public abstract BoundTelephonyManagerReport.Builder setVoiceCapable(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setSmsCapable(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setServiceState(ServiceStateReport value);

        public abstract BoundTelephonyManagerReport.Builder setSignalStrength(SignalStrengthReport value);

        public abstract BoundTelephonyManagerReport.Builder setActiveModemCount(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setCarrierName(String value);

        public abstract BoundTelephonyManagerReport.Builder setNetworkOperator(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimOperator(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimCountry(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimCount(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setOperatorAlpha(String value);

        public abstract BoundTelephonyManagerReport.Builder setDataRate(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setChannelNumber(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setBandwidth(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setMcc(String value);

        public abstract BoundTelephonyManagerReport.Builder setMnc(String value);

        public abstract BoundTelephonyManagerReport.Builder setRssi(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setCanMakeCalls(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setSupportedModemCount(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setDataEnabled(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setDataActivity(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setHearingAidCompatibilitySupported(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setDataCapable(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setDataNetworkType(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setEmergencyOnly(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setOperatorNumeric(String value);

        @Deprecated
        public abstract BoundTelephonyManagerReport.Builder setRegisteredPlmn(String value);

        public abstract BoundTelephonyManagerReport.Builder setManualSelection(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setInstances(List<String> value);

        public abstract BoundTelephonyManagerReport.Builder setCellIds(List<String> value);

        public abstract BoundTelephonyManagerReport.Builder setDataRoaming(String value);

        public abstract BoundTelephonyManagerReport.Builder setNetworkRoaming(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setCdmaSystemId(String value);

        public abstract BoundTelephonyManagerReport.Builder setCdmaNetworkId(String value);

        public abstract BoundTelephonyManagerReport.Builder setGsmSignal(String value);

        public abstract BoundTelephonyManagerReport.Builder setIwlanPreferred(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setRegistrationState(String value);

        public abstract BoundTelephonyManagerReport.Builder setIccId(String value);

        public abstract BoundTelephonyManagerReport.Builder setImsi(String value);

        public abstract BoundTelephonyManagerReport.Builder setMultiSimSupported(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setCellIdCount(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setVoiceNetworkType(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setPreferredOpportunisticSubscription(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setDataConnectionAllowed(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setDataRoamingEnabled(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setModemEnabledForSlot(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setRttSupported(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setNetworkOperatorName(String value);

        public abstract BoundTelephonyManagerReport.Builder setPhoneType(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setSimCountryIso(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimOperatorName(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimState(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setSlotIndex(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setSubscriptionId(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setCanChangeDtmfToneLength(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setCarrierIdFromSimMccMnc(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setManufacturerCode(String value);

        public abstract BoundTelephonyManagerReport.Builder setNetworkCountryIso(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimCarrierId(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setSimCarrierIdName(String value);

        public abstract BoundTelephonyManagerReport.Builder setSimSpecificCarrierId(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setSimSpecificCarrierIdName(String value);

        public abstract BoundTelephonyManagerReport.Builder setSlotTypeAllocationCode(String value);

        public abstract BoundTelephonyManagerReport.Builder setTypeAllocationCode(String value);

        public abstract BoundTelephonyManagerReport.Builder setHasIccCard(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setConcurrentVoiceAndDataSupported(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setWorldPhone(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setSwitchMultiSimConfigTriggersReboot(Boolean value);

        public abstract BoundTelephonyManagerReport.Builder setCallState(Integer value);

        public abstract BoundTelephonyManagerReport.Builder setDeviceId(String value);

        public abstract BoundTelephonyManagerReport.Builder setDeviceSoftwareVersion(String value);

        public abstract BoundTelephonyManagerReport.Builder setEquivalentHomePlmns(List<String> value);

        public abstract BoundTelephonyManagerReport.Builder setForbiddenPlmns(List<String> value);

        public abstract BoundTelephonyManagerReport.Builder setImei(String value);

        public abstract BoundTelephonyManagerReport.Builder setGroupIdLevel1(String value);

        public abstract BoundTelephonyManagerReport.Builder setSlotImei(String value);

        /**
         * Ends the chain and returns the report; how properties that were never set are handled is
         * up to the implementation.
         */
        public abstract BoundTelephonyManagerReport build();
    }
}
