/*
 * Adapts TelephonyManager queries across Android API levels and returns each value wrapped in a
 * FailableResult or Result2, so callers need not branch on the SDK. Most per-slot methods rebind
 * the manager with createForSubscriptionId and call the plain getter on the returned manager.
 * Below the API that getter needs, they either call a hidden int overload by reflection or return
 * missingMethodFailure. From API 33 many calls are also gated on a device feature check against
 * the Context. It registers and unregisters a display-info listener, using PhoneStateListener
 * below API 31 and TelephonyCallback from 31, and keeps the registered handle inside the
 * ServiceStateListener2 so the matching unregister path can remove it.
 */
package com.dranenor.androidcompat;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.dranenor.android.AndroidVersion;
import com.dranenor.android.DeviceFeatureChecks;
import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Result2;
import com.dranenor.framework.concurrent.ExecutorFactory;
import com.dranenor.tools.logging.Logger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class TelephonyCompat2 {
    public static final int DEFAULT_LIMIT = 20;

    /**
     * Shared failure for the device-ID and IMEI getters from API 29. It carries an
     * IllegalStateException and the platform is never called.
     */
    private static FailableResult<String> privilegedPhoneStateError() {
        return FailableResult.failure(new IllegalStateException("Call requires READ_PRIVILEGED_PHONE_STATE"));
    }

    /**
     * From API 26 the slot value is passed to createForSubscriptionId and the plain getter runs on
     * that manager. Below 26, a getSimCountryIso(int) overload is invoked reflectively with the
     * same int.
     */
    public static FailableResult<String> getSimCountryIso2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 26) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getSimCountryIso());
        } else {
            return ReflectiveInvoker.invokeMethod(telephonyManager, String.class, "getSimCountryIso", new Class<?>[]{int.class}, new Object[]{slot});
        }

    }

    /**
     * There is no SDK branch here: createForSubscriptionId is called on every level before the
     * getter.
     */
    public static FailableResult<String> getSimOperator2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getSimOperator());
    }

    public static FailableResult<String> getSimOperatorName2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 26) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getSimOperatorName());
        } else {
            return ReflectiveInvoker.invokeMethod(telephonyManager, String.class, "getSimOperatorName", new Class<?>[]{int.class}, new Object[]{slot});
        }
    }

    /**
     * Below API 29 this returns missingMethodFailure without touching the manager.
     */
    public static FailableResult<Integer> getSimSpecificCarrierId2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 29) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getSimSpecificCarrierId());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * Same API 29 gate as the carrier ID getter above. The name comes back as a CharSequence and
     * is not converted to a String.
     */
    public static FailableResult<CharSequence> getSimSpecificCarrierIdName2(TelephonyManager telephonyManager,
                                                                            int slot) {
        if (Build.VERSION.SDK_INT >= 29) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getSimSpecificCarrierIdName());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * Below API 26 the slot is ignored and the default SIM's state is returned. From 26 the slot
     * is passed straight to getSimState(int) as a slot index, not through createForSubscriptionId.
     */
    public static FailableResult<Integer> getSimState(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT < 26) {
            return FailableResult.success2(telephonyManager.getSimState());
        } else {
            return FailableResult.success2(telephonyManager.getSimState(slot));
        }
    }

    /**
     * Reports the modem count the device supports, from API 30 only. getActiveModemCount below
     * returns how many are active.
     */
    public static FailableResult<Integer> getSupportedModemCount(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= 30) {
            return FailableResult.success2(telephonyManager.getSupportedModemCount());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * Needs API 29 and the GSM feature on every level. For example, a device on API 30 without GSM
     * gets missingMethodFailure before the platform is called.
     */
    public static FailableResult<String> getTypeAllocationCode(TelephonyManager telephonyManager, int slot, Context context) {
        if (AndroidVersion.sdkInt() < 29 || !DeviceFeatureChecks.hasGsmFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getTypeAllocationCode(slot));
    }

    /**
     * Same gate as the slot overload, but the platform picks the default slot.
     */
    public static FailableResult<String> getTypeAllocationCode(TelephonyManager telephonyManager, Context context) {
        if (AndroidVersion.sdkInt() < 29 || !DeviceFeatureChecks.hasGsmFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getTypeAllocationCode());
    }

    public static FailableResult<Integer> getVoiceNetworkType2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getVoiceNetworkType());
    }

    public static FailableResult<Boolean> hasIccCard2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.hasIccCard());
    }

    /**
     * A null context fails early. Otherwise the manager is resolved, and a null from
     * getSystemService is caught by the overload below.
     */
    public static Result2<Boolean> isDataEnabled(Context context) {
        if (context == null) {
            return Result2.failure();
        }
        return isDataEnabled(getTelephonyManager(context));
    }

    public static Result2<Boolean> isDataEnabled(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            return Result2.failure();
        }
        // Below API 26, getDataEnabled is looked up on the manager's runtime class and invoked
        // reflectively. Any exception, including a missing method or a null result failing to
        // unbox to boolean, becomes a plain failure.
        if (AndroidVersion.sdkInt() < 26) {
            try {
                Method m = telephonyManager.getClass().getDeclaredMethod("getDataEnabled");
                // getDeclaredMethod also finds non-public methods, so access is opened before the
                // call.
                m.setAccessible(true);
                boolean isEnabled = (boolean) m.invoke(telephonyManager);
                return Result2.success(isEnabled);
            } catch (Exception e) {
                return Result2.failure();
            }
        } else {
            // From API 26 the public isDataEnabled is called directly, with no reflection.
            return Result2.success(telephonyManager.isDataEnabled());
        }
    }

    /**
     * From API 26 the value is read per subscription; below that, missingMethodFailure.
     */
    public static FailableResult<Boolean> isConcurrentVoiceAndDataSupported2(TelephonyManager telephonyManager,
                                                                             int slot) {
        if (Build.VERSION.SDK_INT >= 26) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.isConcurrentVoiceAndDataSupported());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * There are two gates: the getter needs API 31, and from 33 the data feature must also be
     * present. On API 32, for example, the feature is not checked.
     */
    public static FailableResult<Boolean> isDataCapable(TelephonyManager telephonyManager, Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasDataFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.isDataCapable());
    }

    /**
     * From API 31, reads whether data is allowed for the rebound subscription; below that,
     * missingMethodFailure.
     */
    public static FailableResult<Boolean> isDataConnectionAllowed2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 31) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.isDataConnectionAllowed());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * From API 29, reads data roaming for the rebound subscription; below that,
     * missingMethodFailure.
     */
    public static FailableResult<Boolean> isDataRoamingEnabled2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 29) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.isDataRoamingEnabled());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * There is no lower SDK bound; only from API 33 does a missing calling feature turn the call
     * into missingMethodFailure.
     */
    public static FailableResult<Boolean> isHearingAidCompatibilitySupported(TelephonyManager telephonyManager,
                                                                             Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasCallingFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.isHearingAidCompatibilitySupported());
    }

    /**
     * The slot is passed straight to the platform as a slot index; the manager is not rebound.
     * Needs API 30.
     */
    public static FailableResult<Boolean> isModemEnabledForSlot(TelephonyManager telephonyManager,
                                                                int slot) {
        if (Build.VERSION.SDK_INT >= 30) {
            return FailableResult.success2(telephonyManager.isModemEnabledForSlot(slot));
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * Needs API 29, plus the subscription feature from 33. The platform's integer code is returned
     * unchanged.
     */
    public static FailableResult<Integer> isMultiSimSupported(TelephonyManager telephonyManager,
                                                              Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasSubscriptionFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.isMultiSimSupported());
    }

    /**
     * Always rebinds to the given subscription before reading roaming, with no SDK branch.
     */
    public static FailableResult<Boolean> isNetworkRoaming2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.isNetworkRoaming());
    }

    /**
     * From API 29, reads RTT support for the rebound subscription; below that,
     * missingMethodFailure.
     */
    public static FailableResult<Boolean> isRttSupported2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 29) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.isRttSupported());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * There is no lower SDK bound; the calling feature is required only from API 33.
     */
    public static FailableResult<Boolean> isVoiceCapable(TelephonyManager telephonyManager, Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasCallingFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.isVoiceCapable());
    }

    /**
     * TelephonyManager.isTtyModeSupported (API 23); from API 33 only on devices with the calling
     * feature, like isVoiceCapable.
     */
    public static FailableResult<Boolean> isTtyModeSupported(TelephonyManager telephonyManager, Context context) {
        // Either condition yields missingMethodFailure. For example, API 22 fails on the first
        // test, and API 34 without the calling feature fails on the second.
        if (Build.VERSION.SDK_INT < 23
                || (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasCallingFeature(context))) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.isTtyModeSupported());
    }

    /**
     * Called by name through reflection on every level, with no SDK check.
     */
    public static FailableResult<Boolean> isVolteAvailable(TelephonyManager telephonyManager) {
        return ReflectiveInvoker.<Boolean>invokeMethodVarargs(telephonyManager, Boolean.class, "isVolteAvailable");
    }

    /**
     * Always rebinds to the given subscription before reading world-phone status.
     */
    public static FailableResult<Boolean> isWorldPhone2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.isWorldPhone());
    }

    /**
     * The handle returned by registration is stored in the listener through setListener, and
     * unregisterServiceStateListener reads it back. Both calls therefore take the same branch of
     * the API 31 split on a given device. From 31, events are delivered on the main executor.
     */
    public static void registerServiceStateListener(TelephonyManager telephonyManager, ServiceStateListener2 listener) {
        if (AndroidVersion.sdkInt() < 31) {
            listener.setListener(registerPhoneStateListener(telephonyManager, listener));
        } else {
            listener.setListener(registerTelephonyCallback(telephonyManager,
                    ExecutorFactory.mainExecutor(), listener));
        }
    }

    /**
     * From API 33 the calling feature is checked first; on lower levels the manager is rebound and
     * queried directly.
     */
    public static FailableResult<Boolean> canChangeDtmfToneLength2(TelephonyManager telephonyManager, int slot, Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasCallingFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.canChangeDtmfToneLength());
    }

    /**
     * Wraps the listener in an anonymous DisplayInfoCallback that forwards each display-info
     * change. The callback is returned so the same instance can later be unregistered.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private static TelephonyCallback registerTelephonyCallback(TelephonyManager telephonyManager,
                                                               Executor executor,
                                                               ServiceStateListener2 listener) {
        DisplayInfoCallback callback = new DisplayInfoCallback() {
            @Override
            public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
                listener.onDisplayInfoChanged(telephonyDisplayInfo);
            }
        };
        telephonyManager.registerTelephonyCallback(executor, callback);
        return callback;
    }

    /**
     * A TelephonyCallback receives display-info events only if it also implements
     * DisplayInfoListener. This type joins the two so a single anonymous class can be both
     * registered and notified.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private abstract static class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    }

    /**
     * listen with LISTEN_DISPLAY_INFO_CHANGED subscribes to display-info events only. The listener
     * instance is returned because unregistering needs that same object.
     */
    private static PhoneStateListener registerPhoneStateListener(TelephonyManager telephonyManager, ServiceStateListener2 listener) {
        PhoneStateListener phoneStateListener = new PhoneStateListener() {
            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                listener.onDisplayInfoChanged(telephonyDisplayInfo);
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
        return phoneStateListener;
    }

    /**
     * Needs API 29, plus the subscription feature from 33. The manager is rebound only after both
     * gates pass.
     */
    public static FailableResult<Boolean> doesSwitchMultiSimConfigTriggerReboot2(TelephonyManager telephonyManager,
                                                                                 int slot, Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasSubscriptionFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.doesSwitchMultiSimConfigTriggerReboot());
    }


    /**
     * Acts only when the listener reports a TelephonyCallback. Otherwise it logs an
     * IllegalArgumentException and returns, leaving any registration in place instead of throwing.
     */
    private static void unregisterTelephonyCallback(TelephonyManager telephonyManager,
                                                    ServiceStateListener2 listener) {
        if (listener.hasTelephonyCallback()) {
            // The stored handle is passed through CallbackAdapter.adapt to obtain the
            // TelephonyCallback to unregister.
            TelephonyCallback callback = CallbackAdapter.adapt(listener.getListener());
            telephonyManager.unregisterTelephonyCallback(callback);
        } else {
            Logger.log(new IllegalArgumentException("The provided O2ServiceStateListener must contain a " +
                    "TelephonyCallback"));
        }
    }

    /**
     * getSystemService can return null, which isDataEnabled checks for. Other callers receive the
     * value unchecked.
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    private static void unregisterPhoneStateListener(TelephonyManager telephonyManager, ServiceStateListener2 listener) {
        // hasPhoneStateListener is checked before the cast, so the stored handle is only cast when
        // it reports a PhoneStateListener.
        if (listener.hasPhoneStateListener()) {
            PhoneStateListener phoneStateListener = (PhoneStateListener) listener.getListener();
            // Passing LISTEN_NONE with the same instance stops all events for that listener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } else {
            Logger.log(new IllegalArgumentException("The provided O2TelephonyDisplayInfoListener must contain a " +
                    "PhoneStateListener"));
        }
    }

    /**
     * Needs API 30; below that, missingMethodFailure.
     */
    public static FailableResult<Integer> getActiveModemCount(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= 30) {
            return FailableResult.success2(telephonyManager.getActiveModemCount());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * Mirrors the API 31 split in registerServiceStateListener, so the stored handle is removed
     * the way it was added.
     */
    public static void unregisterServiceStateListener(TelephonyManager telephonyManager,
                                                      ServiceStateListener2 listener) {
        if (AndroidVersion.sdkInt() < 31) {
            unregisterPhoneStateListener(telephonyManager, listener);
        } else {
            unregisterTelephonyCallback(telephonyManager, listener);
        }
    }

    /**
     * Needs API 31, and from 33 also the calling feature. The call state is then read for the
     * rebound subscription.
     */
    public static FailableResult<Integer> getCallStateForSubscription2(TelephonyManager telephonyManager,
                                                                       int slot, Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasCallingFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getCallStateForSubscription());
    }

    /**
     * Both API 29 and the eUICC feature are required on every level, not only from 33.
     */
    public static FailableResult<Integer> getCardIdForDefaultEuicc(TelephonyManager telephonyManager,
                                                                   Context context) {
        if (Build.VERSION.SDK_INT < 29 || !DeviceFeatureChecks.hasEuiccFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getCardIdForDefaultEuicc());
    }

    /**
     * Needs API 29, plus the subscription feature from 33. The carrier ID is then read for the
     * rebound subscription.
     */
    public static FailableResult<Integer> getCarrierIdFromSimMccMnc2(TelephonyManager telephonyManager,
                                                                     int slot, Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasSubscriptionFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getCarrierIdFromSimMccMnc());
    }

    /**
     * Per-subscription variant: there is no lower SDK bound, and from API 33 the data feature is
     * required before the rebind.
     */
    public static FailableResult<Integer> getDataNetworkType3(TelephonyManager telephonyManager,
                                                              int slot, Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasDataFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getDataNetworkType());
    }

    /**
     * Same gate as getDataNetworkType3, but it reads the manager as passed, without rebinding.
     */
    public static FailableResult<Integer> getDataNetworkType2(TelephonyManager telephonyManager,
                                                              Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasDataFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getDataNetworkType());
    }

    /**
     * From API 29 this returns a plain failure with no cause, unlike the slot overload, which
     * returns the privileged-permission error.
     */
    public static Result2<String> getDeviceId(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT < 29) {
            return Result2.success(telephonyManager.getDeviceId());
        }
        return Result2.failure();
    }

    /**
     * On API 26 to 28 the call still runs, but an exception is logged on every call. Below 26 it
     * runs without logging.
     */
    public static FailableResult<String> getDeviceId(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 29) {
            return privilegedPhoneStateError();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            Logger.log(new RuntimeException("getDeviceId deprecated in this api"));
        }
        return FailableResult.success2(telephonyManager.getDeviceId(slot));
    }

    public static FailableResult<String> getDeviceSoftwareVersion2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getDeviceSoftwareVersion());
    }


    /**
     * Needs API 31, plus the subscription feature from 33. An IllegalStateException from the
     * rebind or the getter becomes a failure carrying that exception; other exceptions propagate.
     */
    public static FailableResult<List<String>> getEquivalentHomePlmns2(TelephonyManager telephonyManager,
                                                                       int slot, Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasSubscriptionFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        try {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getEquivalentHomePlmns());
        } catch (IllegalStateException e) {
            return FailableResult.failure(e);
        }
    }

    /**
     * Needs API 26, plus the subscription feature from 33.
     */
    public static FailableResult<List<String>> getForbiddenPlmns2(TelephonyManager telephonyManager,
                                                                  int slot, Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasSubscriptionFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        String[] forbiddenPlmns = telephonyManager.getForbiddenPlmns();
        // A null array passes through as a successful null rather than a failure. Otherwise
        // Arrays.asList returns a fixed-size list backed by the array.
        if (forbiddenPlmns == null) {
            return FailableResult.success2(null);
        } else {
            return FailableResult.success2(Arrays.asList(forbiddenPlmns));
        }
    }

    /**
     * There is no lower SDK bound; from API 33 the subscription feature is required before the
     * manager is rebound.
     */
    public static FailableResult<String> getGroupIdLevel12(TelephonyManager telephonyManager, int slot,
                                                           Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasSubscriptionFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getGroupIdLevel1());
    }


    /**
     * There are three tiers: from API 29 the privileged-permission error, on 26 to 28 the public
     * getImei(slot), and below 26 a getImei(int) invoked reflectively. The slot is used as a slot
     * index, not rebound.
     */
    public static FailableResult<String> getImei(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 29) {
            return privilegedPhoneStateError();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            return FailableResult.success2(telephonyManager.getImei(slot));
        }
        return ReflectiveInvoker.invokeMethod(telephonyManager,
                String.class,
                "getImei",
                new Class<?>[]{int.class},
                new Object[]{slot});
    }

    /**
     * Needs API 29 and the CDMA feature, with the feature checked on every level from 29.
     */
    public static FailableResult<String> getManufacturerCode2(TelephonyManager telephonyManager, int slot,
                                                              Context context) {
        if (Build.VERSION.SDK_INT < 29 || !DeviceFeatureChecks.hasCdmaFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getManufacturerCode());
    }

    public static FailableResult<String> getNetworkCountryIso2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getNetworkCountryIso());
    }

    /**
     * Same split as getSimCountryIso2: from API 26 the manager is rebound, and below that
     * getNetworkOperator(int) is invoked reflectively with the slot.
     */
    public static FailableResult<String> getNetworkOperator2(TelephonyManager telephonyManager, int slot) {
        if (Build.VERSION.SDK_INT >= 26) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getNetworkOperator());
        } else {
            return ReflectiveInvoker.invokeMethod(telephonyManager, String.class, "getNetworkOperator", new Class<?>[]{int.class}, new Object[]{slot});
        }

    }

    /**
     * Always rebinds to the given subscription, with no SDK branch.
     */
    public static FailableResult<String> getNetworkOperatorName2(TelephonyManager telephonyManager, int slot) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getNetworkOperatorName());
    }


    /**
     * Rebinds to the given subscription on every level before reading the phone type.
     */
    public static FailableResult<Integer> getPhoneType2(TelephonyManager telephonyManager, int slot, Context context) {
        telephonyManager = telephonyManager.createForSubscriptionId(slot);
        return FailableResult.success2(telephonyManager.getPhoneType());
    }
    /**
     * Needs API 29, plus the data feature from 33. This reads the manager as passed, without a
     * subscription argument.
     */
    public static FailableResult<Integer> getPreferredOpportunisticDataSubscription(TelephonyManager telephonyManager,
                                                                                    Context context) {
        if (Build.VERSION.SDK_INT < 29 ) {
            return FailableResult.missingMethodFailure();
        }
        if (Build.VERSION.SDK_INT >= 33 && !DeviceFeatureChecks.hasDataFeature(context)) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(telephonyManager.getPreferredOpportunisticDataSubscription());
    }

    /**
     * Needs API 28; below that, missingMethodFailure.
     */
    public static FailableResult<Integer> getSimCarrierId2(TelephonyManager telephonyManager,
                                                           int slot) {
        if (Build.VERSION.SDK_INT >= 28) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getSimCarrierId());
        }
        return FailableResult.missingMethodFailure();
    }

    /**
     * Called by name through reflection on every level, with no SDK check.
     */
    public static FailableResult<Integer> getSimCount(TelephonyManager telephonyManager) {
        return ReflectiveInvoker.<Integer>invokeMethodVarargs(telephonyManager, Integer.class, "getSimCount");
    }

    /**
     * Same API 28 gate as getSimCarrierId2. The name comes back as a CharSequence.
     */
    public static FailableResult<CharSequence> getSimCarrierIdName2(TelephonyManager telephonyManager,
                                                                    int slot) {
        if (Build.VERSION.SDK_INT >= 28) {
            telephonyManager = telephonyManager.createForSubscriptionId(slot);
            return FailableResult.success2(telephonyManager.getSimCarrierIdName());
        }
        return FailableResult.missingMethodFailure();
    }
}
