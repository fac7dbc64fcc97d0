package com.dranenor.androidcompat;

import android.telephony.CellIdentityGsm;

import com.dranenor.framework.FailableResult;

/**
 * Cell identity values the public API does not declare, read by reflection where a build has them.
 */
public final class CellIdentityCompat {

    private CellIdentityCompat() {
    }

    /**
     * The signal strength some builds keep on the GSM cell identity (a hidden getSignalStrength());
     * a failure where the method is missing.
     */
    public static FailableResult<Integer> getSignalStrength(CellIdentityGsm cell) {
        return ReflectiveInvoker.invokeMethod(cell, Integer.class, "getSignalStrength",
                new Class<?>[0], new Object[0]);
    }
}
