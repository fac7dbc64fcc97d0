/*
 * Formats doubles with precision that shrinks as the value grows, using default-locale separators.
 * Each thread gets its own instance through the ThreadLocal because DecimalFormat holds mutable
 * pattern state.
 */
package com.dranenor.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

    private static ThreadLocal<NumberFormatter> instances = new ThreadLocal<NumberFormatter>() {
        @Override
        protected NumberFormatter initialValue() {
            return new NumberFormatter();
        }
    };

    private DecimalFormat decimalFormat;

    private String formatValue(double value) {
        if (decimalFormat == null) {
            decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        }
        // Example with comma grouping: 3.14159 gives "3.14", 42.06 gives "42.1", and 12345.6 gives
        // "12,346".
        if (value < 10) {
            decimalFormat.applyPattern("0.00");
        } else if (value < 100) {
            decimalFormat.applyPattern("0.0");
        } else {
            decimalFormat.applyPattern("#,###,###");
        }
        return decimalFormat.format(value);
    }

    public static String format(double value) {
        return instances.get().formatValue(value);
    }
}
