package com.dranenor.utils;

import android.content.Context;

import java.text.DateFormat;

/**
 * Date and time formats for the user's locale and 12/24-hour setting: {@link TimeFormats} under
 * the names these callers use.
 */
public class O2DateFormatFactory extends TimeFormats {

    public O2DateFormatFactory(Context context) {
        super(context);
    }

    /** A format built from the skeleton pattern in the string resource {@code patternResId}. */
    public DateFormat createDateFormat(int patternResId) {
        return getFormat(patternResId);
    }

    /** The hour:minute format. */
    public DateFormat createTimeFormat() {
        return getDefaultFormat();
    }
}
