package com.dranenor.mobile4.screens.main.video.eot;

import android.app.Activity;

import com.dranenor.mobile4.app.UserSuiteController;
import com.dranenor.speedtest.video.VideoShareStore;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the CellIdentityNrParcelData stored in the fragment's userIntents field.
 * VideoEotModule.provideShareActions builds it from five dependencies.
 */
public final class EndOfTestHandlerFactory implements Factory<CellIdentityNrParcelData> {
    private final VideoEotModule module;

    private final Provider<Activity> activityProvider;

    private final Provider<UserSuiteController> userSuiteControllerProvider;

    private final Provider<VideoTestHarness> testHarnessProvider;

    private final Provider<VideoTestReporter> reporterProvider;

    private final Provider<VideoShareStore> videoServiceProvider;

    private EndOfTestHandlerFactory(
            VideoEotModule module,
            Provider<Activity> activityProvider,
            Provider<UserSuiteController> userSuiteControllerProvider,
            Provider<VideoTestHarness> testHarnessProvider,
            Provider<VideoTestReporter> reporterProvider,
            Provider<VideoShareStore> videoServiceProvider) {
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
            Provider<UserSuiteController> userSuiteControllerProvider,
            Provider<VideoTestHarness> testHarnessProvider,
            Provider<VideoTestReporter> reporterProvider,
            Provider<VideoShareStore> videoServiceProvider) {
        return new EndOfTestHandlerFactory(
                module, activityProvider, userSuiteControllerProvider, testHarnessProvider, reporterProvider, videoServiceProvider);
    }

    /**
     * Every call resolves all five providers, in parameter order, before calling the module. In
     * VideoEndOfTestComponent the Activity comes from MainComponent and the rest from
     * AppComponent.
     */
    @Override
    public CellIdentityNrParcelData get() {
        return provide(
                module,
                activityProvider.get(),
                userSuiteControllerProvider.get(),
                testHarnessProvider.get(),
                reporterProvider.get(),
                videoServiceProvider.get());
    }

    /**
     * This is the static form for callers that already hold the dependencies, and the argument
     * order must match provideShareActions.
     */
    public static CellIdentityNrParcelData provide(
            VideoEotModule module,
            Activity activity,
            UserSuiteController userSuiteController,
            VideoTestHarness testHarness,
            VideoTestReporter reporter,
            VideoShareStore videoShareStore) {
        return Preconditions.checkNotNullFromProvides(module.provideShareActions(activity, userSuiteController, testHarness, reporter, videoShareStore));
    }
}
