/*
 * Collects traceroute results per host while the traces run and turns them into a JSON report. The
 * builder owns one TraceRouteReport holding a RouteReport per host, and each RouteReport is a
 * TraceRouteListener that records the target IP, the hops and the final outcome from callbacks.
 * onBeginTraceRoute must come first, because it swaps in a fresh report and drops routes
 * registered earlier. stopTraceRouteReporting then marks unfinished routes as incomplete with the
 * overall duration, and readers take copies through getReport while the builder's monitor guards
 * the shared report.
 */
package com.dranenor.speedtestengine.server;

import com.dranenor.func.FArg1;
import com.dranenor.lang.Duplicable;
import com.dranenor.sharedsuite.SuiteError2;
import com.dranenor.sharedsuite.VideoStageParams;
import com.dranenor.sharedsuite.VideoStageResult;
import com.dranenor.sharedsuite.TraceRouteListener;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.ServerSearchConfig;
import com.dranenor.tools.logging.O2DevMetrics;
import com.dranenor.utils.CopyUtils;
import com.dranenor.utils.Equals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class TraceRouteReportBuilder
{

    private final Clock mClock;
    /**
     * Starts with a null config, so buildReport on a report taken before onBeginTraceRoute returns
     * null.
     */
    private TraceRouteReport mTraceRouteReport = new TraceRouteReport(null);
    private long mBeginTimestamp;
    private long mExecutionDuration;
    private ServerSearchConfig mConfig;

    public TraceRouteReportBuilder(Clock clock) {
        mClock = clock;
    }

    /**
     * The returned listener is also kept in the current report, so callbacks it receives appear in
     * later snapshots. Register it after onBeginTraceRoute, or it is lost when the report is
     * replaced.
     */
    public RouteReport createRouteReportForHost(String host) {
        RouteReport report = new RouteReport(host);
        synchronized (this) {
            mTraceRouteReport.add(report);
        }
        return report;
    }

    public TraceRouteReport getReport() {
        synchronized (this) {
            // Returns a copy made under the lock, so the caller can serialize it while the live
            // routes keep receiving callbacks.
            return mTraceRouteReport.duplicate();
        }
    }

    public void onBeginTraceRoute(ServerSearchConfig config) {
        mConfig = config;
        // This start time feeds the duration computed in stopTraceRouteReporting, and both
        // readings come from the clock's elapsedRealtime.
        mBeginTimestamp = mClock.elapsedRealtime();
        synchronized (this) {
            mTraceRouteReport = new TraceRouteReport(mConfig);
        }
    }

    public void stopTraceRouteReporting() {
        // Example: beginning at 1000 ms and stopping at 3500 ms gives 2500 ms, which freezeReport
        // stores as 2,500,000 microseconds.
        mExecutionDuration = mClock.elapsedRealtime() - mBeginTimestamp;

        synchronized (this) {
            // Only routes still in progress change; routes that already completed or failed keep
            // their own elapsed time.
            for (RouteReport route : mTraceRouteReport.getRouteReports()) {
                route.freezeReport(mExecutionDuration);
            }
        }
    }

    /**
     * Per-host traceroute record whose state moves once from in progress to a done state. Every
     * callback and freezeReport checks the state first, so whichever of onComplete, onError or
     * freezeReport arrives first fixes the outcome, and later events are ignored.
     */
    public static class RouteReport implements TraceRouteListener, Duplicable<RouteReport> {

        /**
         * Error code reported both for timed-out pings and for routes stopped before completion.
         */
        private static final int CODE_TIMEOUT = 0;

        /**
         * We have nothing from the trace route yet
         */
        private static final int STATE_IN_PROGRESS = 0;
        /**
         * Trace route complete from the traceroute standpoint (may have completed due to error)
         */
        private static final int STATE_DONE_TRACE_COMPLETE = 2;
        /**
         * Trace route execution was manually stopped before it completed
         */
        private static final int STATE_DONE_TRACE_INCOMPLETE = 1;

        private final String mHostName;
        private String mHostIp;
        private SuiteError2 mError;
        private long mRouteElapsedTimeMicros;
        private int mState = STATE_IN_PROGRESS;
        private final List<VideoStageParams> mHops = new ArrayList<>();

        public RouteReport(String host) {
            mHostName = host;
        }

        /**
         * Maps a ping state to its error object. State 3 gives a timeout error with code
         * CODE_TIMEOUT, and states 2 and 4 to 8 give the status plus the suite error's message and
         * code when one is present. Any other state, such as 0 or 1, gives null, so that ping gets
         * no error key.
         */
        private JSONObject createErrorJSON(final ToJsonMixin mixin, VideoStageResult host) {
            final JSONObject error;
            switch (host.getState()) {
                case 3: {
                    // timed out
                    error = new JSONObject();
                    mixin.jsonPutSafe(error, "message", "timeout");
                    mixin.jsonPutSafe(error, "domain", "traceroute");
                    mixin.jsonPutSafe(error, "errorCode", CODE_TIMEOUT);
                    mixin.jsonPutSafe(error, "statusCode", host.getState());
                }
                break;
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    error = new JSONObject();
                    mixin.jsonPutSafe(error, "statusCode", host.getState());
                    if (host.getSuiteError() != null) {
                        mixin.jsonPutSafe(error, "message", host.getSuiteError().getMessage());
                        mixin.jsonPutSafe(error, "errorCode", host.getSuiteError().getCode());
                    } else {
                        // After the alarm, the error object is still returned, holding only
                        // statusCode.
                        O2DevMetrics.alarm(new Exception("Null error for failed host"));
                    }
                }
                break;
                default: {
                    error = null;
                }
            }
            return error;
        }

        private ToJsonMixin createToJsonMixin() {
            return new ToJsonMixin("RouteReport");
        }

        /**
         * Compares every recorded field, including the hop list, so a duplicate equals its source
         * until either side receives another callback.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RouteReport that = (RouteReport) o;

            if (mState != that.mState) return false;
            if (mRouteElapsedTimeMicros != that.mRouteElapsedTimeMicros) return false;
            if (!mHostName.equals(that.mHostName)) return false;
            if (mHostIp != null ? !mHostIp.equals(that.mHostIp) : that.mHostIp != null) return false;
            if (mError != null ? !mError.equals(that.mError) : that.mError != null) return false;
            return mHops.equals(that.mHops);

        }

        /**
         * A route that already finished keeps its state. Otherwise the route becomes incomplete,
         * and the duration in milliseconds is stored as microseconds.
         */
        public void freezeReport(long duration) {
            if (mState != STATE_IN_PROGRESS) {
                return;
            }
            mState = STATE_DONE_TRACE_INCOMPLETE;
            mRouteElapsedTimeMicros = TimeUnit.MILLISECONDS.toMicros(duration);
        }

        /**
         * Chooses the ping of the hop with the lowest timeMicros(); a ping without an error
         * also replaces one with an error.
         */
        public VideoStageResult getBestHost(VideoStageParams hop) {
            // Example: for pings [A error 50, B ok 80, C ok 70], the loop picks A, then B because
            // B clears the error, then C because C is faster. A ping with an error but a lower
            // time also replaces an error-free one, and an empty ping list returns null.
            VideoStageResult bestSoFar = null;
            for (VideoStageResult current: hop.getPings()) {
                if (null != bestSoFar &&
                        (null != current.getSuiteError() || null == bestSoFar.getSuiteError()) &&
                        current.getTimeMicros() >= bestSoFar.getTimeMicros()) {
                    continue;
                }
                bestSoFar = current;
            }
            return bestSoFar;
        }

        public List<VideoStageParams> getHops() {
            return mHops;
        }

        public String getHost() {
            return mHostName;
        }

        /**
         * Only states 0 and 1, the ones createErrorJSON leaves without an error, show the ping's
         * IP; every other state shows "*".
         */
        public String getIP(VideoStageResult tre) {
            final String ip;
            switch(tre.getState()) {
                case 0:
                case 1:
                    ip = tre.getIp();
                    break;
                default:
                    ip = "*";
                    break;

            }
            return ip;
        }

        public String getIp() {
            return mHostIp;
        }

        @Override
        public int hashCode() {
            int result = mHostName.hashCode();
            result = 31 * result + mState;
            result = 31 * result + (mHostIp != null ? mHostIp.hashCode() : 0);
            result = 31 * result + (int) (mRouteElapsedTimeMicros ^ (mRouteElapsedTimeMicros >>> 32));
            result = 31 * result + (mError != null ? mError.hashCode() : 0);
            result = 31 * result + mHops.hashCode();
            return result;
        }

        @Override
        public void onBegin(String host, String ipAddr) {
            // A host name that differs from the one this report was created for is only reported
            // as a metric, and the IP is still recorded.
            if (mState != STATE_IN_PROGRESS) {
                return;
            }
            if (!Equals.isEquals(mHostName, host)) {
                O2DevMetrics.alarm(new Exception("Trace route host name changed"));
            }
            mHostIp = ipAddr;
        }

        @Override
        public void onComplete(long elapsedTimeMicros) {
            if (mState != STATE_IN_PROGRESS) {
                return;
            }
            mState = STATE_DONE_TRACE_COMPLETE;
            mRouteElapsedTimeMicros = elapsedTimeMicros;
        }

        @Override
        public void onError(long elapsedTimeMicros, SuiteError2 error) {
            if (mState != STATE_IN_PROGRESS) {
                return;
            }
            // An error counts as a completed trace, not an incomplete one, so toJson reports it
            // through mError rather than through the timeout code.
            mState = STATE_DONE_TRACE_COMPLETE;
            mRouteElapsedTimeMicros = elapsedTimeMicros;

            mError = error;
        }

        @Override
        public void onTraceHopCreated(VideoStageParams traceRouteHop) {
            if (mState != STATE_IN_PROGRESS) {
                return;
            }
            mHops.add(traceRouteHop);
        }

        public JSONObject toJson(final VideoStageParams item) {
            return toJson(createToJsonMixin(), item);
        }

        @Override
        public RouteReport duplicate() {
            RouteReport report = new RouteReport(mHostName);
            report.mState = mState;
            report.mHostIp = mHostIp;
            report.mRouteElapsedTimeMicros = mRouteElapsedTimeMicros;
            report.mError = mError;
            // The list is new, but the hop objects and the error are shared with the source, so
            // only the list itself is independent.
            report.mHops.addAll(new ArrayList<>(mHops));
            return report;
        }

        /**
         * Elapsed is in microseconds. An incomplete route gets code CODE_TIMEOUT and no msg, and a
         * failed route with a non-zero error code gets code and msg. A route that completed
         * cleanly, or with error code 0, gets neither.
         */
        protected JSONObject toJson() {
            ToJsonMixin toJsonMixin = createToJsonMixin();

            JSONObject curRouteJSONobj = new JSONObject();
            toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, "ip", mHostIp);
            toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, "host", mHostName);
            toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, "elapsed", Long.valueOf(mRouteElapsedTimeMicros));
            if (mState == STATE_DONE_TRACE_INCOMPLETE) {
                toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, "code", Integer.valueOf(CODE_TIMEOUT));
            } else if (mError != null && mError.getCode() != 0) {
                toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, "code", Integer.valueOf(mError.getCode()));
                toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, "msg", mError.getMessage());
            }
            String hopsKey = "hops";
            JSONArray hops = toJsonMixin.convertListToJsonArray(
                    mHops,
                    new FArg1<JSONObject, VideoStageParams>() {
                        @Override
                        public JSONObject exec(VideoStageParams traceRouteHop) {
                            return toJson(toJsonMixin, traceRouteHop);
                        }
                    }
            );
            toJsonMixin.jsonPutNotNullSafe(curRouteJSONobj, hopsKey, hops);
            return curRouteJSONobj;
        }

        /**
         * Each hop becomes its ttl plus a pings array in the hop's own ping order. Each entry
         * carries the time in microseconds, rttl, mtu, the IP or "*", and an error object only
         * when createErrorJSON returns one.
         */
        private JSONObject toJson(final ToJsonMixin toJsonMixin, final VideoStageParams item) {
            if (item == null) {
                return null;
            }
            JSONObject curHopJSONobj = new JSONObject();

            toJsonMixin.jsonPutSafe(curHopJSONobj, "ttl", item.getTtl());
            String icmpPings = "pings";
            JSONArray pings = new JSONArray();

            for (VideoStageResult tre : item.getPings()) {
                JSONObject ping = new JSONObject();
                toJsonMixin.jsonPutSafe(ping, "time", tre.getTimeMicros());
                toJsonMixin.jsonPutSafe(ping, "rttl", tre.getRttl());
                toJsonMixin.jsonPutSafe(ping, "mtu", tre.getMtu());
                toJsonMixin.jsonPutSafe(ping, "ip", getIP(tre));

                JSONObject error = createErrorJSON(toJsonMixin, tre);
                if (error != null) {
                    toJsonMixin.jsonPutSafe(ping, "error", error);
                }

                pings.put(ping);
            }
            toJsonMixin.jsonPutSafe(curHopJSONobj, icmpPings, pings);
            return curHopJSONobj;
        }

    }

    /**
     * Holds the config and the route reports of one traceroute run. It has no locking of its own,
     * and the builder's calls to add, getRouteReports and duplicate run under the builder's lock.
     */
    public static class TraceRouteReport implements Duplicable<TraceRouteReport> {

        private final ServerSearchConfig mConfig;
        private final ArrayList<RouteReport> mRouteReports = new ArrayList<>();

        public TraceRouteReport(ServerSearchConfig config) {
            mConfig = config;
        }

        public void add(RouteReport report) {
            mRouteReports.add(report);
        }

        public JSONObject buildReport() {
            // A report with no config or a disabled config serializes to null, so a builder never
            // started with an enabled config contributes nothing.
            if (mConfig == null || !mConfig.isEnabled()) {
                return null;
            }

            JSONObject report = new JSONObject();

            ToJsonMixin toJsonMixin = new ToJsonMixin("TraceRouteReportBuilder");

            toJsonMixin.jsonPutNotNullSafe(report, "timeout", Long.valueOf(mConfig.getTimeoutMillis()));
            JSONArray routes = toJsonMixin.convertListToJsonArray(mRouteReports, new FArg1<JSONObject, RouteReport>() {
                @Override
                public JSONObject exec(RouteReport routeReport) {
                    return routeReport.toJson();
                }
            });
            toJsonMixin.jsonPutNotNullSafe(report, "routes", routes);
            return report;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TraceRouteReport that = (TraceRouteReport) o;

            if (mConfig != null ? !mConfig.equals(that.mConfig) : that.mConfig != null) return false;
            return mRouteReports != null ? mRouteReports.equals(that.mRouteReports) : that.mRouteReports == null;

        }

        /**
         * Returns the live list, not a copy, and the builder iterates it under its lock.
         */
        public List<RouteReport> getRouteReports() {
            return mRouteReports;
        }

        @Override
        public int hashCode() {
            int result = mConfig != null ? mConfig.hashCode() : 0;
            result = 31 * result + (mRouteReports != null ? mRouteReports.hashCode() : 0);
            return result;
        }

        @Override
        public TraceRouteReport duplicate() {
            // Copies each route through RouteReport.duplicate, so the new report's list and route
            // objects are separate from this one's.
            TraceRouteReport dcr = new TraceRouteReport(CopyUtils.duplicateOrNull(mConfig));
            for (RouteReport item: mRouteReports) {
                dcr.add(item.duplicate());
            }
            return dcr;
        }
    }
}
