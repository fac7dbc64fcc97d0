package com.dranenor.mobile4.screens.main.video.test

import android.content.Context
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.MainRenderable
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.mobile4.screens.main.VideoTabEnticementController
import com.dranenor.speedtest.app.userprompt.PausablePromptFeed
import com.dranenor.speedtest.video.ApplicationStateProvider
import com.dranenor.speedtest.video.VideoConfig
import com.dranenor.speedtest.video.VideoConfigProvider
import com.dranenor.speedtest.video.VideoSource
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestHarnessImpl
import dagger.Module
import dagger.Provides

@Module
internal class VideoTestModule {

    @Scoped
    @Provides
    fun provideDisplayLayout(context: Context) = DisplayLayout(context.resources)

    @Scoped
    @Provides
    fun provideVideoTestSource(): AnimationCoordinator =
        VideoTestAnimationController()

    @Scoped
    @Provides
    fun providePromptSource(videoTestPromptFeed: PausablePromptFeed): VideoTestErrorDialogSilencer {
        return VideoTestPromptImpl(videoTestPromptFeed)
    }

    @Scoped
    @Provides
    fun provideInteractor(
        videoTestHarness: VideoTestHarness,
        userVideoTestErrorCoordinator: UserVideoTestErrorCoordinator,
        renderableLayer: RenderableLayer<MainRenderable>,
        videoPrefsManager: VideoTabEnticementController,
        videoConfigProvider: VideoConfigProvider
    ): VideoTestController {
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
    fun providePresenter(interactor: VideoTestController): VideoTestPresenter {
        return VideoTestViewModel(interactor)
    }

    @Scoped
    @Provides
    fun provideActions(
        videoTestHarness: VideoTestHarness,
        videoPrefsManager: VideoTabEnticementController,
        videoTestAutoplayer: VideoConfig
    ): VideoTestActions {
        // The VideoConfig binding acts as the autoplayer here; startAutoplayer() simply calls its
        // start().
        return VideoTestActionsImpl(videoTestHarness, videoPrefsManager, videoTestAutoplayer)
    }

    @Scoped
    @Provides
    fun provideLayout(
        videoTestHarness: VideoTestHarness,
        displayLayout: DisplayLayout
    ): VideoScreenStateManager {
        // Window state is driven by the same harness binding that the interactor and actions
        // receive.
        return VideoTestWindowController(videoTestHarness, displayLayout)
    }

    @Scoped
    @Provides
    fun provideHarnessEngine(
        videoTestHarness: VideoTestHarness
    ): VideoSource = videoTestHarness as VideoTestHarnessImpl

    @Scoped
    @Provides
    fun provideHarnessReporter(
        videoTestHarness: VideoTestHarness
    ): ApplicationStateProvider = ApplicationStateProvider(videoTestHarness)

    @Scoped
    @Provides
    fun provideVideoTestSettings(
        videoTestHarness: VideoTestHarness
    ): VideoTestCallbacks = videoTestHarness.getVideoTestCallbacks()
}
