/*
 * Drives the measurement SDK from the InputEvent stream through a small state machine held in
 * mutable fields. Each event initializes the SDK once. While a test or server selection runs, the
 * event pauses measuring. Otherwise it sets background measurement and decides whether to start
 * measuring, depending on whether the main screen is visible. The fields are touched only inside
 * doOnNext, which runs on the main thread with the default stream.
 */
package com.dranenor.mobile4.app

import android.app.Application
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtestengine.ServerManager
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import io.reactivex.Observable

class ObraZoManagerImpl(private val application: Application, private val deviceId: String) : ObraZoManager {

    private var isSdkInitialized = false
    private var shouldEnableBg = false
    /**
     * Set by the first speed or video test and never cleared here, so the visible-screen start
     * waits only for that first test.
     */
    private var hasStartedTest = false
    private var isRunningObraZo = false
    /**
     * Starts armed, so the first idle event with the main screen hidden starts measuring; starting
     * disarms it.
     */
    private var shouldTriggerCrOnBg = true

    override fun initialize(inputEventObservable: Observable<ObraZoManager.InputEvent>,
                            obraZoSdk: ObraZoManager.ObraZoSdk) {
        inputEventObservable
                .doOnNext { inputEvent ->
                    if(!isSdkInitialized){
                        obraZoSdk.init(context = application, key = "YOUR_OBRAZO_API_KEY", deviceId = deviceId)
                        isSdkInitialized = true
                    }

                    // Compares with the previous bgEnabled before overwriting it; the first
                    // comparison is against false.
                    val shouldReconfigureCr = shouldEnableBg != inputEvent.bgEnabled
                    shouldEnableBg = inputEvent.bgEnabled
                    // Measurements are paused while a test or server selection is in progress
                    if (inputEvent.speedTestRunning || inputEvent.videoTestRunning || inputEvent.serverSelectionRunning) {
                        obraZoSdk.stopMeasuring(application)
                        obraZoSdk.setBackgroundMeasurementsEnabled(false)
                        isRunningObraZo = false

                        // Server selection alone pauses measuring but does not count as a test.
                        if (inputEvent.speedTestRunning || inputEvent.videoTestRunning){
                            hasStartedTest = true
                        }
                        shouldTriggerCrOnBg = true
                    } else {
                        obraZoSdk.setBackgroundMeasurementsEnabled(shouldEnableBg)
                        if (inputEvent.mainViewActivityVisible) {
                            if (!isRunningObraZo) {
                                if(hasStartedTest) {
                                    isRunningObraZo = true
                                    obraZoSdk.startMeasuring(application)
                                    shouldTriggerCrOnBg = false
                                }
                            } else {
                                // While measuring with the background flag unchanged, this re-arms
                                // so the next hidden-screen event starts measuring again.
                                if (!shouldReconfigureCr) {
                                    shouldTriggerCrOnBg = true
                                }
                            }
                        } else {
                            // Example: at launch with the screen visible and no test run, nothing
                            // starts; once the screen is hidden, the trigger is still true, so
                            // measuring starts and the trigger turns false.
                            if (shouldTriggerCrOnBg) {
                                isRunningObraZo = true
                                obraZoSdk.startMeasuring(application)
                                shouldTriggerCrOnBg = false
                            }
                        }
                    }
                }.subscribeWith(alarmingObserverNoOp())
                .nop("Application scoped component")
    }

    override fun initializeDefault(application: Application,
                                   speedTestHandler: SpeedTestHandler,
                                   videoTestHarness: VideoTestHarness,
                                   serverManager: ServerManager,
                                   bgReportManager: BGReportManager) {
        initialize(ObraZoManager.InputEvent.defaultObservable(
                application,
                speedTestHandler,
                videoTestHarness,
                serverManager,
                bgReportManager
        ), ObraZoManager.ObraZoSdk.defaultInstance)
    }
}
