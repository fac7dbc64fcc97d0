/*
 * Factory contract for building a SpeedTestSuite through two overloads. One takes an
 * ExecutorService, a single TestServer and a SuiteConfig. The other takes an Executor, a server
 * list, a SuiteConfigV3 and a WifiStatus provider.
 */
package com.dranenor.speedtestengine

import com.dranenor.sharedsuite.SharedSuiteListener
import com.dranenor.speedtest.suite.SuiteConfig
import com.dranenor.speedtest.v3suite.SuiteConfigV3

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import javax.inject.Provider

// use factory to obtain a SuiteRunnerCompat object
interface SuiteRunnerCompatFactory {
    fun create(
        executor: ExecutorService, sessionId: String,
        suiteConfigV2: SuiteConfig, serverConfig: TestServer, suiteProgressListener: SharedSuiteListener
    ): SpeedTestSuite

    fun create(
        executor: Executor, sessionId: String, servers: List<TestServer>,
        configV3: SuiteConfigV3, progressListener: SharedSuiteListener,
        wifiConfigProvider: Provider<WifiStatus>
    ): SpeedTestSuite
}
