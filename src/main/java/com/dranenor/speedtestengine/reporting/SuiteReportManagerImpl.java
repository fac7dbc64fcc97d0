/*
 * Translates speed test lifecycle callbacks into calls on a SuiteReportBuilder created at test
 * setup. onTestSetup creates the builder and records config and protocol; the stage, sample,
 * server and method callbacks add data to it; onTestComplete or onStageError add end data and hand
 * the builder over through processReport. A ConnectionTracker records connection snapshots from
 * the start of stage 2 or 3 until a stage result arrives.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.sharedsuite.DeviceIpInfo;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;

// Collects the report of one speed test session and hands it over when the test ends.
// This class is stateful: a session exists only between test setup and test end or error.
public class SuiteReportManagerImpl implements SuiteReportManager
{
    /**
     * Non-null only between onTestSetup and the end of the test; every callback except
     * onStageError dereferences it without a check.
     */
    private SuiteReportBuilder session;
    private final ReportBuilderFactoryWithSuite factory;
    private final ConnectionTracker collector;
    /**
     * Latest protocol, from setup or onTestMethod; Http adds a legacy device IP at the end in
     * onTestComplete.
     */
    private SpeedTestResult.Protocol connectionType;
    private SpeedTestConfig config;
    private PurchaseTokensReportManager provider;

    public SuiteReportManagerImpl(
            ReportBuilderFactoryWithSuite factory,
            ConnectionTracker collector,
            PurchaseTokensReportManager provider) {
        this.factory = factory;
        this.collector = collector;
        this.provider = provider;
    }

    /**
     * Clears the field before processReport, so the same builder is processed only once.
     */
    private void releaseSession() {
        SuiteReportBuilder intermediate = session;
        session = null;
        intermediate.processReport();
    }

    @Override
    public void onServerSelected(InterfaceInfo server) {
        session.addPostTestInterfaceInfo(server);
    }

    @Override
    public void onTestMethod(SpeedTestResult.Protocol type) {
        // A method reported after setup is added to the report again, using the config stored at
        // setup.
        session.addTestMethodAndThreadCounts(config, type);
        connectionType = type;
        if (type == SpeedTestResult.Protocol.Http) {
            session.addLegacyDeviceIpAddressAtStart();
        }
    }

    @Override
    public void onStageResult(int stage, PingResult result) {
        // The tracker is stopped for every stage result, though started only for stages 2 and 3;
        // its snapshots and service-state report go into the stage data and are then cleared for
        // the next stage.
        collector.stop();
        session.addStageData(stage, result.getReading(), collector.getConnectionSnapshots(), collector.getServiceStateReport(), config.getV3Config());
        collector.clear();
    }

    @Override
    public void onStageStart(int stage) {
        // Only stages 2 and 3 start connection tracking; other stage numbers do nothing here.
        switch (stage) {
            case 2:
            case 3:
                collector.start();
                break;
        }
    }

    @Override
    public void onSampleReceived(SuiteData sample) {
        session.addDeviceIpInfo(DeviceIpInfo.of(sample));
    }

    @Override
    public void onStageError(int failedStage, ConnectionTestOptions state, Exception cause) {
        if (session == null) {
            // An error may arrive before a session has been created
            return;
        }
        // Tracking data gathered so far is discarded rather than reported.
        collector.stop();
        collector.clear();

        session.addErrorData(failedStage, cause);
        session.addEndData(state);

        releaseSession();
    }

    @Override
    public void onTestComplete(CompletedTestResult result, ConnectionTestOptions state) {
        session.addEndData(state);
        session.setLegacyReportData(result);

        if (connectionType == SpeedTestResult.Protocol.Http) {
            session.addLegacyDeviceIpAddressAtEnd();
        }
        releaseSession();
    }

    @Override
    public void onTestSetup(
            SpeedTestConfig config,
            ServerSelection2 server,
            IspInfo ispInfo,
            SpeedTestResult.Protocol type,
            String resultGuid,
            ConnectionTestOptions state,
            TestResultCallbacks reportConfig) {
        // A new setup replaces any existing session without processing it.
        session = factory.createSuiteReport(resultGuid, reportConfig);
        session.addStartData(state);
        session.mergeIntoReport(ReportJsonKt.toJsonObject(ispInfo), ReportKeys.startKey, ReportKeys.providerKey);

        session.addToConfig(config, state);
        session.addServerData(server);
        session.addTestMethodAndThreadCounts(config, type);
        session.addPurchaseTokens(provider.getReports());

        if (type == SpeedTestResult.Protocol.Http) {
            session.addLegacyDeviceIpAddressAtStart();
        }

        // Stored last for later callbacks: onTestMethod reuses config, and onStageResult reads its
        // V3 config.
        this.config = config;
        connectionType = type;
    }
}
