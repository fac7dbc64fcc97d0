/*
 * Dagger module for the video test screen that wires the test harness, prefs, config and app
 * renderable layer into an interactor. It wraps that interactor in the view model handed out as
 * the presenter, and it builds the intents, orientation manager, animation coordinator and prompt
 * silencer. The view container, application state provider and end-animation listener all come
 * from the one VideoTestHarness, so they share its state. Nothing here is scoped, so each
 * injection point gets a new instance of whatever this module constructs.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.content.Context
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed
import com.dranenor.speedtest.video.ApplicationStateProvider
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestHarnessImpl
import com.dranenor.speedtest.video.VideoTestViewContainer
import dagger.Module
import dagger.Provides

/** The video test screen's objects (DaggerVideoFragmentComponent's module). */
@Module
class VideoDaggerModule {
    @Provides
    fun provideDisplayLayout(appContext: Context) = DisplayLayout(appContext.resources)

    @Provides
    fun provideVideoTestAnimationCoordinator(): VideoTestAnimationCoordinator = VideoTestAnimationCoordinatorImpl()

    @Provides
    fun provideVideoTestErrorDialogSilencer(videoTestPromptFeed: SilenceableUserPromptFeed): VideoTestErrorDialogSilencer =
        VideoTestErrorDialogSilencerImpl(videoTestPromptFeed)

    @Provides
    fun provideVideoTestInProgressInteractor(
        videoTestHarness: VideoTestHarness,
        userVideoTestErrorCoordinator: UserVideoTestErrorCoordinator,
        renderableLayer: RenderableLayer<RSApp>,
        videoPrefsManager: VideoPrefsManager,
        videoConfigProvider: VideoConfigProvider
    ): VideoTestInteractor = VideoTestInteractorImpl(
        videoTestHarness, userVideoTestErrorCoordinator, renderableLayer, videoPrefsManager, videoConfigProvider
    )

    /**
     * VideoTestViewModel is handed out under the VideoTestPresenter type, so the screen drives a
     * view model through the presenter interface.
     */
    @Provides
    fun provideVideoTestInProgressPresenter(interactor: VideoTestInteractor): VideoTestPresenter = VideoTestViewModel(interactor)

    /** The VPN disclaimer is not one of the screen's intents; only the harness, prefs and autoplayer are used. */
    @Provides
    fun provideVideoTestInProgressUserIntents(
        videoTestHarness: VideoTestHarness,
        vpnDataUsageDisclaimerManager: VpnDataUsageDisclaimerManager,
        videoPrefsManager: VideoPrefsManager,
        autoplayer: VideoTestAutoplayer
    ): VideoTestUserIntents = VideoTestUserIntentsImpl(videoTestHarness, videoPrefsManager, autoplayer)

    @Provides
    fun provideVideoTestScreenOrientationLock(videoTestHarness: VideoTestHarness, displayLayout: DisplayLayout): VideoScreenStateManager =
        VideoScreenStateManagerImpl(videoTestHarness, displayLayout)

    /**
     * Casts the harness to VideoTestHarnessImpl, so the bound VideoTestHarness must be that class
     * or this throws ClassCastException. The container is the same object as the harness.
     */
    @Provides
    fun provideVideoTestViewContainer(videoHarness: VideoTestHarness): VideoTestViewContainer =
        videoHarness as VideoTestHarnessImpl

    @Provides
    fun providesApplicationStateProvider(videoHarness: VideoTestHarness) = ApplicationStateProvider(videoHarness)

    /**
     * Returns the listener the harness already holds rather than a new one, so end-animation
     * callbacks reach that same harness.
     */
    @Provides
    fun providesVideoTestEndAnimationListener(videoHarness: VideoTestHarness): VideoTestEndAnimationListener =
        videoHarness.videoTestEndAnimationListener
}
