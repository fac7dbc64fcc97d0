/*
 * Reads cell signal measurements from GSM, LTE and WCDMA signal strength objects and wraps each in
 * a Result2. Where a public getter exists at the running SDK level, its value is returned directly
 * as a success. Below that level, or where the method makes no SDK check, ReflectiveInvoker reads
 * the named instance field by reflection instead. getRsrpBoost differs from the rest: it calls a
 * method by name through reflection and returns a FailableResult.
 */
package com.dranenor.androidcompat;

import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import com.dranenor.android.AndroidVersion;
import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Result2;

public class SignalStrengthCompat {
    public static Result2<Integer> getBitErrorRate(CellSignalStrengthGsm cellSignalStrength) {
        // The public getter is used only from API 29; on older levels the same value is read from
        // the field.
        if (AndroidVersion.sdkInt() >= 29) {
            return Result2.success(cellSignalStrength.getBitErrorRate());
        }
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mBitErrorRate");
    }

    /**
     * For a CellSignalStrengthGsm argument, Java picks the more specific overload above. This
     * generic overload therefore serves other static types, and it always goes through reflection
     * with no SDK check.
     */
    public static <T> Result2<Integer> getBitErrorRate(T cellSignalStrength) {
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mBitErrorRate");
    }

    public static Result2<Integer> getCqi(CellSignalStrengthLte cellSignalStrength) {
        if (AndroidVersion.sdkInt() >= 26) {
            return Result2.success(cellSignalStrength.getCqi());
        }
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mCqi");
    }

    public static Result2<Integer> getEcNo(CellSignalStrengthWcdma cellSignalStrength) {
        if (AndroidVersion.sdkInt() >= 30) {
            return Result2.success(cellSignalStrength.getEcNo());
        }
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mEcNo");
    }

    public static FailableResult<Integer> getRsrpBoost(CellSignalStrengthLte cellSignalStrength) {
        // There is no SDK branch, so each call looks up the getter by name and the result depends
        // on whether the running platform has it.
        return ReflectiveInvoker.<Integer>invokeMethodVarargs(cellSignalStrength, Integer.class, "getRsrpBoost");
    }

    public static Result2<Integer> getRscp(CellSignalStrengthWcdma cellSignalStrength) {
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mRscp");
    }

    public static Result2<Integer> getRsrp(CellSignalStrengthLte cellSignalStrength) {
        if (AndroidVersion.sdkInt() >= 26) {
            return Result2.success(cellSignalStrength.getRsrp());
        }
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mRsrp");
    }

    public static Result2<Integer> getRsrq(CellSignalStrengthLte cellSignalStrength) {
        if (AndroidVersion.sdkInt() >= 26) {
            return Result2.success(cellSignalStrength.getRsrq());
        }
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mRsrq");
    }

    public static Result2<Integer> getRssi(CellSignalStrengthWcdma cellSignalStrength) {
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mRssi");
    }

    public static Result2<Integer> getRssnr(CellSignalStrengthLte cellSignalStrength) {
        if (AndroidVersion.sdkInt() >= 26) {
            return Result2.success(cellSignalStrength.getRssnr());
        }
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mRssnr");
    }

    /**
     * Generic like the bit error rate overload, so the same field read can be applied to any
     * signal strength type that declares it.
     */
    public static <T> Result2<Integer> getSignalStrength(T cellSignalStrength) {
        return ReflectiveInvoker.getFieldValue(cellSignalStrength, Integer.class, "mSignalStrength");
    }
}
