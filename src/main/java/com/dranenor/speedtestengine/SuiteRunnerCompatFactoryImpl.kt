package com.dranenor.speedtestengine

import com.dranenor.sharedsuite.SharedSuiteListener
import com.dranenor.speedtest.suite.SuiteConfig
import com.dranenor.speedtest.v3suite.SuiteConfigV3

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import javax.inject.Provider

// use factory to obtain a SuiteRunnerCompat object
class SuiteRunnerCompatFactoryImpl : SuiteRunnerCompatFactory {
    /**
     * This is a pure pass-through. Nothing is checked or copied here, so argument validation rests
     * with SpeedTestSuite.createLegacySuite and createSuite.
     */
    override fun create(
            executor: ExecutorService, sessionId: String,
            suiteConfigV2: SuiteConfig, serverConfig: TestServer, suiteProgressListener: SharedSuiteListener
    ): SpeedTestSuite {
        return SpeedTestSuite.createLegacySuite(executor, sessionId, suiteConfigV2, serverConfig, suiteProgressListener)
    }

    override fun create(
            executor: Executor, sessionId: String, servers: List<TestServer>,
            configV3: SuiteConfigV3, progressListener: SharedSuiteListener,
            wifiConfigProvider: Provider<WifiStatus>
    ): SpeedTestSuite {
        // Arguments are passed in the same order received; keep them aligned if either signature
        // changes.
        return SpeedTestSuite.createSuite(
                executor, sessionId, servers,
                configV3, progressListener, wifiConfigProvider
        )
    }
}
