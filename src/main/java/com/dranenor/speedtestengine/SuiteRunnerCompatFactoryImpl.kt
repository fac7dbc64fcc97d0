package com.dranenor.speedtestengine

import com.dranenor.sharedsuite.SuiteProgressListener
import com.dranenor.speedtest.suite.SuiteConfigV2
import com.dranenor.speedtest.v3suite.SuiteConfigV3

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import javax.inject.Provider

// use factory to obtain a SuiteRunnerCompat object
class SuiteRunnerCompatFactoryImpl : SuiteRunnerCompatFactory {
    /**
     * This is a pure pass-through. Nothing is checked or copied here, so argument validation rests
     * with SuiteRunnerCompat.create.
     */
    override fun create(
            executor: ExecutorService, sessionId: String,
            suiteConfigV2: SuiteConfigV2, serverConfig: ServerConfig, suiteProgressListener: SuiteProgressListener
    ): SuiteRunnerCompat {
        return SuiteRunnerCompat.create(executor, sessionId, suiteConfigV2, serverConfig, suiteProgressListener)
    }

    override fun create(
            executor: Executor, sessionId: String, servers: List<ServerConfig>,
            configV3: SuiteConfigV3, progressListener: SuiteProgressListener,
            wifiConfigProvider: Provider<out WifiConfigCompatInterface>
    ): SuiteRunnerCompat {
        // Arguments are passed in the same order received; keep them aligned if either signature
        // changes.
        return SuiteRunnerCompat.create(
                executor, sessionId, servers,
                configV3, progressListener, wifiConfigProvider
        )
    }
}
