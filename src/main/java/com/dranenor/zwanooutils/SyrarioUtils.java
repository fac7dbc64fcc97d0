package com.dranenor.zwanooutils;

import android.util.Base64;

/**
 * Text form of binary report data: Base64, on one line, as the upload's form parameters carry it
 * (the report builder names its result b64).
 */
public final class SyrarioUtils {

    private SyrarioUtils() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
