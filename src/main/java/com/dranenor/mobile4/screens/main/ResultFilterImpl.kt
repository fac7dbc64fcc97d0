package com.dranenor.mobile4.screens.main

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListener
import io.reactivex.B
import java.util.concurrent.atomic.AtomicBoolean

public class ResultFilterImpl(
    private val resultsManager: ResultsRepository,
    private val speedTestHandler: SpeedTestHandler
) : ResultFilter {
    /**
     * Atomic because test callbacks write it and the map in shouldDisplay reads it. Until
     * initialize registers the listener, it stays false and every saved result passes.
     */
    private var testInProgress: AtomicBoolean = AtomicBoolean(false)

    public override fun initialize() {
        this.speedTestHandler.addListener(object : SpeedTestListener {
            public override fun onTestStarted() {
                this@ResultFilterImpl.testInProgress.set(true)
            }

            public override fun onTestFinished() {
                this@ResultFilterImpl.testInProgress.set(false)
            }

            public override fun onTestStopped(): Unit {
                this@ResultFilterImpl.testInProgress.set(false)
            }
        })
    }

    /**
     * Emits false when no video result is saved for this guid.
     */
    public override fun shouldDisplay(guid: String): B<Boolean> = (this.resultsManager.isVideoSaved(guid).N(io.reactivex.schedulers.a.a()))
        .map { resultExist ->
            this.isNewResult(guid, resultExist)
        }

    /**
     * A saved result is displayed unless it belongs to the speed test that is currently in progress
     */
    private fun isNewResult(guid: String, resultExist: Boolean): Boolean {
        val currentResult = this.speedTestHandler.getCurrentResult()
        // A saved result is hidden only while a test runs and the current result's connection name
        // equals the guid. With no test or no current result, it is shown.
        return resultExist && (!this.testInProgress.get() || (currentResult == null) || currentResult.getConnectionName() != guid)
    }
}
