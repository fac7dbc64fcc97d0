package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.commoncardsframework.adapters.ConnectionType2
import com.dranenor.commoncardsframework.personalBest.PersonalBestManager
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.SpeedTestState
import com.dranenor.mobile4.app.UserSuiteEngineListenerRx
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResults
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.EngineStatus
import com.dranenor.mobile4.screens.main.HostInfo
import com.dranenor.mobile4.screens.main.MainRenderable
import com.dranenor.mobile4.screens.main.RenderableLayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This class listens to personal best notifications and updates the MainRenderable object with this
 * state.
 */
class PersonalBestIndicatorsUpdater(
    private val renderableLayer: RenderableLayer<MainRenderable>,
    private val userSuiteEngineListenerRx: UserSuiteEngineListenerRx,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
    private val dialogManagerDelegate: PersonalBestManager,
    private val personalBestResultManager: PersonalBestSource
) {

    /**
     * combineLatest waits until all three sources have emitted. doAfterNext sits before the
     * filter, so reportTestResults sees every combined emission, even unchanged ones. Combining,
     * reporting and filtering all happen before observeOn. Only saveFlags is moved to the main
     * thread.
     */
    fun subscribe() {
        Observable.combineLatest(
            firebaseRemoteConfigManager.observePersonalBestEnabled(),
            userSuiteEngineListenerRx.observeState(),
            personalBestResultManager.observePersonalBestResults()
        ) { personalBestEnabled: Boolean, userSuiteEngineState: SpeedTestState, pbTests: PersonalBestResults ->
            personalBestPairs(
                personalBestEnabled,
                userSuiteEngineState,
                pbTests
            )
        }.doAfterNext { flags ->
            reportTestResults(flags)
        }.filter { flags ->
            hasChanged(flags)
        }.subscribeOn(Schedulers.a())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf { flags: Pair<Boolean, Boolean> -> saveFlags(flags) }).addToScope("App Scoped")
    }

    private fun personalBestPairs(
        isPersonalBestEnabled: Boolean,
        userSuiteEngineState: SpeedTestState,
        pbTests: PersonalBestResults
    ): Pair<Boolean, Boolean> {
        return renderableLayer.obtain().let {
            // Flags are recomputed only after the download stage completes and during or after
            // upload. Any other state returns the stored flags, which hasChanged then drops.
            if( isPersonalBestEnabled &&
                (userSuiteEngineState is SpeedTestState.DownloadStageCompleted ||
                        userSuiteEngineState is SpeedTestState.UploadStageUpdate ||
                        userSuiteEngineState is SpeedTestState.UploadStageCompleted)) {
                computeFlags(it.engine.testResults, pbTests, userSuiteEngineState)
            } else {
                Pair(it.engine.testResults.download.isPersonalBest, it.engine.testResults.upload.isPersonalBest)
            }
        }
    }

    private fun computeFlags(testState: HostInfo, pbTests: PersonalBestResults, userSuiteEngineState: SpeedTestState): Pair<Boolean, Boolean> {
        // start from the existing flags
        var isCurrentDownloadFaster = testState.download.isPersonalBest
        var isCurrentUploadFaster = testState.upload.isPersonalBest

        // If we have current download speed and personal best to compare with, use those, if not
        // then fall back to the existing value
        testState.download.speed?.let { currentDownloadKiloBytesPerSecond ->
            pbTests.downloadTestValue()?.download?.let {
                // Matching the stored best counts as a personal best, because the check is >=.
                isCurrentDownloadFaster = currentDownloadKiloBytesPerSecond >= it
            }
        }

        // If we have current upload speed and personal best to compare with, use those, if not
        // then fall back to the existing value
        if(userSuiteEngineState is SpeedTestState.UploadStageCompleted) {
            // This runs only in UploadStageCompleted. During UploadStageUpdate the stored upload
            // flag is kept.
            testState.upload.speed?.let { currentUploadKiloBitsPerSecond ->
                pbTests.uploadTestValue()?.upload?.let {
                    isCurrentUploadFaster = currentUploadKiloBitsPerSecond >= it
                }
            }
        }
        return Pair(isCurrentDownloadFaster, isCurrentUploadFaster)
    }

    /**
     * This compares against the flags already on the renderable, so only a real change reaches
     * saveFlags.
     */
    private fun hasChanged(flags: Pair<Boolean, Boolean>): Boolean {
        val (isCurrentDownloadFaster, isCurrentUploadFaster) = flags
        return (renderableLayer.obtain().engine.testResults.let {
            it.download.isPersonalBest != isCurrentDownloadFaster || it.upload.isPersonalBest != isCurrentUploadFaster
        })
    }

    private fun saveFlags(flags: Pair<Boolean, Boolean>) {
        val (isCurrentDownloadFaster, isCurrentUploadFaster) = flags
        renderableLayer.obtain().let {
            it.engine.testResults.download.isPersonalBest = isCurrentDownloadFaster
            it.engine.testResults.upload.isPersonalBest = isCurrentUploadFaster
            renderableLayer.update(it)
        }
    }

    /**
     * A record is made only when the engine status is UPLOAD_COMPLETED and at least one flag is
     * true. A null unitAndScale is sent as unit id "1". An unlisted or null network type is sent
     * as UNKNOWN.
     */
    private fun reportTestResults(flags: Pair<Boolean, Boolean>) {
        val (isCurrentDownloadFaster, isCurrentUploadFaster) = flags
        renderableLayer.obtain().let {
            if (it.engine.state == EngineStatus.UPLOAD_COMPLETED) {
                if (isCurrentDownloadFaster || isCurrentUploadFaster) {
                    dialogManagerDelegate.record(
                        it.engine.testResults.download.speed,
                        it.engine.testResults.upload.speed,
                        isCurrentDownloadFaster,
                        isCurrentUploadFaster,
                        // map the network info type code to a connection type
                        when (it.engine.testResults.rsProvider?.networkInfo?.type) {
                            6 -> ConnectionType2.BLUETOOTH
                            5 -> ConnectionType2.ETHERNET
                            0 -> ConnectionType2.GENERICMOBILE
                            1 -> ConnectionType2.WIFI
                            4 -> ConnectionType2.FIVEG
                            3 -> ConnectionType2.LTE
                            2 -> ConnectionType2.THREEG
                            else -> ConnectionType2.UNKNOWN
                        },
                        (it.unitAndScale?.unitIdValue ?: 1).toString(),
                        it.deviceInfo.appVersion
                    )
                }
            }
        }
    }
}
