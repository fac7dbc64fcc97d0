/*
 * Adapts the harness, video prefs, app renderable layer and video config into the streams the
 * video test tab reads, and keeps no state itself. Only networkStates and autoplayEnabled add
 * logic: one prepends a current snapshot, and the other gates the config flag on the error
 * coordinator. The error-prompt check runs only when the config stream emits. A prompt enqueued or
 * cleared later does not change the last value until the config emits again.
 */
package com.dranenor.mobile4.screens.main.video.test

import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.Observable

/** The video test tab's inputs from the harness, the video prefs, the app state and the video config. */
class VideoTestInteractorImpl(
    private val videoTestHarness: VideoTestHarness,
    private val userVideoTestErrorCoordinator: UserVideoTestErrorCoordinator,
    private val renderableLayer: RenderableLayer<RSApp>,
    private val videoPrefsManager: VideoPrefsManager,
    private val videoConfigProvider: VideoConfigProvider
) : VideoTestInteractor {
    override fun enticementShown(): Observable<Boolean> =
        videoPrefsManager.observeVideoTestDialogEnticementVisibilityChanges()

    override fun testState(): Observable<VideoTestState> = videoTestHarness.observeTestStateSticky()

    /**
     * startWith prepends the layer's current state, so a new subscriber gets a value at once
     * instead of waiting for the next update.
     */
    override fun networkStates(): Observable<RSApp> =
        renderableLayer.observe().startWith(renderableLayer.prepareStateForUpdate())

    /** Autoplay holds back while an error prompt waits to be shown. */
    override fun autoplayEnabled(): Observable<Boolean> =
        videoConfigProvider.observeVideoTabAutoplayEnabled()
            .map { it && !userVideoTestErrorCoordinator.hasErrorPromptEnqueued() }

    override fun hasStarted(): Observable<Boolean> = videoPrefsManager.observeVideoTabHasStarted()
}
