/*
 * Assigns a fragment's presenter, user intents, test engine and feedback prompt manager fields.
 * Each static inject method writes one field, and the component calls these directly with its own
 * values. injectMembers instead pulls a value from each stored provider and applies them in the
 * same order. The fields are written directly, so they must be reachable from this package.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoEndOfTestFragment_MembersInjector implements MembersInjector<VideoEndOfTestFragment> {
    private final Provider<VideoEndOfTestPresenter> presenterProvider;

    private final Provider<VideoEndOfTestUserIntents> userIntentsProvider;

    private final Provider<UserSuiteEngine> testEngineProvider;

    private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

    /**
     * Providers are stored without null checks, so a null provider fails only when injectMembers
     * calls its get().
     */
    public VideoEndOfTestFragment_MembersInjector(Provider<VideoEndOfTestPresenter> presenterProvider, Provider<VideoEndOfTestUserIntents> userIntentsProvider, Provider<UserSuiteEngine> testEngineProvider, Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.userIntentsProvider = userIntentsProvider;
        this.testEngineProvider = testEngineProvider;
        this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
    }

    public static MembersInjector<VideoEndOfTestFragment> create(Provider<VideoEndOfTestPresenter> presenterProvider, Provider<VideoEndOfTestUserIntents> userIntentsProvider, Provider<UserSuiteEngine> testEngineProvider, Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
        return new VideoEndOfTestFragment_MembersInjector(presenterProvider, userIntentsProvider, testEngineProvider, feedbackPromptManagerProvider);
    }

    /**
     * A plain field write with no null check: whatever is passed, null included, ends up on the
     * fragment.
     */
    public static void injectPresenter(VideoEndOfTestFragment instance, VideoEndOfTestPresenter presenter) {
        instance.presenter = presenter;}

    public static void injectUserIntents(VideoEndOfTestFragment instance,
            VideoEndOfTestUserIntents userIntents) {
        instance.userIntents = userIntents;}

    public static void injectTestEngine(VideoEndOfTestFragment instance, UserSuiteEngine testEngine) {
        instance.testEngine = testEngine;}

    public static void injectFeedbackPromptManager(VideoEndOfTestFragment instance,
            FeedbackPromptManager feedbackPromptManager) {
        instance.feedbackPromptManager = feedbackPromptManager;}

    /**
     * Each provider's get() runs once per injection, so an uncached provider gives every fragment
     * a new object.
     */
    @Override
    public void injectMembers(VideoEndOfTestFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectUserIntents(instance, userIntentsProvider.get());
        injectTestEngine(instance, testEngineProvider.get());
        injectFeedbackPromptManager(instance, feedbackPromptManagerProvider.get());
    }
}
