package com.dranenor.utils;

import android.content.Context;

import java.text.DateFormat;

/**
 * Date formats from resources.
 */
public final class DateFormats {

    private DateFormats() {
    }

    /** The locale's best format for the skeleton pattern in the string resource {@code patternResId}. */
    public static DateFormat fromResource(Context context, int patternResId) {
        return TimeFormats.create(context, patternResId);
    }
}
