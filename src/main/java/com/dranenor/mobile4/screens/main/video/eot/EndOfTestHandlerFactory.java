/*
 * Builds the VideoEndOfTestUserIntents for the video end-of-test screen by handing an Activity,
 * the UserSuiteEngine, the VideoTestHarness, the VideoAnalyticsManager and the
 * VideoResultShareIntentManager to VideoEotModule.provideShareActions. create only stores the
 * providers, so nothing is resolved until get runs. provide does the module call and the null
 * check, and get just feeds it fresh provider values. VideoEndOfTestComponent wraps this factory
 * in DoubleCheck, and that wrapper is what gives one handler per component.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import android.app.Activity;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the VideoEndOfTestUserIntents stored in the fragment's userIntents field.
 * VideoEotModule.provideShareActions builds it from five dependencies.
 */
public final class EndOfTestHandlerFactory implements Factory<VideoEndOfTestUserIntents> {
    private final VideoEotModule module;

    /**
     * This is resolved on every get. In VideoEndOfTestComponent it reaches the activity
     * component's Activity, so the built handler keeps whichever Activity was current at that
     * moment.
     */
    private final Provider<Activity> activityProvider;

    private final Provider<UserSuiteEngine> userSuiteControllerProvider;

    private final Provider<VideoTestHarness> testHarnessProvider;

    private final Provider<VideoAnalyticsManager> reporterProvider;

    /**
     * Supplies the share intent manager, which is passed to the module as videoShareStore. In the
     * component, the same provider object also feeds EndOfTestPresenterFactory.
     */
    private final Provider<VideoResultShareIntentManager> videoServiceProvider;

    private EndOfTestHandlerFactory(
            VideoEotModule module,
            Provider<Activity> activityProvider,
            Provider<UserSuiteEngine> userSuiteControllerProvider,
            Provider<VideoTestHarness> testHarnessProvider,
            Provider<VideoAnalyticsManager> reporterProvider,
            Provider<VideoResultShareIntentManager> videoServiceProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.userSuiteControllerProvider = userSuiteControllerProvider;
        this.testHarnessProvider = testHarnessProvider;
        this.reporterProvider = reporterProvider;
        this.videoServiceProvider = videoServiceProvider;
    }

    public static EndOfTestHandlerFactory create(
            VideoEotModule module,
            Provider<Activity> activityProvider,
            Provider<UserSuiteEngine> userSuiteControllerProvider,
            Provider<VideoTestHarness> testHarnessProvider,
            Provider<VideoAnalyticsManager> reporterProvider,
            Provider<VideoResultShareIntentManager> videoServiceProvider) {
        return new EndOfTestHandlerFactory(
                module, activityProvider, userSuiteControllerProvider, testHarnessProvider, reporterProvider, videoServiceProvider);
    }

    /**
     * Every call resolves all five providers, in parameter order, before calling the module. In
     * VideoEndOfTestComponent the Activity comes from MainViewActivityComponent and the rest from
     * AppComponent.
     */
    @Override
    public VideoEndOfTestUserIntents get() {
        return provide(
                module,
                activityProvider.get(),
                userSuiteControllerProvider.get(),
                testHarnessProvider.get(),
                reporterProvider.get(),
                videoServiceProvider.get());
    }

    /**
     * Static, so the component or a test can build the handler from values already in hand and
     * skip the providers.
     */
    public static VideoEndOfTestUserIntents provide(
            VideoEotModule module,
            Activity activity,
            UserSuiteEngine userSuiteController,
            VideoTestHarness testHarness,
            VideoAnalyticsManager reporter,
            VideoResultShareIntentManager videoShareStore) {
        // A null result from provideShareActions throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideShareActions(activity, userSuiteController, testHarness, reporter, videoShareStore));
    }
}
