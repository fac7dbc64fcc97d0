/*
 * Connects the video test harness to VideoReportBuilder. Each engine event is wrapped with the ISP
 * and Wi-Fi SSID read at emission time. It is then handled on a serial executor, so start and end
 * calls reach the builder one at a time and in order. A start event yields a report guid, which is
 * republished on events; complete, cancel and fail events close the report, and all other events
 * are dropped.
 */
package com.dranenor.speedtest.video

import com.dranenor.extensions.trackDisposable
import com.dranenor.framework.rx.nextOf
import com.obrazo.sdk.speedtestvideo.VideoTestEngineListenerEvent
import com.dranenor.speedtestengine.WifiStatus
import com.dranenor.speedtestengine.reporting.IspInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Provider

class VideoTestEventProcessor(
    private val serialBackgroundWorker: Executor,
    private val videoTestReportBuilder: VideoReportBuilder,
    private val videoTestHarness: VideoTestHarness,
    private val ispProvider: IspInfo.Provider,
    private val wifiConfigProvider: Provider<WifiStatus>
) : VideoTestEventSource {

    /**
     * A PublishSubject replays nothing, so subscribers receive guids only from tests that start
     * after they subscribe.
     */
    private val eventSubject = io.reactivex.subjects.PublishSubject.create<String>()
    override val events: Observable<String>
        get() = eventSubject

    override fun initialize() {
        // Wrapping happens before observeOn, so the ISP and SSID are sampled on the emitting
        // thread when the event occurs, not later when it is processed.
        videoTestHarness.observe()
            .map { wrapEvent(it) }
            .observeOn(Schedulers.from(serialBackgroundWorker))
            .subscribeWith(
                nextOf {
                    handleEvent(it)
                }
            ).also {
                // Tracked as application scoped, so the subscription is meant to last for the
                // app's lifetime.
                trackDisposable(it, "Application scoped")
            }
    }

    private fun handleEvent(event: EventWrapper) {
        when (val rawEvent = event.videoTestEngineEvent) {
            is VideoTestEngineListenerEvent.Update.VideoTestStart -> {
                eventSubject.onNext(
                    videoTestReportBuilder.onTestStart(
                        event.ispInfo,
                        event.wifiSsid
                    )
                )
            }
            is VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete -> {
                videoTestReportBuilder.onTestComplete(rawEvent.combinedResult)
            }
            is VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled -> {
                videoTestReportBuilder.onTestCancel(rawEvent.combinedResult)
            }
            is VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed -> {
                videoTestReportBuilder.onTestFail(rawEvent.error, rawEvent.combinedResult)
            }
            else -> {
                // ignore all other video test events emitted by the engine
            }
        }
    }

    private fun wrapEvent(event: VideoTestEngineListenerEvent) = EventWrapper(
        videoTestEngineEvent = event,
        ispInfo = ispProvider.provide(),
        wifiSsid = wifiConfigProvider.get().ssid
    )

    private data class EventWrapper(
        val videoTestEngineEvent: VideoTestEngineListenerEvent,
        val ispInfo: IspInfo?,
        val wifiSsid: String?
    )
}
