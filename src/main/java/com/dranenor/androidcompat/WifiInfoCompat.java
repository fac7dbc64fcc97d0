package com.dranenor.androidcompat;

import android.net.wifi.WifiInfo;

import com.dranenor.framework.Result2;

/**
 * Reads of a WifiInfo that not every connection can answer.
 */
public final class WifiInfoCompat {

    private WifiInfoCompat() {
    }

    /**
     * The connection's frequency in MHz; a failure for no connection info or an unknown frequency
     * (WifiInfo answers -1 then).
     */
    public static Result2<Integer> getFrequency(WifiInfo info) {
        if (info == null || info.getFrequency() <= 0) {
            return Result2.failure();
        }
        return Result2.success(info.getFrequency());
    }
}
