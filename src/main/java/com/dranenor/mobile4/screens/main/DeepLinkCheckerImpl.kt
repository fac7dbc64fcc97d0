/*
 * Decides whether a deep-linked result guid should open the detail view. The result must exist in
 * ResultsManager and must not belong to a speed test that has just completed. initialize has to
 * run first so that a listener keeps isTestComplete in step with the SpeedTestHandler; until then
 * the flag stays false.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class DeepLinkCheckerImpl(private val resultsManager: ResultsManager,
                          private val speedTestHandler: SpeedTestHandler)
    : DeepLinkChecker {

    /**
     * Written from the speed test callbacks and read on the io scheduler, hence atomic.
     */
    private var isTestComplete = AtomicBoolean(false)

    override fun initialize() {
        speedTestHandler.addListener(object : SpeedTestListenerAdapter() {
            override fun speedTestPreparingEngine() {
                isTestComplete.set(false)
            }

            override fun speedTestReady() {
                isTestComplete.set(false)
            }

            override fun speedTestsComplete() {
                isTestComplete.set(true)
            }
        })
    }

    override fun shouldGoToDetail(guid: String): Single<Boolean> {
        return resultsManager.hasTestResult(guid)
            .subscribeOn(Schedulers.io())
            .map { guidExists ->
                val ticketId = speedTestHandler.currentResult
                // Example: the guid is stored, the test has completed and currentResult.resultGuid
                // equals the guid, which gives false; after speedTestReady resets the flag, the
                // same guid gives true.
                guidExists && (!isTestComplete.get() ||
                        ticketId == null || ticketId.resultGuid != guid)
            }
    }
}
