/*
 * Writes the four injected fields of a VideoEndOfTestFragment: the presenter, the user intents
 * handler, the UserSuiteEngine and the FeedbackPromptManager. There are two routes. An instance
 * made by create reads its four providers in injectMembers. The static inject methods each set one
 * field from a value the caller already has, which is how VideoEndOfTestComponent fills the
 * fragment.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The field names differ from the provider names: the VideoEndOfTestPresenter goes into presenter, the
 * VideoEndOfTestUserIntents into userIntents, and the UserSuiteEngine into testEngine. Keep the
 * static setters below in step with these assignments.
 */
public final class VideoEndOfTestFragmentMembersInjector implements MembersInjector<VideoEndOfTestFragment> {
    private final Provider<VideoEndOfTestPresenter> viewProvider;

    private final Provider<VideoEndOfTestUserIntents> handlerProvider;

    private final Provider<UserSuiteEngine> userSuiteControllerProvider;

    /**
     * Supplies the FeedbackPromptManager that ends up in feedbackPromptManager; the component
     * takes this value from AppComponent.getVideoEndOfTestPromptManager.
     */
    private final Provider<FeedbackPromptManager> userPromptProvider;

    private VideoEndOfTestFragmentMembersInjector(
            Provider<VideoEndOfTestPresenter> viewProvider,
            Provider<VideoEndOfTestUserIntents> handlerProvider,
            Provider<UserSuiteEngine> userSuiteControllerProvider,
            Provider<FeedbackPromptManager> userPromptProvider) {
        this.viewProvider = viewProvider;
        this.handlerProvider = handlerProvider;
        this.userSuiteControllerProvider = userSuiteControllerProvider;
        this.userPromptProvider = userPromptProvider;
    }

    public static MembersInjector<VideoEndOfTestFragment> create(
            Provider<VideoEndOfTestPresenter> viewProvider,
            Provider<VideoEndOfTestUserIntents> handlerProvider,
            Provider<UserSuiteEngine> userSuiteControllerProvider,
            Provider<FeedbackPromptManager> userPromptProvider) {
        return new VideoEndOfTestFragmentMembersInjector(
                viewProvider, handlerProvider, userSuiteControllerProvider, userPromptProvider);
    }

    @Override
    public void injectMembers(VideoEndOfTestFragment instance) {
        // Each provider is asked once per call, in field order. Injecting the same fragment twice
        // overwrites every field with newly resolved values.
        instance.presenter = viewProvider.get();
        instance.userIntents = handlerProvider.get();
        instance.testEngine = userSuiteControllerProvider.get();
        instance.feedbackPromptManager = userPromptProvider.get();
    }

    public static void injectView(VideoEndOfTestFragment instance, VideoEndOfTestPresenter view) {
        instance.presenter = view;
    }

    public static void injectHandler(
            VideoEndOfTestFragment instance, VideoEndOfTestUserIntents handler) {
        instance.userIntents = handler;
    }

    public static void injectUserSuiteController(VideoEndOfTestFragment instance, UserSuiteEngine userSuiteController) {
        instance.testEngine = userSuiteController;
    }

    /**
     * Like the other setters, this overwrites the field without a null check, so a null argument
     * is stored as it is.
     */
    public static void injectUserPrompt(
            VideoEndOfTestFragment instance, FeedbackPromptManager userPrompt) {
        instance.feedbackPromptManager = userPrompt;
    }
}
