/*
 * Supplies the user-intents object by gathering five dependencies: the activity, the suite engine,
 * the video harness, the analytics manager and the share intent manager. It passes them to the
 * module's providesVideoEndOfTestUserIntents. get() resolves all five providers on every call, in
 * constructor order, and delegates to the static method, which refuses a null result. In the
 * component, the activity comes from the activity component and the other four from the app
 * component.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import android.app.Activity;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VideoEndOfTestModule_ProvidesVideoEndOfTestUserIntentsFactory implements Factory<VideoEndOfTestUserIntents> {
    private final VideoEndOfTestModule module;

    private final Provider<Activity> activityProvider;

    // Despite its name, this supplies the module's engine parameter.
    private final Provider<UserSuiteEngine> engineTestProvider;

    private final Provider<VideoTestHarness> videoTestHarnessProvider;

    private final Provider<VideoAnalyticsManager> analyticsManagerProvider;

    private final Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider;

    // Arguments are positional and must match the component's create call: activity, engine,
    // harness, analytics, then share manager.
    public VideoEndOfTestModule_ProvidesVideoEndOfTestUserIntentsFactory(VideoEndOfTestModule module, Provider<Activity> activityProvider, Provider<UserSuiteEngine> engineTestProvider, Provider<VideoTestHarness> videoTestHarnessProvider, Provider<VideoAnalyticsManager> analyticsManagerProvider, Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.engineTestProvider = engineTestProvider;
        this.videoTestHarnessProvider = videoTestHarnessProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.videoResultShareIntentManagerProvider = videoResultShareIntentManagerProvider;
    }

    public static VideoEndOfTestModule_ProvidesVideoEndOfTestUserIntentsFactory create(VideoEndOfTestModule module, Provider<Activity> activityProvider, Provider<UserSuiteEngine> engineTestProvider, Provider<VideoTestHarness> videoTestHarnessProvider, Provider<VideoAnalyticsManager> analyticsManagerProvider, Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
        return new VideoEndOfTestModule_ProvidesVideoEndOfTestUserIntentsFactory(module, activityProvider, engineTestProvider, videoTestHarnessProvider, analyticsManagerProvider, videoResultShareIntentManagerProvider);
    }

    public static VideoEndOfTestUserIntents providesVideoEndOfTestUserIntents(VideoEndOfTestModule module, Activity activity, UserSuiteEngine engine, VideoTestHarness videoTestHarness, VideoAnalyticsManager analyticsManager, VideoResultShareIntentManager videoResultShareIntentManager) {
        // The module receives the resolved objects in the same order, and a null return is turned
        // into NullPointerException with this message.
        return Preconditions.checkNotNull(module.providesVideoEndOfTestUserIntents(activity, engine, videoTestHarness, analyticsManager, videoResultShareIntentManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoEndOfTestUserIntents get() {
        // If any provider throws, for example because a parent accessor returned null, no
        // user-intents object is built and the exception propagates out of get().
        return providesVideoEndOfTestUserIntents(module, activityProvider.get(), engineTestProvider.get(), videoTestHarnessProvider.get(), analyticsManagerProvider.get(), videoResultShareIntentManagerProvider.get());}
}
