package com.dranenor.speedtestengine;

import com.dranenor.sharedsuite.SharedSuiteListener;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Builds the suite SpeedTestHandler runs: the HTTP engine against one server, or the native-suite
 * engine against the selected servers.
 */
public class EngineFactory {

    public SpeedTestSuite createLegacySuite(ExecutorService executor, String sessionUuid,
            SuiteConfig config, TestServer server, SharedSuiteListener listener) {
        return SpeedTestSuite.createLegacySuite(executor, sessionUuid, config, server, listener);
    }

    public SpeedTestSuite createSuite(Executor executor, String sessionUuid, List<TestServer> servers,
            SuiteConfigV3 config, SharedSuiteListener listener, Provider<WifiStatus> wifiStatus) {
        return SpeedTestSuite.createSuite(executor, sessionUuid, servers, config, listener, wifiStatus);
    }
}
