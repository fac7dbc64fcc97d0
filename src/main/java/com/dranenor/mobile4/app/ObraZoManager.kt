/*
 * Turns app activity into a stream of InputEvent snapshots, and defines the interface through
 * which measurement SDK calls are made. defaultObservable attaches listeners to the speed test
 * handler, the video harness, the server manager, the activity lifecycle and the background report
 * manager, and each listener feeds a subject. combineLatest merges the subjects on the Android
 * main thread into one InputEvent per change. An implementation's initialize consumes that stream
 * and drives an ObraZoSdk.
 */
package com.dranenor.mobile4.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.obrazo.sdk.CRMeasurementSDK
import com.dranenor.error.SpeedTestError
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.mobile4.screens.main.MainViewActivity
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import com.dranenor.speedtestengine.ServerManager
import com.dranenor.speedtestengine.ServerSelection2
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface ObraZoManager {

    /**
     * Holds one snapshot of all five inputs; a new snapshot is emitted whenever any input changes,
     * once every input has a value.
     */
    data class InputEvent(
            val speedTestRunning: Boolean,
            val videoTestRunning: Boolean,
            val serverSelectionRunning: Boolean,
            val mainViewActivityVisible: Boolean,
            val bgEnabled: Boolean
    ) {
        companion object {

            /**
             * Listeners are registered when this is called, not on subscribe, so each call adds
             * another set of listeners and lifecycle callbacks.
             */
            fun defaultObservable(application: Application,
                                  speedTestHandler: SpeedTestHandler,
                                  videoTestHarness: VideoTestHarness,
                                  serverManager: ServerManager,
                                  bgReportManager: BGReportManager): Observable<InputEvent> {

                // These three are seeded with false so that combineLatest has a value for them
                // before any test or selection event.
                val speedTestSubject = BehaviorSubject.createDefault<Boolean>(false)
                val videoSubject = BehaviorSubject.createDefault<Boolean>(false)
                val serverSelectionSubject = BehaviorSubject.createDefault<Boolean>(false)
                // This has no seed, so combineLatest emits nothing until a MainViewActivity
                // starts; a start that happens before the result is subscribed is lost.
                val mainViewPublishSubject = PublishSubject.create<Boolean>()

                // A speed test counts as running from the moment its config completes until it
                // errors or all tests complete.
                speedTestHandler.addListener(object : SpeedTestListenerAdapter() {

                    override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                        speedTestSubject.onNext(true)
                    }

                    override fun speedTestError(errorType: SpeedTestError?) {
                        speedTestSubject.onNext(false)
                    }

                    override fun speedTestsComplete() {
                        speedTestSubject.onNext(false)
                    }
                })

                // Any stage other than Idle counts as a video test in progress; the observer is
                // passed to nop and not kept, so nothing here disposes it.
                videoTestHarness.observeTestState().doOnNext {
                    videoSubject.onNext(it.stage !is VideoTestStageState.Idle)
                }.subscribeWith(alarmingObserverNoOp()).nop("Application scoped component")

                // Only starts and stops of MainViewActivity matter; other activities and the
                // remaining lifecycle callbacks are ignored.
                application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityStarted(activity: Activity) {
                        if(activity is MainViewActivity){
                            mainViewPublishSubject.onNext(true)
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {
                        if(activity is MainViewActivity){
                            mainViewPublishSubject.onNext(false)
                        }
                    }

                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                    override fun onActivityResumed(activity: Activity) {}

                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                    override fun onActivityDestroyed(activity: Activity) {}

                })

                // Server selection counts as running from onSelectionStart until the next onState,
                // whatever its reason code.
                serverManager.addListener(object : ServerManager.ServerManagerListener {

                    override fun onSelectionStart() {
                        serverSelectionSubject.onNext(true)
                    }

                    override fun onFavoriteChanged(selection: ServerSelection2?) {}

                    override fun onServersChanged() {}

                    override fun onSelectionChanged(selection: ServerSelection2?) {}

                    override fun onState(reason: Int) {
                        serverSelectionSubject.onNext(false)
                    }
                })

                // distinctUntilChanged drops repeated values, so an error followed by
                // speedTestsComplete sends only one false downstream. Because every source is
                // observed on the main thread, the combined events and their consumers run there
                // too.
                val speedTestObservable = speedTestSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                val videoTestObservable = videoSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                val serverSelectionObservable = serverSelectionSubject.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                // Not deduplicated, so every start or stop of MainViewActivity yields a new
                // InputEvent even when the value matches the last one.
                val mainViewScreenVisibility = mainViewPublishSubject.observeOn(AndroidSchedulers.mainThread())
                // The bgEnabled input is whatever observeBuildingInProgress emits, with repeats
                // removed.
                val bgEnabledState = bgReportManager.observeBuildingInProgress().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())

                // Example: after the first MainViewActivity start, with the background source at
                // true, the first event is (false, false, false, true, true); a later
                // speedTestNewTestConfigComplete yields (true, false, false, true, true).
                return Observable.combineLatest(
                        speedTestObservable,
                        videoTestObservable,
                        serverSelectionObservable,
                        mainViewScreenVisibility,
                        bgEnabledState,
                        Function5 { speedTestRunning: Boolean, videoTestRunning: Boolean,
                                    serverSelectionRunning: Boolean, mainViewActivityVisible: Boolean,
                                    bgEnabled: Boolean ->
                            InputEvent(
                                    speedTestRunning,
                                    videoTestRunning,
                                    serverSelectionRunning,
                                    mainViewActivityVisible,
                                    bgEnabled)
                        })
            }
        }
    }

    /**
     * Thin interface over the measurement SDK, so initialize can be driven by a substitute instead
     * of the static CRMeasurementSDK calls.
     */
    interface ObraZoSdk {
        fun init(context: Context, key: String, deviceId: String)
        fun setBackgroundMeasurementsEnabled(backgroundMeasurementsEnabled: Boolean)
        fun startMeasuring(context: Context)
        fun stopMeasuring(context: Context)

        companion object {
            // Forwards each call unchanged to the matching static CRMeasurementSDK method.
            val defaultInstance: ObraZoSdk = object : ObraZoSdk {
                override fun init(context: Context, key: String, deviceId: String) {
                    CRMeasurementSDK.init(context, key, deviceId)
                }

                override fun setBackgroundMeasurementsEnabled(backgroundMeasurementsEnabled: Boolean) {
                    CRMeasurementSDK.setBackgroundMeasurementsEnabled(backgroundMeasurementsEnabled)
                }

                override fun startMeasuring(context: Context) {
                    CRMeasurementSDK.startMeasuring(context)
                }

                override fun stopMeasuring(context: Context) {
                    CRMeasurementSDK.stopMeasuring(context)
                }
            }
        }
    }

    /**
     * Subscribes to the given events and turns each one into calls on obraZoSdk.
     */
    fun initialize(inputEventObservable: Observable<InputEvent>, obraZoSdk: ObraZoSdk)

    /**
     * Builds the stream with defaultObservable and passes it to initialize together with
     * ObraZoSdk.defaultInstance.
     */
    fun initializeDefault(application: Application,
                          speedTestHandler: SpeedTestHandler,
                          videoTestHarness: VideoTestHarness,
                          serverManager: ServerManager,
                          bgReportManager: BGReportManager)
}
