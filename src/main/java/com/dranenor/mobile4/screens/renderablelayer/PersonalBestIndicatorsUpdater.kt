/*
 * Decides whether the current test's download and upload speeds are personal bests, stores those
 * two flags in the shared renderable state, and shows a modal when the suite ends with a new best.
 * subscribe combines the remote-config switch, the engine state and the stored personal best for
 * the current network. personalBestPairs turns each combination into a download/upload flag pair,
 * calling computeFlags only during the download-completed and upload stages. reportTestResults
 * runs for every pair, while hasChanged drops pairs equal to the flags already stored, so
 * saveFlags writes and publishes only actual changes.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.UserSuiteEngineState
import com.dranenor.mobile4.app.UserSuiteEngineListenerRx
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSEngineState
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.RenderableLayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This class listens to personal best notifications and updates the MainRenderable object with this
 * state.
 */
class PersonalBestIndicatorsUpdater(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val userSuiteEngineListenerRx: UserSuiteEngineListenerRx,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val dialogManagerDelegate: CardsDialogManagerDelegate,
    private val personalBestResultManager: PersonalBestResultManager
) {

    /**
     * reportTestResults and hasChanged sit before observeOn, so they run on the thread that
     * emitted the pair, and reportTestResults runs after the filter has handled it; only saveFlags
     * is moved to the main thread. No pair is produced until all three sources have emitted at
     * least once.
     */
    fun subscribe() {
        Observable.combineLatest(
            firebaseRemoteConfigManager.getEnablePersonalBest(),
            userSuiteEngineListenerRx.observeUserSuiteEngineState(),
            personalBestResultManager.observeCurrentNetworkPersonalBest()
        ) { personalBestEnabled: Boolean, userSuiteEngineState: UserSuiteEngineState, pbTests: PersonalBestTestResults ->
            personalBestPairs(
                personalBestEnabled,
                userSuiteEngineState,
                pbTests
            )
        }.doAfterNext { flags ->
            reportTestResults(flags)
        }.filter { flags ->
            hasChanged(flags)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf { flags: Pair<Boolean, Boolean> -> saveFlags(flags) }).addToScope("App Scoped")
    }

    private fun personalBestPairs(
        isPersonalBestEnabled: Boolean,
        userSuiteEngineState: UserSuiteEngineState,
        pbTests: PersonalBestTestResults
    ): Pair<Boolean, Boolean> {
        return renderableLayer.prepareStateForUpdate().let {
            // When disabled or outside these states, the stored flags are returned unchanged,
            // which hasChanged then rejects, so nothing is written and flags set earlier are not
            // cleared by this path.
            if( isPersonalBestEnabled &&
                (userSuiteEngineState is UserSuiteEngineState.DownloadStageCompleted ||
                        userSuiteEngineState is UserSuiteEngineState.UploadStageUpdate ||
                        userSuiteEngineState is UserSuiteEngineState.UploadStageCompleted)) {
                computeFlags(it.engine.testResults, pbTests, userSuiteEngineState)
            } else {
                Pair(it.engine.testResults.downloadResult.isPersonalBest, it.engine.testResults.uploadResult.isPersonalBest)
            }
        }
    }

    /**
     * Each flag starts from its stored value and is replaced only when both the current speed and
     * the matching personal best are non-null.
     */
    private fun computeFlags(testState: RSTestResult, pbTests: PersonalBestTestResults, userSuiteEngineState: UserSuiteEngineState): Pair<Boolean, Boolean> {
        // start from the existing flags
        var isCurrentDownloadFaster = testState.downloadResult.isPersonalBest
        var isCurrentUploadFaster = testState.uploadResult.isPersonalBest

        // If we have current download speed and personal best to compare with, use those, if not
        // then fall back to the existing value
        testState.downloadResult.bpsValue?.let { currentDownloadKiloBytesPerSecond ->
            pbTests.downloadTest?.downloadBytesPerSecond?.let {
                // Using >= counts a tie as a new best: a current 48_000_000 against a stored
                // 48_000_000 gives true, and 47_999_999 gives false.
                isCurrentDownloadFaster = currentDownloadKiloBytesPerSecond >= it
            }
        }

        // If we have current upload speed and personal best to compare with, use those, if not
        // then fall back to the existing value
        if(userSuiteEngineState is UserSuiteEngineState.UploadStageCompleted) {
            testState.uploadResult.bpsValue?.let { currentUploadKiloBitsPerSecond ->
                pbTests.uploadTest?.uploadBytesPerSecond?.let {
                    isCurrentUploadFaster = currentUploadKiloBitsPerSecond >= it
                }
            }
        }
        return Pair(isCurrentDownloadFaster, isCurrentUploadFaster)
    }

    /**
     * Compares the candidate pair with the flags currently in the layer state and returns true if
     * either one differs.
     */
    private fun hasChanged(flags: Pair<Boolean, Boolean>): Boolean {
        val (isCurrentDownloadFaster, isCurrentUploadFaster) = flags
        return (renderableLayer.prepareStateForUpdate().engine.testResults.let {
            it.downloadResult.isPersonalBest != isCurrentDownloadFaster || it.uploadResult.isPersonalBest != isCurrentUploadFaster
        })
    }

    /**
     * Runs on the main thread via observeOn, writes both flags and then publishes the state.
     */
    private fun saveFlags(flags: Pair<Boolean, Boolean>) {
        val (isCurrentDownloadFaster, isCurrentUploadFaster) = flags
        renderableLayer.prepareStateForUpdate().let {
            it.engine.testResults.downloadResult.isPersonalBest = isCurrentDownloadFaster
            it.engine.testResults.uploadResult.isPersonalBest = isCurrentUploadFaster
            renderableLayer.publishState(it)
        }
    }

    private fun reportTestResults(flags: Pair<Boolean, Boolean>) {
        val (isCurrentDownloadFaster, isCurrentUploadFaster) = flags
        renderableLayer.prepareStateForUpdate().let {
            // The check uses the engine state held in the layer, not the UserSuiteEngineState of
            // this emission, so the modal is offered for any pair that arrives while the layer
            // reports UPLOAD_COMPLETED and at least one flag is true.
            if (it.engine.engineState == RSEngineState.UPLOAD_COMPLETED) {
                if (isCurrentDownloadFaster || isCurrentUploadFaster) {
                    // Speeds come from the layer state, while the flags come from this pair, which
                    // saveFlags may not have stored yet because it runs later on the main thread.
                    // The unit id defaults to 1 when unitAndScale is null and is passed as text.
                    dialogManagerDelegate.showPersonalBestModal(
                        it.engine.testResults.downloadResult.bpsValue,
                        it.engine.testResults.uploadResult.bpsValue,
                        isCurrentDownloadFaster,
                        isCurrentUploadFaster,
                        // map the network info type code to a connection type
                        when (it.engine.testResults.provider?.networkInfo?.type) {
                            // Type codes 0 to 6 map to fixed connection types; a null provider,
                            // null network info or any other code gives UNKNOWN.
                            6 -> NetworkType.BLUETOOTH
                            5 -> NetworkType.ETHERNET
                            0 -> NetworkType.GENERICMOBILE
                            1 -> NetworkType.WIFI
                            4 -> NetworkType.FIVEG
                            3 -> NetworkType.LTE
                            2 -> NetworkType.THREEG
                            else -> NetworkType.UNKNOWN
                        },
                        (it.unitAndScale?.unitId ?: 1).toString(),
                        it.connections.isSingleConnectionMode
                    )
                }
            }
        }
    }
}
