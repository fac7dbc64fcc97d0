/*
 * Dagger module that builds the video end-of-test screen's interactor, presenter and user intents
 * from parameters the graph resolves. The presenter is built over the interactor this module
 * provides. No provides method is scoped, so each injection point gets a fresh instance.
 */
package com.dranenor.mobile4.screens.main.video.eot

import android.app.Activity
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestResultManager
import dagger.Module
import dagger.Provides

/** The video end-of-test screen's objects (DaggerVideoEndOfTestFragmentComponent's module). */
@Module
class VideoEndOfTestModule {
    @Provides
    fun providesVideoEndOfTestInteractor(
        videoTestResultManager: VideoTestResultManager,
        videoResultShareIntentManager: VideoResultShareIntentManager
    ) = VideoEndOfTestInteractor(videoTestResultManager, videoResultShareIntentManager)

    @Provides
    fun providesVideoEndOfTestPresenter(interactor: VideoEndOfTestInteractor): VideoEndOfTestPresenter =
        VideoEndOfTestPresenterImpl(interactor)

    /**
     * The Activity, engine, harness, analytics and share managers are not provided here, so the
     * component must bind each of them for this method to resolve.
     */
    @Provides
    fun providesVideoEndOfTestUserIntents(
        activity: Activity,
        engine: UserSuiteEngine,
        videoTestHarness: VideoTestHarness,
        analyticsManager: VideoAnalyticsManager,
        videoResultShareIntentManager: VideoResultShareIntentManager
    ): VideoEndOfTestUserIntents =
        VideoEndOfTestUserIntentsImpl(activity, engine, videoTestHarness, analyticsManager, videoResultShareIntentManager)
}
