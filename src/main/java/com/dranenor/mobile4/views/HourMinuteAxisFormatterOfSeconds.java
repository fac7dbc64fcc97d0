/*
 * Turns x-axis values, counted in seconds, into HH:mm clock labels relative to the time of the
 * last reset. Only non-negative whole minutes get a label. Labels are cached by seconds value.
 * reset takes a fresh calendar, empties the cache and, given a chart, pads the chart with zero
 * samples.
 */
package com.dranenor.mobile4.views;

import android.util.SparseArray;

import androidx.annotation.Keep;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Keep
public class HourMinuteAxisFormatterOfSeconds implements AxisValueFormatter {

    /**
     * The cache is keyed by seconds alone, so it has to be cleared whenever the reference time
     * changes, which reset does.
     */
    private final SparseArray<String> mLabelCache;
    private Calendar mCal;

    public HourMinuteAxisFormatterOfSeconds() {
        this(new SparseArray<String>(10));
    }

    private static DateFormat sFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    HourMinuteAxisFormatterOfSeconds(SparseArray<String> labelCache) {
        mLabelCache = labelCache;
        // reset(null) creates the calendar, which calcDate needs before any format call.
        reset(null);
    }

    /**
     * Offsets the shared calendar, reads the time, then undoes the offset, so mCal keeps holding
     * the reset time.
     */
    private Date calcDate(int seconds) {
        mCal.add(Calendar.SECOND, seconds);
        Date date = mCal.getTime();
        mCal.add(Calendar.SECOND, -seconds);
        return date;
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        int seconds = (int) value;
        // A value of 90 yields "" because it is not a whole minute, and a value of 120 goes on;
        // fractions are dropped by the int cast first.
        if (seconds < 0 || seconds % 60 != 0) {
            return "";
        }
        String result = mLabelCache.get(seconds);
        if (result == null) {
            // The offset is measured back from the end of the axis range. With a range of 600 and
            // a value of 120, the offset is -480 seconds, so the label is the reset time minus
            // eight minutes.
            Date date = calcDate(seconds - (int) axis.mAxisRange);
            result = sFormat.format(date);
            mLabelCache.put(seconds, result);
        }
        return result;
    }

    @Override
    public void reset(O2TwoSeriesLineChart chart) {
        mCal = Calendar.getInstance();
        mLabelCache.clear();

        if (chart == null) {
            // Without a chart only the calendar and the label cache are reset
            return;
        }
        // One zero sample for each second already elapsed in the current minute
        int secondsIntoMinute = mCal.get(Calendar.SECOND);
        for (int i = 0; i < secondsIntoMinute; i++) {
            chart.addSample(0.0f, 0.0f);
        }
    }
}
