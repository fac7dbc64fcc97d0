/*
 * Dagger module for the video end-of-test screen. The interactor is built from the result and
 * share managers, the presenter wraps that interactor, and the user-intent handler gets the
 * activity, engine, harness, analytics and share manager; all three providers are @Scoped.
 */
package com.dranenor.mobile4.screens.main.video.eot

import android.app.Activity
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoTestResultManager
import dagger.Module
import dagger.Provides

@Module
class VideoEotModule {

    @Provides
    @Scoped
    fun provideEndOfTestInteractor(videoTestResultManager: VideoTestResultManager
                                   , videoResultShareIntentManager: VideoResultShareIntentManager
    ): VideoEndOfTestInteractor =
        VideoEndOfTestInteractor(videoTestResultManager, videoResultShareIntentManager)

    /**
     * Returns the presenter interface backed by VideoEndOfTestPresenterImpl, fed by the interactor
     * provided above.
     */
    @Provides
    @Scoped
    fun provideEndOfTestViewState(videoEndOfTestInteractor: VideoEndOfTestInteractor): VideoEndOfTestPresenter =
            VideoEndOfTestPresenterImpl(videoEndOfTestInteractor)

    /**
     * The share manager reaches both this handler and the interactor, so both use the one the
     * graph supplies.
     */
    @Provides
    @Scoped
    fun provideShareActions(activity: Activity
                            , engineTest: UserSuiteEngine
                            , videoTestHarness: VideoTestHarness
                            , analyticsManager: VideoAnalyticsManager
                            , videoResultShareIntentManager: VideoResultShareIntentManager): VideoEndOfTestUserIntents
            = EndOfTestActionsImpl(activity, engineTest, videoTestHarness, analyticsManager, videoResultShareIntentManager)

}
