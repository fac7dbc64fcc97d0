/*
 * Dagger module that wires the video test screen, and every provider is @Scoped, so each binding
 * is built once per scope and shared. The injected VideoTestHarness is the hub: it feeds the
 * interactor, the user-intent actions and the window controller. It is also handed out again as
 * VideoTestViewContainer, ApplicationStateProvider and the end-animation listener, so all of these
 * consumers see the same harness.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.content.Context
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed
import com.dranenor.speedtest.video.ApplicationStateProvider
import com.dranenor.speedtest.video.VideoTestAutoplayer
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoTestViewContainer
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestHarnessImpl
import dagger.Module
import dagger.Provides

@Module
internal class VideoTestModule {

    /**
     * Built from the context's resources, this single per-scope DisplayLayout is the one passed to
     * the window controller below.
     */
    @Scoped
    @Provides
    fun provideDisplayLayout(context: Context) = DisplayLayout(context.resources)

    @Scoped
    @Provides
    fun provideVideoTestSource(): VideoTestAnimationCoordinator =
        VideoTestAnimationCoordinatorImpl()

    @Scoped
    @Provides
    fun providePromptSource(videoTestPromptFeed: SilenceableUserPromptFeed): VideoTestErrorDialogSilencer {
        return VideoTestErrorDialogSilencerImpl(videoTestPromptFeed)
    }

    @Scoped
    @Provides
    fun provideInteractor(
        videoTestHarness: VideoTestHarness,
        userVideoTestErrorCoordinator: UserVideoTestErrorCoordinator,
        renderableLayer: RenderableLayer<RSApp>,
        videoPrefsManager: VideoPrefsManager,
        videoConfigProvider: VideoConfigProvider
    ): VideoTestInteractor {
        return VideoTestInteractorImpl(
            videoTestHarness,
            userVideoTestErrorCoordinator,
            renderableLayer,
            videoPrefsManager,
            videoConfigProvider
        )
    }

    @Scoped
    @Provides
    fun providePresenter(interactor: VideoTestInteractor): VideoTestPresenter {
        return VideoTestViewModel(interactor)
    }

    @Scoped
    @Provides
    fun provideActions(
        videoTestHarness: VideoTestHarness,
        videoPrefsManager: VideoPrefsManager,
        videoTestAutoplayer: VideoTestAutoplayer
    ): VideoTestUserIntents {
        return VideoTestActionsImpl(videoTestHarness, videoPrefsManager, videoTestAutoplayer)
    }

    @Scoped
    @Provides
    fun provideLayout(
        videoTestHarness: VideoTestHarness,
        displayLayout: DisplayLayout
    ): VideoScreenStateManager {
        return VideoTestWindowController(videoTestHarness, displayLayout)
    }

    /**
     * Returns the harness itself under another type by casting it, so the binding for
     * VideoTestHarness must be a VideoTestHarnessImpl or resolving this throws ClassCastException.
     */
    @Scoped
    @Provides
    fun provideHarnessEngine(
        videoTestHarness: VideoTestHarness
    ): VideoTestViewContainer = videoTestHarness as VideoTestHarnessImpl

    /**
     * Wraps the harness in an ApplicationStateProvider, created once per scope.
     */
    @Scoped
    @Provides
    fun provideHarnessReporter(
        videoTestHarness: VideoTestHarness
    ): ApplicationStateProvider = ApplicationStateProvider(videoTestHarness)

    /**
     * Hands out the listener object the harness already holds rather than building a new one, so
     * injected users get that harness-owned listener.
     */
    @Scoped
    @Provides
    fun provideVideoTestSettings(
        videoTestHarness: VideoTestHarness
    ): VideoTestEndAnimationListener = videoTestHarness.videoTestEndAnimationListener
}
