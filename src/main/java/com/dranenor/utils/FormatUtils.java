package com.dranenor.utils;

/**
 * Display formats.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** A speed for display: fewer decimals as it grows (see {@link NumberFormatter}). */
    public static String getFormattedSpeed(double speed) {
        return NumberFormatter.format(speed);
    }
}
