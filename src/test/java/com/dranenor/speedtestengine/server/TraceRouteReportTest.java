/*
 * Checks the trace route report builder in four cases. After onBeginTraceRoute with an enabled
 * config, each RouteReport from createRouteReportForHost collects its hops and replies into the
 * "routes" array. A disabled or unstarted builder yields null. stopTraceRouteReporting freezes
 * unfinished routes with code 0 and an elapsed time from the clock, then ignores later events.
 * getBestHost picks the fastest reply and prefers those without an error. The helpers build
 * replies, hops and errors as anonymous implementations, and FakeClock lets a test set
 * elapsedRealtime directly.
 */
package com.dranenor.speedtestengine.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.dranenor.sharedsuite.SuiteError2;
import com.dranenor.sharedsuite.VideoStageParams;
import com.dranenor.sharedsuite.VideoStageResult;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.ServerSearchConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The trace route report: the routes a run traced, as the result upload sends them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TraceRouteReportTest {

    /**
     * elapsedRealtime returns the now field, which starts at 0 until a test assigns it.
     */
    private static final class FakeClock extends Clock {
        long now;

        @Override
        public long elapsedRealtime() {
            return now;
        }
    }

    /**
     * The MTU and TTL are fixed at 1500 and 64, so only the address, time, state and error vary
     * between replies.
     */
    private static VideoStageResult reply(String ip, long micros, int state, SuiteError2 error) {
        return new VideoStageResult() {
            @Override public String getIp() { return ip; }
            @Override public long getTimeMicros() { return micros; }
            @Override public int getMtu() { return 1500; }
            @Override public short getRttl() { return 64; }
            @Override public int getState() { return state; }
            @Override public SuiteError2 getSuiteError() { return error; }
        };
    }

    /**
     * Arrays.asList gives a fixed-size list in the order the replies are passed, and that order is
     * the one the report writes out.
     */
    private static VideoStageParams hop(long ttl, VideoStageResult... replies) {
        List<VideoStageResult> pings = Arrays.asList(replies);
        return new VideoStageParams() {
            @Override public List<VideoStageResult> getPings() { return pings; }
            @Override public long getTtl() { return ttl; }
        };
    }

    private static SuiteError2 error(int code, String message) {
        return new SuiteError2() {
            @Override public String getMessage() { return message; }
            @Override public int getCode() { return code; }
        };
    }

    /**
     * The 2000 ms timeout is expected to appear unchanged as the report's "timeout" value.
     */
    private static ServerSearchConfig config(boolean enabled) {
        ServerSearchConfig config = new ServerSearchConfig();
        config.setEnabled(enabled);
        config.setTimeoutMillis(2000);
        return config;
    }

    @Test
    public void reportsEachTracedRouteWithItsHopsAndReplies() throws Exception {
        TraceRouteReportBuilder builder = new TraceRouteReportBuilder(new FakeClock());
        // Tracing must begin before routes are created, and the config passed here decides whether
        // any report is produced.
        builder.onBeginTraceRoute(config(true));
        TraceRouteReportBuilder.RouteReport route = builder.createRouteReportForHost("test.local");

        route.onBegin("test.local", "10.0.0.9");
        // There are two replies: one with state 0, an address and no error, and one with state 3,
        // no address and no error object.
        route.onTraceHopCreated(hop(1,
                reply("192.168.1.1", 5000, 0, null),
                reply(null, 0, 3, null)));
        // The elapsed value given here is reported unchanged as 12000.
        route.onComplete(12000);

        JSONObject report = builder.getReport().buildReport();
        assertEquals(2000, report.getLong("timeout"));
        JSONObject json = report.getJSONArray("routes").getJSONObject(0);
        assertEquals("10.0.0.9", json.getString("ip"));
        assertEquals("test.local", json.getString("host"));
        assertEquals(12000, json.getLong("elapsed"));
        // A route that completes normally has no "code" key.
        assertFalse(json.has("code"));

        JSONObject hop = json.getJSONArray("hops").getJSONObject(0);
        assertEquals(1, hop.getLong("ttl"));
        JSONArray pings = hop.getJSONArray("pings");
        assertEquals("192.168.1.1", pings.getJSONObject(0).getString("ip"));
        assertEquals(5000, pings.getJSONObject(0).getLong("time"));
        assertFalse(pings.getJSONObject(0).has("error"));
        // A timed-out reply hides its address and carries a timeout error.
        assertEquals("*", pings.getJSONObject(1).getString("ip"));
        // The reply had no SuiteError2, so the "timeout" error with status code 3 is built from
        // the reply's state of 3.
        JSONObject timeout = pings.getJSONObject(1).getJSONObject("error");
        assertEquals("timeout", timeout.getString("message"));
        assertEquals(3, timeout.getInt("statusCode"));
    }

    @Test
    public void disabledOrUnstartedTracingGivesNoReport() {
        TraceRouteReportBuilder builder = new TraceRouteReportBuilder(new FakeClock());
        // Before onBeginTraceRoute is called there is nothing to report, so the result is null.
        assertNull(builder.getReport().buildReport());

        builder.onBeginTraceRoute(config(false));
        // With a disabled config, routes can still be created and completed, but the report stays
        // null.
        builder.createRouteReportForHost("test.local").onComplete(10);
        assertNull(builder.getReport().buildReport());
    }

    @Test
    public void stoppingFreezesUnfinishedRoutesAsTimedOutAndIgnoresLaterEvents() throws Exception {
        FakeClock clock = new FakeClock();
        TraceRouteReportBuilder builder = new TraceRouteReportBuilder(clock);
        // Tracing begins and both routes are created at clock time 1000.
        clock.now = 1000;
        builder.onBeginTraceRoute(config(true));
        TraceRouteReportBuilder.RouteReport finished = builder.createRouteReportForHost("a.local");
        TraceRouteReportBuilder.RouteReport running = builder.createRouteReportForHost("b.local");
        // This route ends with an error after 700, so it is finished before the stop.
        finished.onError(700, error(12, "unreachable"));

        clock.now = 4000;
        // The stop comes at clock time 4000, 3000 after the start, and the running route is
        // reported with elapsed 3_000_000, which is 1000 times that difference.
        builder.stopTraceRouteReporting();
        // Both events arrive after the stop, so the route keeps no hops and its elapsed time stays
        // the stopped value instead of 99.
        running.onTraceHopCreated(hop(1, reply("10.0.0.1", 100, 0, null)));
        running.onComplete(99);

        JSONArray routes = builder.getReport().buildReport().getJSONArray("routes");
        // Routes are listed in the order they were created, so the failed route is first and the
        // stopped one second.
        JSONObject failed = routes.getJSONObject(0);
        assertEquals(700, failed.getLong("elapsed"));
        assertEquals(12, failed.getInt("code"));
        assertEquals("unreachable", failed.getString("msg"));

        JSONObject stopped = routes.getJSONObject(1);
        assertEquals(0, stopped.getInt("code"));
        assertEquals(3_000_000, stopped.getLong("elapsed"));
        assertEquals(0, stopped.getJSONArray("hops").length());
    }

    @Test
    public void bestReplyIsTheFastestPreferringOneWithoutError() {
        // The route is built directly, because getBestHost is given the hop to judge.
        TraceRouteReportBuilder.RouteReport route = new TraceRouteReportBuilder.RouteReport("a.local");
        VideoStageResult slowClean = reply("10.0.0.1", 900, 0, null);
        VideoStageResult fastFailed = reply("10.0.0.2", 100, 5, error(1, "x"));
        VideoStageResult fastClean = reply("10.0.0.3", 300, 0, null);

        // The 100 µs reply loses to the 900 µs one because it carries an error.
        assertSame(slowClean, route.getBestHost(hop(1, fastFailed, slowClean)));
        // Among error-free replies the faster one wins: 300 beats 900, and the faster failed reply
        // is again passed over.
        assertSame(fastClean, route.getBestHost(hop(2, slowClean, fastFailed, fastClean)));
        // A hop with no replies has no best host.
        assertNull(route.getBestHost(hop(3)));
    }
}
