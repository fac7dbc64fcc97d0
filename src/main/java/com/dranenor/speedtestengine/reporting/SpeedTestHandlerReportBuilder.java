/*
 * Relays speed-test engine events to one InternalReportBuilder sink, calling the sink method of
 * the same name for each event. forwardReport is the exception: it sends a copy of the config and
 * a rebuilt server selection. BackgroundInternalReportBuilder is a sink that sends events on to a
 * SuiteReportManager and, for some events, a ResultReporter. It keeps the config from
 * forwardReport and uses it in forwardComplete, so forwardReport must run before forwardComplete
 * for the completed result to carry a config.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.utils.ListCopier;

/**
 * Passes each engine event to a single InternalReportBuilder. The only event that changes anything on the way
 * is the report, whose config and server selection are copied first.
 */
public class SpeedTestHandlerReportBuilder {

    /**
     * Receives every forwarded event. It is not null-checked, so a null sink fails on the first
     * forward call.
     */
    private final InternalReportBuilder sink;

    public SpeedTestHandlerReportBuilder(InternalReportBuilder sink) {
        this.sink = sink;
    }

    public interface InternalReportBuilder {
        void forwardStageComplete(int stage, PingResult result);
        void forwardId(int stage);
        void forwardEvent(SpeedTestResult.Protocol protocol);
        void forwardSession(SuiteData event);
        void forwardError(int stage, ConnectionTestOptions testOptions, Exception e);
        void forwardSnapshot(InterfaceInfo iface);
        void forwardComplete(SpeedTestResult result, ConnectionTestOptions options);

        /**
         * When called from the outer class, config and serverSelection are copies, not the
         * engine's own instances.
         */
        void forwardReport(SpeedTestConfig config, ServerSelection2 serverSelection,
                SpeedTestResult result, ConnectionTestOptions options, TestResultCallbacks report);
    }

    /**
     * Fans events out to a SuiteReportManager and a ResultReporter. It keeps the config from
     * the last forwardReport so that forwardComplete can use it.
     */
    public static class BackgroundInternalReportBuilder implements InternalReportBuilder {
        private final ResultReporter sink;
        private final SuiteReportManager listener;
        /**
         * Stays null until forwardReport runs. A forwardComplete before that passes a null config
         * downstream.
         */
        private SpeedTestConfig config;

        public BackgroundInternalReportBuilder(ResultReporter sink, SuiteReportManager listener) {
            this.sink = sink;
            this.listener = listener;
        }

        private void clearConfig() {
            config = null;
        }

        @Override
        public void forwardStageComplete(int stage, PingResult result) {
            // Stage results go to both targets, the listener first and then the reporter.
            listener.onStageResult(stage, result);
            sink.onStatusChanged(stage, result);
        }

        @Override
        public void forwardId(int stage) {
            listener.onStageStart(stage);
        }

        @Override
        public void forwardEvent(SpeedTestResult.Protocol protocol) {
            listener.onTestMethod(protocol);
        }

        @Override
        public void forwardSession(SuiteData event) {
            listener.onSampleReceived(event);
        }

        @Override
        public void forwardError(int stage, ConnectionTestOptions testOptions, Exception e) {
            listener.onStageError(stage, testOptions, e);
        }

        @Override
        public void forwardSnapshot(InterfaceInfo iface) {
            listener.onServerSelected(iface);
        }

        @Override
        public void forwardComplete(SpeedTestResult result, ConnectionTestOptions options) {
            // The reporter is told first, then builds the server result. Both the reporter and the
            // CompletedTestResult get the config stored by the most recent forwardReport, so a
            // later test with no new forwardReport reuses it.
            sink.onServersLoaded(result, config);
            ResultReporter.ServerResult serverResult = sink.createResult(result);
            CompletedTestResult testResult = new CompletedTestResult(sink, serverResult, config);
            listener.onTestComplete(testResult, options);
        }

        @Override
        public void forwardReport(SpeedTestConfig config, ServerSelection2 serverSelection,
                SpeedTestResult result, ConnectionTestOptions options, TestResultCallbacks report) {
            // The config stored here is the one later read by forwardComplete.
            clearConfig();
            this.config = config;
            // The reporter sees the new config before the listener is set up with it.
            sink.onFailed(result, config, options);
            // The listener gets client info, protocol and result GUID read from result, so a null
            // result throws here.
            listener.onTestSetup(
                    this.config,
                    serverSelection,
                    result.getClientInfo(),
                    result.getProtocol(),
                    result.getResultGuid(),
                    options,
                    report);
        }
    }

    /**
     * Rebuilds the selection with a ListCopier copy of the server list and the same type, so
     * the sink never receives the caller's ServerSelection2 instance.
     */
    private ServerSelection2 convertEvent(ServerSelection2 event) {
        // Only the server list and the type carry over to the new instance.
        return new ServerSelection2(ListCopier.copy(event.getServers()), event.getType());
    }

    public void forwardSession(SuiteData event) {
        sink.forwardSession(event);
    }

    public void forwardSnapshot(InterfaceInfo iface) {
        sink.forwardSnapshot(iface);
    }

    public void forwardId(int stage) {
        sink.forwardId(stage);
    }

    public void forwardStageComplete(int stage, PingResult result) {
        sink.forwardStageComplete(stage, result);
    }

    public void forwardComplete(SpeedTestResult result, ConnectionTestOptions options) {
        sink.forwardComplete(result, options);
    }

    public void forwardError(int stage, ConnectionTestOptions testOptions, Exception e) {
        sink.forwardError(stage, testOptions, e);
    }

    public void forwardReport(SpeedTestConfig config, ServerSelection2 serverSelection,
            SpeedTestResult result, ConnectionTestOptions options, TestResultCallbacks report) {
        // The reassignment is local, so the caller's reference still points at its own selection.
        serverSelection = convertEvent(serverSelection);
        // config.copy() is called without a null check, so a null config throws
        // NullPointerException before the sink is reached.
        sink.forwardReport(config.copy(), serverSelection, result, options, report);
    }

    public void forwardEvent(SpeedTestResult.Protocol protocol) {
        sink.forwardEvent(protocol);
    }
}
