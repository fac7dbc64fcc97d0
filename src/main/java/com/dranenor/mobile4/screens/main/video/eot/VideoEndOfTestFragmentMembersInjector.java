package com.dranenor.mobile4.screens.main.video.eot;

import com.dranenor.mobile4.app.UserSuiteController;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The field names differ from the provider names: the CompletionTimer goes into presenter, the
 * CellIdentityNrParcelData into userIntents, and the UserSuiteController into testEngine. Keep the
 * static setters below in step with these assignments.
 */
public final class VideoEndOfTestFragmentMembersInjector implements MembersInjector<VideoEndOfTestFragment> {
    private final Provider<CompletionTimer> viewProvider;

    private final Provider<CellIdentityNrParcelData> handlerProvider;

    private final Provider<UserSuiteController> userSuiteControllerProvider;

    private final Provider<UserPromptManager> userPromptProvider;

    private VideoEndOfTestFragmentMembersInjector(
            Provider<CompletionTimer> viewProvider,
            Provider<CellIdentityNrParcelData> handlerProvider,
            Provider<UserSuiteController> userSuiteControllerProvider,
            Provider<UserPromptManager> userPromptProvider) {
        this.viewProvider = viewProvider;
        this.handlerProvider = handlerProvider;
        this.userSuiteControllerProvider = userSuiteControllerProvider;
        this.userPromptProvider = userPromptProvider;
    }

    public static MembersInjector<VideoEndOfTestFragment> create(
            Provider<CompletionTimer> viewProvider,
            Provider<CellIdentityNrParcelData> handlerProvider,
            Provider<UserSuiteController> userSuiteControllerProvider,
            Provider<UserPromptManager> userPromptProvider) {
        return new VideoEndOfTestFragmentMembersInjector(
                viewProvider, handlerProvider, userSuiteControllerProvider, userPromptProvider);
    }

    /**
     * Takes a fresh value from each provider on every call. VideoEndOfTestComponentImpl uses the
     * static setters instead.
     */
    @Override
    public void injectMembers(VideoEndOfTestFragment instance) {
        instance.presenter = viewProvider.get();
        instance.userIntents = handlerProvider.get();
        instance.testEngine = userSuiteControllerProvider.get();
        instance.feedbackPromptManager = userPromptProvider.get();
    }

    /**
     * Each static setter assigns one field, so a caller can mix provider values with instances it
     * already holds. VideoEndOfTestComponentImpl does this for the controller and prompt manager.
     */
    public static void injectView(VideoEndOfTestFragment instance, CompletionTimer view) {
        instance.presenter = view;
    }

    public static void injectHandler(
            VideoEndOfTestFragment instance, CellIdentityNrParcelData handler) {
        instance.userIntents = handler;
    }

    public static void injectUserSuiteController(VideoEndOfTestFragment instance, UserSuiteController userSuiteController) {
        instance.testEngine = userSuiteController;
    }

    public static void injectUserPrompt(
            VideoEndOfTestFragment instance, UserPromptManager userPrompt) {
        instance.feedbackPromptManager = userPrompt;
    }
}
