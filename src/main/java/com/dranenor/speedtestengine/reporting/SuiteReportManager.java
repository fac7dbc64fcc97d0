/*
 * Declares the callbacks a speed test reports through: setup with config, server selection, ISP
 * info, protocol, client test id, options and result callbacks; the start, result and error of
 * each numbered stage; test completion with its result; the chosen test method and server
 * interface; and each received sample. No implementation or required call order is given here.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.SuiteData;
import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

public interface SuiteReportManager
{
    public void onTestSetup(SpeedTestConfig config,
            ServerSelection2 serverSelection,
            IspInfo ispInfo,
            SpeedTestResult.Protocol protocol,
            String clientTestId,
            ConnectionTestOptions options,
            TestResultCallbacks futureTask);

    public void onStageStart(int type);

    public void onStageResult(int type, PingResult result);

    public void onTestComplete(CompletedTestResult pr, ConnectionTestOptions options);

    public void onStageError(int stage, ConnectionTestOptions options, Exception e);

    public void onTestMethod(SpeedTestResult.Protocol method);

    public void onServerSelected(InterfaceInfo info);

    public void onSampleReceived(SuiteData sample);
}
