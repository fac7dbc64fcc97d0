package com.dranenor.androidcompat;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Result2;

import java.util.List;

public class SubscriptionCompat2 {

    static public Result2<SubscriptionManager> getSubscriptionManager(Context ctx) {
        // Below LOLLIPOP_MR1 this returns failure without asking the context for the service.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Result2.failure();
        }

        return readSubscriptionManager(ctx);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private static Result2<SubscriptionManager> readSubscriptionManager(Context ctx) {
        SubscriptionManager result = (SubscriptionManager) ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // getSystemService can return null, and that case is reported as failure rather than a
        // null success.
        if (result == null) {
            return Result2.failure();
        }
        return Result2.success(result);
    }

    public static FailableResult<Integer> getActiveDataSubscriptionId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below R the failure is missingMethodFailure and SubscriptionManager is not touched.
            // getActiveSubscriptionInfoList follows the same rule.
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(SubscriptionManager.getActiveDataSubscriptionId());
    }

    /**
     * Get a mapping from subscription ID to SIM slot, for simple checking of
     * active subscription IDs to SIM slot indexes. Uses an assumed slot count
     * of 4. Consider using {@link #buildSubIdToSlotMapForContext} instead.
     *
     * @deprecated
     * @param scm - System wide object providing access to the subscription data required for this mapping
     * @return A sparse array mapping from subscription ID to slot index.
     *
     */
    @Deprecated
    static public SparseIntArray getSubIdToSlotMap(SubscriptionManager scm) {
        return buildSubIdToSlotMap(scm, defaultSlotCount);
    }

    /**
     * Get a mapping from subscription ID to SIM slot, for simple checking of
     * active subscription IDs to SIM slot indexes.
     *
     * @param scm - System wide object providing access to the subscription data required for this mapping
     * @return A sparse array mapping from subscription ID to slot index.
     */
    static public SparseIntArray buildSubIdToSlotMapForContext(SubscriptionManager scm,
                                                               Context context) {
        int slotCount = getMaxSlotCount(context);
        return buildSubIdToSlotMap(scm, slotCount);
    }


    /**
     * Maps each subscription id to the slot it was found in, for slots 0 to slotCount - 1. A slot
     * whose lookup fails is skipped, and a slotCount of 0 gives an empty map. If an id is reported
     * for two slots, the higher slot wins because put overwrites.
     */
    static private SparseIntArray buildSubIdToSlotMap(SubscriptionManager scm,
                                                      int slotCount) {
        SparseIntArray activeSubscriptionIds = new SparseIntArray();
        for (int slot = 0; slot < slotCount; slot++) {
            Result2<int[]> subIds = getSubscriptionIds(scm, slot);
            if (subIds.hasValue()) {
                for (int id : subIds.getValue()) {
                    activeSubscriptionIds.put(id, slot);
                }
            }
        }
        return activeSubscriptionIds;
    }

    public static FailableResult<List<SubscriptionInfo>> getActiveSubscriptionInfoList(SubscriptionManager scm) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return FailableResult.missingMethodFailure();
        }
        return FailableResult.success2(scm.getCompleteActiveSubscriptionInfoList());
    }

    public static FailableResult<Integer> getDefaultDataSubscriptionId() {
        return FailableResult.success2(SubscriptionManager.getDefaultDataSubscriptionId());
    }

    public static FailableResult<Integer> getDefaultSmsSubscriptionId() {
        return FailableResult.success2(SubscriptionManager.getDefaultSmsSubscriptionId());
    }

    public static FailableResult<Integer> getDefaultSubscriptionId() {
        return FailableResult.success2(SubscriptionManager.getDefaultSubscriptionId());
    }

    public static FailableResult<Integer> getDefaultVoiceSubscriptionId() {
        return FailableResult.success2(SubscriptionManager.getDefaultVoiceSubscriptionId());
    }

    static private int getMaxSlotCount(Context context) {
        // Slot count sources are tried in this order: max SIM count, supported modem count, active
        // modem count, then defaultSlotCount. A missing TelephonyManager goes straight to the
        // default.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm == null) {
            return defaultSlotCount;
        }

        // Try each slot count source in turn, falling back to the default
        Result2<Integer> maxSimCount = TelephonyManagerCompat.getMaxSimCount(tm);
        if (maxSimCount.hasValue()) {
            return maxSimCount.getValue();
        }
        Result2<Integer> supportedModemsCount = TelephonyManagerCompat.getNumSupportedModemsCount(tm);
        if (supportedModemsCount.hasValue()) {
            return supportedModemsCount.getValue();
        }
        Result2<Integer> activeModemsCount = TelephonyManagerCompat.getnumActiveModemsCount(tm);
        if (activeModemsCount.hasValue()) {
            return activeModemsCount.getValue();
        }
        return defaultSlotCount;
    }

    static public FailableResult<int[]> getSubscriptionIds(SubscriptionManager sm, int slot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From UPSIDE_DOWN_CAKE the static per-slot lookup returns one id, wrapped in a
            // one-element array so callers treat both branches alike. In this branch sm is not
            // used.
            // An empty slot answers INVALID_SUBSCRIPTION_ID, where getSubId(int) answered null.
            int id = SubscriptionManager.getSubscriptionId(slot);
            return FailableResult.success2(SubscriptionManager.isValidSubscriptionId(id) ? new int[]{ id } : null);
        } else {
            // Before UPSIDE_DOWN_CAKE, getSubId(int) is called reflectively. The slot is boxed to
            // Integer, but the explicit int.class type lets the lookup match the primitive
            // parameter.
            return ReflectiveInvoker.invokeMethod(
                    sm,
                    int[].class,
                    "getSubId",
                    new Class<?>[]{int.class},
                    new Object[]{slot}
            );
        }
    }

    /**
     * Slot count used when no telephony source reports one, and always by the deprecated
     * getSubIdToSlotMap.
     */
    final static private int defaultSlotCount = 4;
}
