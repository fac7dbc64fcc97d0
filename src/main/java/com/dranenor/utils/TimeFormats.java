/*
 * Builds SimpleDateFormat instances for times that follow the device's 12- or 24-hour setting and
 * the default locale. A skeleton, "h:mm a" or "HH:mm", is picked by is24HourFormat and, for
 * getFormat, is first inserted into a string resource through getString. The result then goes to
 * getBestDateTimePattern so the locale decides field order. Every call returns a new DateFormat,
 * and create is a shortcut for a one-off instance.
 */
package com.dranenor.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormats {

    private static final String TWELVE_HOUR_PATTERN = "h:mm a";
    private static final String TWENTY_FOUR_HOUR_PATTERN = "HH:mm";
    private Context context;

    public TimeFormats(Context context) {
        this.context = context;
    }

    public static DateFormat create(Context context, int patternResId) {
        return new TimeFormats(context).getFormat(patternResId);
    }

    private String resolvePattern(int patternResId, Locale locale) {
        return resolvePatternFromResource(patternResId, locale);
    }

    private String resolvePatternFromResource(int patternResId, Locale locale) {
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            // The resource is formatted with the skeleton as its argument, and the resulting
            // string is itself used as the skeleton, so the resource should take one string
            // argument.
            return android.text.format.DateFormat.getBestDateTimePattern(locale,
                    context.getString(patternResId, TWENTY_FOUR_HOUR_PATTERN));
        }
        else {
            return android.text.format.DateFormat.getBestDateTimePattern(locale,
                    context.getString(patternResId, TWELVE_HOUR_PATTERN));
        }
    }

    private String getDefaultPattern(Locale locale) {
        return resolveDefaultPattern(locale);
    }

    private String resolveDefaultPattern(Locale locale) {
        // Without a resource, the bare skeleton is localized, e.g. "HH:mm" when the device uses
        // 24-hour time.
        if(android.text.format.DateFormat.is24HourFormat(context)) {
            return android.text.format.DateFormat.getBestDateTimePattern(locale, TWENTY_FOUR_HOUR_PATTERN);
        }
        else {
            return android.text.format.DateFormat.getBestDateTimePattern(locale, TWELVE_HOUR_PATTERN);
        }

    }

    public DateFormat getFormat(int patternResId) {
        // Pattern and formatter share Locale.getDefault(), so symbols such as AM/PM match the
        // localized field order.
        return new SimpleDateFormat(
                resolvePattern(patternResId, Locale.getDefault()), Locale.getDefault());
    }

    public DateFormat getDefaultFormat() {
        return new SimpleDateFormat(
                getDefaultPattern(Locale.getDefault()), Locale.getDefault());
    }
}
