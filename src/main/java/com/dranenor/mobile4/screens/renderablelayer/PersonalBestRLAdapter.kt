/*
 * Derives download and upload personal-best flags for the running speed test and writes them into
 * the RSApp state of the renderable layer. initialize combines the remote-config switch, the
 * engine state stream and the stored best results into a (download, upload) pair. A modal is shown
 * when the layer's engine is at UPLOAD_COMPLETED and either flag is true. A filter then drops
 * pairs equal to the flags already in the state, and the rest are written and published on the
 * main thread.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.UserSuiteEngineListenerRx
import com.dranenor.mobile4.app.UserSuiteEngineState
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.RenderableLayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalBestRLAdapter(
        private val renderableLayer: RenderableLayer<RSApp>,
        private val userSuiteEngineListenerRx: UserSuiteEngineListenerRx,
        private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
        private val dialogManagerDelegate: CardsDialogManagerDelegate,
        private val personalBestResultManager: PersonalBestResultManager
) {

    /**
     * combineLatest emits only after all three sources have emitted at least once, then again on
     * any later emission from any of them; the subscription result is handed to nop, so nothing in
     * this class disposes it.
     */
    fun initialize() {
        Observable.combineLatest(
                firebaseRemoteConfigManager.getEnablePersonalBest(),
                userSuiteEngineListenerRx.observeUserSuiteEngineState(),
                personalBestResultManager.observeCurrentNetworkPersonalBest(),
                { personalBestEnabled: Boolean, state: UserSuiteEngineState, pbTests: PersonalBestTestResults ->

                    val testResults = renderableLayer.prepareStateForUpdate().engine.testResults

                    // With the feature off, or in any state not listed below, the pair just
                    // repeats the current flags, so the filter further down drops it and nothing
                    // is republished.
                    if (personalBestEnabled) {
                        if (state is UserSuiteEngineState.DownloadStageCompleted
                                || state is UserSuiteEngineState.UploadStageUpdate
                                || state is UserSuiteEngineState.UploadStageCompleted
                        ) {
                            isCurrentTestPersonalBest(testResults, pbTests, state)
                        } else {
                            testResults.downloadResult.isPersonalBest to testResults.uploadResult.isPersonalBest
                        }
                    } else {
                        testResults.downloadResult.isPersonalBest to testResults.uploadResult.isPersonalBest
                    }
                }
        ).doAfterNext { (downloadPB, uploadPB) ->
            val rsApp = renderableLayer.prepareStateForUpdate()

            val testResults = rsApp.engine.testResults
            // This check runs for every combined pair, including ones the later filter drops, and
            // reads the engine state from the layer rather than from the emitted
            // UserSuiteEngineState.
            if ((rsApp.engine.engineState == RSEngineState.UPLOAD_COMPLETED) && (downloadPB || uploadPB)) {
                // Connection type codes reported by the network info
                val networkType = when (testResults.provider?.networkInfo?.type) {
                    6 -> NetworkType.BLUETOOTH
                    5 -> NetworkType.ETHERNET
                    3 -> NetworkType.LTE
                    4 -> NetworkType.FIVEG
                    2 -> NetworkType.THREEG
                    0 -> NetworkType.GENERICMOBILE
                    1 -> NetworkType.WIFI
                    else -> NetworkType.UNKNOWN
                }

                val downloadSpeed = testResults.downloadResult.bpsValue
                val uploadSpeed = testResults.uploadResult.bpsValue

                val unitAndScale = rsApp.unitAndScale

                // The unit id is passed as a string and falls back to "1" when unitAndScale or its
                // unitId is null.
                dialogManagerDelegate.showPersonalBestModal(
                        downloadSpeed,
                        uploadSpeed,
                        downloadPB,
                        uploadPB,
                        networkType,
                        unitAndScale?.unitId?.toString() ?: "1",
                        rsApp.connections.isSingleConnectionMode)
            }

        }.filter { (downloadPB, uploadPB) ->
            val testResults = renderableLayer.prepareStateForUpdate().engine.testResults
            // Passes a pair only when at least one flag differs from the state, so an unchanged
            // result never triggers a publish.
            testResults.downloadResult.isPersonalBest != downloadPB ||
                    testResults.uploadResult.isPersonalBest != uploadPB
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(alarmingObserverOf { (downloadPB, uploadPB) ->
                    renderableLayer.run {
                        // Mutates the object returned by prepareStateForUpdate and then publishes
                        // it, the same sequence the update extension uses.
                        prepareStateForUpdate().also {
                            it.engine.testResults.run {
                                downloadResult.isPersonalBest = downloadPB
                                uploadResult.isPersonalBest = uploadPB
                            }
                                }.also { publishState(it) }
                            }
                    }).nop("App Scoped")
    }

    /**
     * Starts from the flags already on the current result and overwrites each one only when both
     * the current speed and the stored best for that direction are non-null.
     */
    private fun isCurrentTestPersonalBest(
            currentTestResult: RSTestResult,
            pbTestResults: PersonalBestTestResults,
            state: UserSuiteEngineState
    ): Pair<Boolean, Boolean> {

        var downloadPB = currentTestResult.downloadResult.isPersonalBest
        var uploadPB = currentTestResult.uploadResult.isPersonalBest

        // The speed is truncated to a Long before comparing, and a tie counts as a best:
        // 52000000.7 becomes 52000000, which against a stored 52000000 gives true.
        currentTestResult.downloadResult.bpsValue?.toLong()?.let { currentDownloadSpeed ->
            pbTestResults.downloadTest?.let {
                downloadPB = currentDownloadSpeed >= it.downloadBytesPerSecond
            }
        }

        // Upload is compared only once its stage has completed, so during UploadStageUpdate the
        // upload flag keeps its previous value.
        if (state is UserSuiteEngineState.UploadStageCompleted) {
            currentTestResult.uploadResult.bpsValue?.toLong()?.let { currentUploadSpeed ->
                pbTestResults.uploadTest?.let {
                    uploadPB = currentUploadSpeed >= it.uploadBytesPerSecond
                }
            }
        }

        return downloadPB to uploadPB

    }
}
