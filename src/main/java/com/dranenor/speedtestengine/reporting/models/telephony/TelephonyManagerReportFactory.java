/*
 * Collects a device-wide telephony report that nests one report per subscription. buildReport
 * fills global properties from the TelephonyManager, adds permission-gated values through
 * populateSimInfo, and then asks getSimInfos for the instances list. That list comes from
 * getSubscriptionInfos, which maps each subscription id to its SIM slot and builds a report per
 * pair through buildSubscriptionInfo. When no SubscriptionManager or no mapping is available, it
 * falls back to one report from buildDefaultInfo. Most values pass through TelephonyCompat2
 * helpers that return FailableResult wrappers, and several groups of calls run only when
 * PermissionsChecker reports the telephony permission as granted.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.androidcompat.TelephonyCompat2;
import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Result2;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.telephony.SignalStrengthTracker;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class TelephonyManagerReportFactory {
    private final Context context;
    private final PermissionsChecker permissionChecker;
    /**
     * Source of signal strength readings keyed by subscription id: the fallback from API 28 upward
     * and the only source below it.
     */
    private final SignalStrengthTracker telephonyHelper;
    /**
     * Converts the TelephonyManager's ServiceState into the ServiceStateReport stored in each
     * subscription's report.
     */
    private final ServiceStateReportFactory reportingSettings;

    public TelephonyManagerReportFactory(Context context,
                             PermissionsChecker permissionChecker,
                             SignalStrengthTracker telephonyHelper,
                             ServiceStateReportFactory reportingSettings) {
        this.context = context;
        this.permissionChecker = permissionChecker;
        this.telephonyHelper = telephonyHelper;
        this.reportingSettings = reportingSettings;
    }

    /**
     * These three fields stay unset unless permissionChecker.isTelephonyPermissionGranted() is true.
     * getLteSignalResult wraps isMultiSimSupported and getNetworkTypeResult wraps
     * getPreferredOpportunisticDataSubscription. Both turn a thrown exception into a failed
     * result.
     */
    private void populateSimInfo(GlobalTelephonyManagerReport2.Builder builder, TelephonyManager telephonyManager) {
        if (!permissionChecker.isTelephonyPermissionGranted()) {
            return;
        }
        builder
                .setDataNetworkType(TelephonyCompat2.getDataNetworkType2(telephonyManager, context).getValue())
                .setMultiSimSupported(getLteSignalResult(telephonyManager).getValue())
                .setPreferredOpportunisticDataSubscription(getNetworkTypeResult(telephonyManager).getValue())
        ;
    }

    /**
     * Only groupIdLevel1 is gated here; buildDefaultInfo sets its other properties without any
     * permission check.
     */
    private void populateGroupId(TelephonyManager telephonyManager, BoundTelephonyManagerReport.Builder builder) {
        if (!permissionChecker.isTelephonyPermissionGranted()) {
            return;
        }
        builder.setGroupIdLevel1(telephonyManager.getGroupIdLevel1());
    }

    /**
     * Every field below stays unset when isTelephonyPermissionGranted() is false, including service
     * state and the roaming and RTT flags.
     */
    private void populateCellInfo(TelephonyManager telephonyManager,
                                  int slotIndex,
                                  int subId,
                                  BoundTelephonyManagerReport.Builder builder) {
        if (!permissionChecker.isTelephonyPermissionGranted()) {
            return;
        }
        builder
                .setSwitchMultiSimConfigTriggersReboot(TelephonyCompat2.doesSwitchMultiSimConfigTriggerReboot2(telephonyManager, subId, context).getValue())
                .setCallState(TelephonyCompat2.getCallStateForSubscription2(telephonyManager, subId, context).getValue())
                .setDataNetworkType(TelephonyCompat2.getDataNetworkType3(telephonyManager, subId, context).getValue())
        ;

        // The device id is read by slot only below API 26; from 26 upward deviceId stays unset.
        if (Build.VERSION.SDK_INT < 26) {
            builder.setDeviceId(TelephonyCompat2.getDeviceId(telephonyManager, slotIndex).getValue());
        }

        builder.setDeviceSoftwareVersion(TelephonyCompat2.getDeviceSoftwareVersion2(telephonyManager, subId).getValue());

        builder.setEquivalentHomePlmns(TelephonyCompat2.getEquivalentHomePlmns2(telephonyManager, subId, context).getValue());

        builder.setForbiddenPlmns(TelephonyCompat2.getForbiddenPlmns2(telephonyManager, subId, context).getValue());
        // IMEI values are looked up by slot index, while most other values in this method are
        // keyed by subscription id.
        builder.setImei(TelephonyCompat2.getImei(telephonyManager, slotIndex).getValue());
        builder.setGroupIdLevel1(TelephonyCompat2.getGroupIdLevel12(telephonyManager, subId, context).getValue());
        builder.setSlotImei(TelephonyCompat2.getImei(telephonyManager, slotIndex).getValue()); // duplicate

        builder.setVoiceNetworkType(TelephonyCompat2.getVoiceNetworkType2(telephonyManager, subId).getValue());

        // Requires API level 26
        if (Build.VERSION.SDK_INT >= 26) {
            // How the ServiceState's fields are mapped is decided by reportingSettings, not here.
            ServiceStateReport modelFromServiceState = reportingSettings.createModel(telephonyManager.getServiceState());
            builder.setServiceState(modelFromServiceState);
        }

        {
            Result2 opportunisticSubId = getNetworkTypeResult(telephonyManager);
            if (opportunisticSubId.hasValue()) {
                // Set only when the lookup succeeded; with preferred opportunistic id 2, subId 2
                // gives true and subId 1 gives false. On failure the flag stays unset rather than
                // false.
                builder.setPreferredOpportunisticSubscription(((int) opportunisticSubId.getValue()) == subId);
            }
        }

        builder.setDataConnectionAllowed(TelephonyCompat2.isDataConnectionAllowed2(telephonyManager, subId).getValue())
                .setDataRoamingEnabled(TelephonyCompat2.isDataRoamingEnabled2(telephonyManager, subId).getValue());

        // getCarrierResult calls isModemEnabledForSlot with the slot index and turns any exception
        // into a failed result.
        builder.setModemEnabledForSlot(getCarrierResult(telephonyManager, slotIndex).getValue());

        builder.setRttSupported(TelephonyCompat2.isRttSupported2(telephonyManager, subId).getValue());
    }

    /**
     * Builds a report from the TelephonyManager's default getters, without a slot index or
     * subscription id; getSubscriptionInfos uses it as its fallback.
     */
    private BoundTelephonyManagerReport buildDefaultInfo(TelephonyManager telephonyManager) {
        BoundTelephonyManagerReport.Builder builder =
                BoundTelephonyManagerReport.builder()
                .setSourceClass(TelephonyManager.class)
                .setNetworkOperator(telephonyManager.getNetworkOperator())
                .setNetworkOperatorName(telephonyManager.getNetworkOperatorName())
                .setNetworkRoaming(telephonyManager.isNetworkRoaming())
                .setPhoneType(telephonyManager.getPhoneType())
                .setSimCountryIso(telephonyManager.getSimCountryIso())
                .setSimOperatorName(telephonyManager.getSimOperatorName())
                .setSimOperator(telephonyManager.getSimOperator())
                .setSimState(telephonyManager.getSimState());

        populateGroupId(telephonyManager, builder);

        return builder.build();
    }

    /**
     * Delegates to buildDefaultInfo, so a default SIM report and a fallback report are built the
     * same way.
     */
    private BoundTelephonyManagerReport buildSimInfo(TelephonyManager telephonyManager) {
        return buildDefaultInfo(telephonyManager);
    }

    private BoundTelephonyManagerReport buildSubscriptionInfo(TelephonyManager telephonyManager,
                                                              int slotIndex,
                                                              int subId) {
        // Each per-subscription report records the slot index and subscription id it was queried
        // for.
        BoundTelephonyManagerReport.Builder builder =
                BoundTelephonyManagerReport.builder()
                .setSourceClass(TelephonyManager.class)
                .setSlotIndex(slotIndex)
                .setSubscriptionId(subId);

        // Null rather than a queried value when isTelephonyPermissionGranted() is false.
        builder.setCanChangeDtmfToneLength(permissionChecker.isTelephonyPermissionGranted()
                ? TelephonyCompat2.canChangeDtmfToneLength2(telephonyManager, subId, context).getValue()
                : null);

        builder.setCarrierIdFromSimMccMnc(TelephonyCompat2.getCarrierIdFromSimMccMnc2(telephonyManager, subId, context).getValue()
        );

        builder.setManufacturerCode(TelephonyCompat2.getManufacturerCode2(telephonyManager, subId, context).getValue());

        builder.setNetworkCountryIso(TelephonyCompat2.getNetworkCountryIso2(telephonyManager, subId).getValue());
        builder.setNetworkOperator(TelephonyCompat2.getNetworkOperator2(telephonyManager, subId).getValue());
        builder.setNetworkOperatorName(TelephonyCompat2.getNetworkOperatorName2(telephonyManager, subId).getValue());

        {
            // The phone type is the one value here whose result is checked first; a failure is
            // logged and phoneType stays unset.
            FailableResult<Integer> phoneTypeResult = TelephonyCompat2.getPhoneType2(telephonyManager, subId, context);
            if (phoneTypeResult.hasValue()) {
                builder.setPhoneType(phoneTypeResult.getValue());
            } else {
                Logger.log("Reporting", "getPhoneType failed");
            }
        }

        builder.setSimCarrierId(TelephonyCompat2.getSimCarrierId2(telephonyManager, subId).getValue());
        // optionalString turns a failed result into null and a successful CharSequence into a
        // String.
        builder.setSimCarrierIdName(optionalString(TelephonyCompat2.getSimCarrierIdName2(telephonyManager, subId)));
        builder.setSimCountryIso(TelephonyCompat2.getSimCountryIso2(telephonyManager, subId).getValue());
        builder.setSimOperator(TelephonyCompat2.getSimOperator2(telephonyManager, subId).getValue());
        builder.setSimOperatorName(TelephonyCompat2.getSimOperatorName2(telephonyManager, subId).getValue());
        builder.setSimSpecificCarrierId(TelephonyCompat2.getSimSpecificCarrierId2(telephonyManager, subId).getValue());
        builder.setSimSpecificCarrierIdName(optionalString(TelephonyCompat2.getSimSpecificCarrierIdName2(telephonyManager, subId)));

        builder.setSimState(TelephonyCompat2.getSimState(telephonyManager, slotIndex).getValue());

        builder.setSlotTypeAllocationCode(TelephonyCompat2.getTypeAllocationCode(telephonyManager, slotIndex, context).getValue());
        builder.setTypeAllocationCode(TelephonyCompat2.getTypeAllocationCode(telephonyManager, slotIndex, context).getValue());

        builder.setHasIccCard(TelephonyCompat2.hasIccCard2(telephonyManager, subId).getValue());
        // The concurrent voice-and-data flag comes through getDataRoamingResult, which calls
        // isConcurrentVoiceAndDataSupported2.
        builder.setConcurrentVoiceAndDataSupported(getDataRoamingResult(telephonyManager, subId).getValue());
        builder.setNetworkRoaming(TelephonyCompat2.isNetworkRoaming2(telephonyManager, subId).getValue());
        builder.setWorldPhone(TelephonyCompat2.isWorldPhone2(telephonyManager, subId).getValue());

        // Any exception while reading signal strength is reported and signalStrength stays unset,
        // so the rest of the report is still built.
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28 the TelephonyManager reading comes first; fromTelephonyManager
                // returns null when getSignalStrength() gives null, which triggers the tracker
                // fallback.
                SignalStrengthReport signalReport = SignalStrengthReport.fromTelephonyManager(
                        telephonyManager.getSignalStrength());
                if (signalReport == null) {
                    // Try to fall back to the callback method if the information from
                    // TelephonyManager can't be used. The data source will still be noted
                    signalReport = SignalStrengthReport.fromCallbackPair(
                            telephonyHelper.getSignalStrength(subId)
                    );
                }
                builder.setSignalStrength(signalReport);

            } else {
                // Below API 28 only the tracker is consulted; a null pair from it leaves
                // signalStrength null.
                SignalStrengthReport signalReport = SignalStrengthReport.fromCallbackPair(
                        telephonyHelper.getSignalStrength(subId)
                );
                builder.setSignalStrength(signalReport);
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }

        // Runs after signal strength is set and adds nothing when the telephony permission is
        // missing.
        populateCellInfo(telephonyManager, slotIndex, subId, builder);

        return builder.build();
    }

    private List<BoundTelephonyManagerReport> getDefaultSimInfos() {
        ArrayList<BoundTelephonyManagerReport> telephonyManagerReports = new ArrayList<>();
        // A null TelephonyManager yields an empty list.
        TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
        if (telephonyManager != null) {
            BoundTelephonyManagerReport boundTelephonyManagerReport = buildSimInfo(
                    telephonyManager);
            if (boundTelephonyManagerReport != null) {
                telephonyManagerReports.add(boundTelephonyManagerReport);
            }
        }
        return telephonyManagerReports;
    }

    private List<BoundTelephonyManagerReport> getSubscriptionInfos() {
        // Both managers are fetched on every call; a null TelephonyManager yields an empty list
        // whatever the SubscriptionManager is.
        TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
        SubscriptionManager sm = SubscriptionCompat2
                .getSubscriptionManager(context).getValue();
        ArrayList<BoundTelephonyManagerReport> telephonyManagerReports = new ArrayList<>();

        if (telephonyManager != null) {
            // The missing SubscriptionManager is only reported, not thrown, and one default report
            // stands in for all subscriptions.
            if (sm == null) {
                Logger.reportException(new RuntimeException("No subscription manager found, fallback to default subscription"));

                telephonyManagerReports.add(buildDefaultInfo(telephonyManager));
                return telephonyManagerReports;
            }

            SparseIntArray subscriptionMap = getSubscriptionSlots(sm);
            // An empty mapping also falls back to a single default report instead of an empty
            // list.
            if (subscriptionMap.size() < 1) {
                telephonyManagerReports.add(buildDefaultInfo(telephonyManager));
                return telephonyManagerReports;
            }
            for (int i = 0; i < subscriptionMap.size(); i++) {
                // Keys are subscription ids and values slot indexes; with a map of 1 to 0 and 2 to
                // 1, reports are built for slot 0 with sub 1, then slot 1 with sub 2, in ascending
                // key order.
                final int key = subscriptionMap.keyAt(i);
                int slotIndex = subscriptionMap.valueAt(i);

                BoundTelephonyManagerReport boundTelephonyManagerReport = buildSubscriptionInfo(telephonyManager,
                        slotIndex, key);
                if (boundTelephonyManagerReport != null) {
                    telephonyManagerReports.add(boundTelephonyManagerReport);
                }
            }
        }
        return telephonyManagerReports;
    }

    private String optionalString(FailableResult<CharSequence> result) {
        // A failed result gives null rather than throwing.
        if (result.hasValue()) {
            return result.getValue().toString();
        } else {
            return null;
        }
    }

    private FailableResult<Integer> getNetworkTypeResult(TelephonyManager telephonyManager) {
        try {
            return TelephonyCompat2.getPreferredOpportunisticDataSubscription(telephonyManager, context);
        } catch (Exception e) {
            return FailableResult.failure(e);
        }
    }

    /**
     * Above API 28 the call skips both the permission gate and the try/catch, so its exceptions
     * propagate. At 28 and below it needs isTelephonyPermissionGranted() and converts thrown exceptions
     * into failures.
     */
    private FailableResult<Boolean> getDataRoamingResult(TelephonyManager telephonyManager, int subId) {
        if (AndroidVersion.getSdkInt() > 28) {
            return TelephonyCompat2.isConcurrentVoiceAndDataSupported2(telephonyManager, subId);
        }
        if (!permissionChecker.isTelephonyPermissionGranted()) {
            return FailableResult.failure(new IllegalStateException());
        }
        try {
            return TelephonyCompat2.isConcurrentVoiceAndDataSupported2(telephonyManager, subId);
        } catch (Exception e) {
            return FailableResult.failure(e);
        }
    }

    /**
     * No permission check here; its one caller, populateCellInfo, checks the permission before
     * reaching it.
     */
    private FailableResult<Boolean> getCarrierResult(TelephonyManager telephonyManager, int slotIndex) {
        try {
            return TelephonyCompat2.isModemEnabledForSlot(telephonyManager, slotIndex);
        } catch (Exception e) {
            return FailableResult.failure(e);
        }
    }

    private FailableResult<Integer> getLteSignalResult(TelephonyManager telephonyManager) {
        try {
            return TelephonyCompat2.isMultiSimSupported(telephonyManager, context);
        } catch (Exception e) {
            return FailableResult.failure(e);
        }
    }

    public GlobalTelephonyManagerReport2 buildReport() {
        // Returns null when no TelephonyManager is available, so callers get no report rather than
        // an empty one.
        TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
        if (telephonyManager == null) {
            return null;
        }

        // Global properties are set without a permission check; the permission-gated ones are
        // added by populateSimInfo next.
        GlobalTelephonyManagerReport2.Builder builder = GlobalTelephonyManagerReport2.builder()
                .setSourceClass(telephonyManager.getClass())
                .setActiveModemCount(TelephonyCompat2.getActiveModemCount(telephonyManager).getValue())
                .setCardIdForDefaultEuicc(TelephonyCompat2.getCardIdForDefaultEuicc(telephonyManager, context).getValue())
                .setDataActivity(telephonyManager.getDataActivity())
                .setDataState(telephonyManager.getDataState())
                .setSupportedModemCount(TelephonyCompat2.getSupportedModemCount(telephonyManager).getValue())
                .setDataCapable(TelephonyCompat2.isDataCapable(telephonyManager, context).getValue())
                .setDataEnabled(TelephonyCompat2.isDataEnabled(telephonyManager).getValue())
                .setTtyModeSupported(TelephonyCompat2.isTtyModeSupported(telephonyManager, context).getValue())
                .setSimCount(TelephonyCompat2.getSimCount(telephonyManager).getValue())
                .setSmsCapable(telephonyManager.isSmsCapable())
                .setVoiceCapable(TelephonyCompat2.isVoiceCapable(telephonyManager, context).getValue())
        ;

        populateSimInfo(builder, telephonyManager);

        // Instances are built after the global fields, and each path fetches the TelephonyManager
        // again.
        builder.setInstances(getSimInfos());

        return builder.build();
    }

    /**
     * Package-private and not final, so a subclass in this package can supply the instance list
     * that buildReport stores.
     */
    List<BoundTelephonyManagerReport> getSimInfos() {
        return getSubscriptionInfos();
    }

    /**
     * Returns a map from subscription id to slot index; getSubscriptionInfos treats a map of size
     * zero as having no subscriptions.
     */
    SparseIntArray getSubscriptionSlots(SubscriptionManager sm) {
        return SubscriptionCompat2.getSubIdToSlotMap(sm);
    }
}
