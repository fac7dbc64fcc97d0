package com.dranenor.speedtestengine.reporting;

import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.Sample;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.PendingTestResult;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;

// Collects the report of one speed test session and hands it over when the test ends.
// This class is stateful: a session exists only between test setup and test end or error.
public class ReportSession implements TestEventListener
{
    private SuiteReport session;
    private final SuiteReportFactory factory;
    private final ReportingService collector;
    private SpeedTestResult.Protocol connectionType;
    private SpeedTestConfig config;
    private PurchaseReportSource provider;

    public ReportSession(
            SuiteReportFactory factory,
            ReportingService collector,
            PurchaseReportSource provider) {
        this.factory = factory;
        this.collector = collector;
        this.provider = provider;
    }

    /**
     * The field is cleared before finishing, so the report is finished only once.
     */
    private void releaseSession() {
        SuiteReport intermediate = session;
        session = null;
        intermediate.finishReport();
    }

    @Override
    public void onServerSelected(InterfaceInfo server) {
        session.onServerSelected(server);
    }

    @Override
    public void onTestMethod(SpeedTestResult.Protocol type) {
        // For Http, onStopped is called here and onStarted is called in onTestComplete, which
        // pairs the two calls.
        session.addThreadConfig(config, type);
        connectionType = type;
        if (type == SpeedTestResult.Protocol.Http) {
            session.onStopped();
        }
    }

    @Override
    public void onStageResult(int stage, PingResult result) {
        // The collector is stopped before its samples and stats are read. It is cleared afterwards
        // so the next stage starts empty.
        collector.stop();
        session.addStageResult(stage, result, collector.getSamples(), collector.getStats(), config.getV3Config());
        collector.clear();
    }

    @Override
    public void onStageStart(int stage) {
        // Only stages 2 and 3 start the collector. onStageResult still stops and clears it for
        // every stage.
        switch (stage) {
            case 2:
            case 3:
                collector.start();
                break;
        }
    }

    @Override
    public void onSampleReceived(Sample sample) {
        session.addSample(sample);
    }

    @Override
    public void onStageError(int failedStage, ConnectionTestOptions state, Exception cause) {
        if (session == null) {
            // An error may arrive before a session has been created
            return;
        }
        // Stop and clear so samples of the failed stage are not carried into a later session.
        collector.stop();
        collector.clear();

        session.onError(failedStage, cause);
        session.onComplete(state);

        releaseSession();
    }

    @Override
    public void onTestComplete(PendingTestResult result, ConnectionTestOptions state) {
        session.onComplete(state);
        session.setPendingResult(result);

        if (connectionType == SpeedTestResult.Protocol.Http) {
            session.onStarted();
        }
        releaseSession();
    }

    @Override
    public void onTestSetup(
            SpeedTestConfig config,
            ServerSelection2 server,
            IspInfo ispInfo,
            SpeedTestResult.Protocol type,
            String userId,
            ConnectionTestOptions state,
            SuiteReportConfig reportConfig) {
        session = factory.createSuiteReport(userId, reportConfig);
        session.onTestUpdate(state);
        session.addToReport(ReportJsonKt.toJsonObject(ispInfo), ReportKeys.startKey, ReportKeys.providerKey);

        session.addRetrievedConfig(config, state);
        session.addServerConfig(server);
        session.addThreadConfig(config, type);
        session.addPurchases(provider.getPurchases());

        if (type == SpeedTestResult.Protocol.Http) {
            session.onStopped();
        }

        this.config = config;
        connectionType = type;
    }
}
