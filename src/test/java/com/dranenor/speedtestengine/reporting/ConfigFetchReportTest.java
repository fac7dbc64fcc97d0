/*
 * Tests ConfigReportManagerImpl.ConfigFetchHandler with a factory that hands out one
 * RecordedReport, whose overridden builder methods log each call instead of building anything.
 * onStart asks for a report of kind 1 and starts it with reason "config" and the device IP
 * address. A failed fetch merges the error under config/error, adds the end data and end IP, and
 * sends the report; a second error adds nothing. A loaded config ends in completeRecording, logged
 * as "delete". The tests compare the whole call list, so order matters.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The config-fetch report: each fetch of the config is a "config" report, sent only when the fetch failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigFetchReportTest {

    /** The report of one fetch; records what the fetch listener does with it. */
    private static class RecordedReport extends ReportBuilder {
        final List<String> calls = new ArrayList<>();

        RecordedReport() {
            // Only the guid is given; every other argument is null, and the overrides below record
            // calls without touching them.
            super(null, null, null, null, null, null, null, null, null, null, null, null, null, null, "guid",
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, false, null, null);
        }

        @Override public void startReport(String reason) { calls.add("start " + reason); }
        @Override public void addStartDeviceIpAddress(DenyList filter) { calls.add("start ip"); }
        /**
         * Logged as "delete" because that is the name the expected call lists use for completing
         * the recording without sending.
         */
        @Override public void completeRecording() { calls.add("delete"); }
        @Override public void addEndDataDefault() { calls.add("end"); }
        @Override public void addEndDeviceIpAddress() { calls.add("end ip"); }
        @Override public void completeReport() { calls.add("send"); }
        @Override public void mergeJson(JSONObject json, String... path) {
            // Records the path joined with "/", plus " no route" when the merged JSON text holds
            // the exception message, so "config/error no route" shows both where the error went
            // and that its text went in.
            calls.add(String.join("/", path) + (json.toString().contains("no route") ? " no route" : ""));
        }
    }

    private final List<Integer> kinds = new ArrayList<>();
    private final RecordedReport report = new RecordedReport();
    private final ReportBuilderFactory factory = new ReportBuilderFactory(null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null) {
        // Records each requested kind and returns the same report every time, so all calls land in
        // one list.
        @Override
        public ReportBuilder createReportBuilderBase(int kind, EnvironmentReport.ReportOptions options) {
            kinds.add(kind);
            return report;
        }
    };
    private final ConfigReportManagerImpl.ConfigFetchHandler handler =
            new ConfigReportManagerImpl.ConfigFetchHandler(factory);

    @Test
    public void aFailedFetchIsSentWithItsErrorOnce() {
        handler.onStart();
        handler.onError(new IOException("no route to host"));
        // The repeated error finds the report already sent: kinds keeps one entry and the calls
        // end at "send".
        handler.onError(new IOException("no route to host"));

        assertEquals(Arrays.asList(1), kinds);
        assertEquals(Arrays.asList("start config", "start ip", "config/error no route", "end", "end ip", "send"),
                report.calls);
    }

    @Test
    public void aLoadedConfigDeletesTheReport() {
        handler.onStart();
        // A loaded config after onStart ends the recording without the end data or a send.
        handler.onConfigLoaded(SpeedTestConfig.createDefault());

        assertEquals(Arrays.asList("start config", "start ip", "delete"), report.calls);
    }
}
