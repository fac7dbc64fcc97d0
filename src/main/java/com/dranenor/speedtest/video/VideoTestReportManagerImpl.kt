/*
 * Listens to the video test harness's event stream, tags each event with the current ISP info and
 * Wi-Fi SSID, and hands it to the report builder on the serial background executor. A test-start
 * event makes the builder return an id, which is published through guidRx. End-of-test events pass
 * the combined result to the matching builder call.
 */
package com.dranenor.speedtest.video

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtestengine.WifiStatus
import com.dranenor.speedtestengine.reporting.IspInfo
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Executor
import javax.inject.Provider

class VideoTestReportManagerImpl(
    private val serialBackgroundWorker: Executor,
    private val videoTestReportBuilder: VideoTestReportBuilder,
    private val videoTestHarness: VideoTestHarness,
    private val ispProvider: IspInfo.Provider,
    private val wifiConfigProvider: Provider<WifiStatus>
) : VideoTestReportManager, VideoTestEventSource {

    /**
     * A PublishSubject does not replay, so subscribers only see ids emitted after they subscribe.
     */
    private val guidRx = PublishSubject.create<String>()

    override fun initialize() {
        // ISP info and SSID are read in map, before the hop to serialBackgroundWorker, so they
        // reflect the moment each event arrives.
        videoTestHarness
            .observe()
            .map { event ->
                EventWrapper(event, ispProvider.provide(), wifiConfigProvider.get().ssid)
            }
            .observeOn(Schedulers.from(serialBackgroundWorker))
            .subscribeWith(alarmingObserverOf(this::handleVideoTestEngineListenerEvent))
            .nop("Application scoped")
    }

    private fun handleVideoTestEngineListenerEvent(ew: EventWrapper) {
        // Update events other than VideoTestStart are ignored.
        when (val videoTestEngineEvent = ew.videoTestEngineEvent) {
            is VideoTestEngineListenerEvent.Update.VideoTestStart -> {
                videoTestReportBuilder
                    .onTestStart(ew.ispInfo, ew.wifiSsid)
                    .run(guidRx::onNext)
            }
            is VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete -> {
                videoTestReportBuilder.onTestComplete(videoTestEngineEvent.combinedResult)
            }
            is VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled -> {
                videoTestReportBuilder.onTestCancel(videoTestEngineEvent.combinedResult)
            }
            is VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed -> {
                videoTestReportBuilder.onTestFail(videoTestEngineEvent.error, videoTestEngineEvent.combinedResult)
            }
            else -> Unit
        }
    }

    override fun testGuidObservable(): Observable<String> = guidRx

    /**
     * Exposes the same subject as testGuidObservable, so both emit the same ids.
     */
    override val events: Observable<String>
        get() = guidRx

    private data class EventWrapper(
        val videoTestEngineEvent: VideoTestEngineListenerEvent,
        val ispInfo: IspInfo?,
        val wifiSsid: String?
    )
}
