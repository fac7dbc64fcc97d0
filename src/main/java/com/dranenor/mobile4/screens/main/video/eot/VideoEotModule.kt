package com.dranenor.mobile4.screens.main.video.eot

import android.app.Activity
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.UserSuiteController
import com.dranenor.speedtest.video.VideoShareStore
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestReporter
import com.dranenor.speedtest.video.VideoTestResultManager
import dagger.Module
import dagger.Provides

@Module
class VideoEotModule {

    @Provides
    @Scoped
    fun provideEndOfTestInteractor(videoTestResultManager: VideoTestResultManager
                                   , videoResultShareIntentManager: VideoShareStore
    ): EndOfTestInteractor =
        EndOfTestInteractorImpl(videoTestResultManager, videoResultShareIntentManager)

    @Provides
    @Scoped
    fun provideEndOfTestViewState(videoEndOfTestInteractor: EndOfTestInteractor): EndOfTestViewState =
            EotViewModel(videoEndOfTestInteractor)

    /**
     * Activity and UserSuiteController must be bound by another module or component, since this
     * module does not provide them.
     */
    @Provides
    @Scoped
    fun provideShareActions(activity: Activity
                            , engineTest: UserSuiteController
                            , videoTestHarness: VideoTestHarness
                            , analyticsManager: VideoTestReporter
                            , videoResultShareIntentManager: VideoShareStore): EndOfTestActions
            = EndOfTestActionsImpl(activity, engineTest, videoTestHarness, analyticsManager, videoResultShareIntentManager)

}
