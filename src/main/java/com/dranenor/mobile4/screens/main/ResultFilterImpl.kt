package com.dranenor.mobile4.screens.main

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.error.SpeedTestError
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

public class ResultFilterImpl(
    private val resultsManager: ResultsRepository,
    private val speedTestHandler: SpeedTestHandler
) : DeepLinkChecker {
    /**
     * Atomic because test callbacks write it and the map in shouldDisplay reads it. Until
     * initialize registers the listener, it stays false and every saved result passes.
     */
    private var testInProgress: AtomicBoolean = AtomicBoolean(false)

    public override fun initialize() {
        this.speedTestHandler.addListener(object : SpeedTestListenerAdapter() {
            public override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                this@ResultFilterImpl.testInProgress.set(true)
            }

            public override fun speedTestsComplete() {
                this@ResultFilterImpl.testInProgress.set(false)
            }

            public override fun speedTestError(errorType: SpeedTestError?): Unit {
                this@ResultFilterImpl.testInProgress.set(false)
            }
        })
    }

    /**
     * Emits false when no video result is saved for this guid.
     */
    public override fun shouldGoToDetail(guid: String): Single<Boolean> = (this.resultsManager.hasTestResult(guid).subscribeOn(Schedulers.io()))
        .map { resultExist ->
            this.isNewResult(guid, resultExist)
        }

    /**
     * A saved result is displayed unless it belongs to the speed test that is currently in progress
     */
    private fun isNewResult(guid: String, resultExist: Boolean): Boolean {
        val currentResult = this.speedTestHandler.getCurrentResult()
        // A saved result is hidden only while a test runs and the current result's guid
        // equals the guid. With no test or no current result, it is shown.
        return resultExist && (!this.testInProgress.get() || (currentResult == null) || currentResult.getResultGuid() != guid)
    }
}
