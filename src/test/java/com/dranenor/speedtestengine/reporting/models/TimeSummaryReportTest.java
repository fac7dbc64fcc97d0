/*
 * Creates a TimeSummaryReport and checks three things: its JSON holds the same uptime and
 * elapsed-realtime values as the report, its timestamp has milliseconds and a numeric zone offset,
 * and ReportingTypeAdapterFactory reads that JSON back into an equal report.
 */
package com.dranenor.speedtestengine.reporting.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The time summary a report carries, written and read through the reporting Gson. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSummaryReportTest {

    @Test
    public void theClocksAreTakenTogetherAndReadBackFromTheReportJson() throws Exception {
        // Read before create, so the report's date can be checked as no earlier than this.
        long before = System.currentTimeMillis();
        TimeSummaryReport report = TimeSummaryReport.create();

        JSONObject json = new JSONObject(report.toJson());

        assertTrue(report.getDate().getTime() >= before);
        assertEquals(report.getUptimeMillis(), json.getLong("uptimeMillis"));
        assertEquals(report.getElapsedRealtimeNanos(), json.getLong("elapsedRealtimeNanos"));
        // The pattern needs exactly three fraction digits and an offset written as four digits
        // with no colon, such as +0100.
        assertTrue(json.getString("timestamp").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}[+-]\\d{4}"));
        assertEquals(report, ReportingTypeAdapterFactory.fromJsonObject(json, TimeSummaryReport.class));
    }
}
