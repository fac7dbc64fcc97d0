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

    /** Reverse of encode: the bytes of a one-line Base64 text. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
