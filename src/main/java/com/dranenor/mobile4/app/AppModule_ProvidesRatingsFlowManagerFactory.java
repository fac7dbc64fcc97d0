/*
 * Builds a RatingsFlowManager from seven dependencies: a Context, four prompt managers (feedback,
 * user confirmation, choices confirmation and input text confirmation), a RatingsAnalyticsEvents
 * instance and a FeedbackSubmitter. Each get() resolves all seven providers in that order and
 * hands the results to AppModule.providesRatingsFlowManager, whose parameter order they follow.
 * The factory keeps the module and the providers set at construction and stores no manager, so any
 * caching of the result lies outside this class. Because every dependency is requested at call
 * time, a manager can only be built once all seven providers can deliver.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents;
import com.dranenor.mobile4.screens.main.rating.RatingsFlowManager;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter;
import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesRatingsFlowManagerFactory implements Factory<RatingsFlowManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

    /**
     * The four prompt managers are distinct types, so each has its own provider slot and none can
     * stand in for another.
     */
    private final Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider;

    private final Provider<ChoicesConfirmationPromptManager> choicesConfirmationPromptManagerProvider;

    private final Provider<InputTextConfirmationPromptManager> inputTextConfirmationPromptManagerProvider;

    private final Provider<RatingsAnalyticsEvents> ratingsAnalyticsProvider;

    private final Provider<FeedbackSubmitter> feedbackSubmitterProvider;

    public AppModule_ProvidesRatingsFlowManagerFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
            Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
            Provider<ChoicesConfirmationPromptManager> choicesConfirmationPromptManagerProvider,
            Provider<InputTextConfirmationPromptManager> inputTextConfirmationPromptManagerProvider,
            Provider<RatingsAnalyticsEvents> ratingsAnalyticsProvider,
            Provider<FeedbackSubmitter> feedbackSubmitterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
        this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
        this.choicesConfirmationPromptManagerProvider = choicesConfirmationPromptManagerProvider;
        this.inputTextConfirmationPromptManagerProvider = inputTextConfirmationPromptManagerProvider;
        this.ratingsAnalyticsProvider = ratingsAnalyticsProvider;
        this.feedbackSubmitterProvider = feedbackSubmitterProvider;
    }

    @Override
    public RatingsFlowManager get() {
        // Left-to-right evaluation means the context is resolved first and the feedback submitter
        // last. An exception from an earlier provider leaves the later ones unasked.
        return providesRatingsFlowManager(module, contextProvider.get(), feedbackPromptManagerProvider.get(), userConfirmationPromptManagerProvider.get(), choicesConfirmationPromptManagerProvider.get(), inputTextConfirmationPromptManagerProvider.get(), ratingsAnalyticsProvider.get(), feedbackSubmitterProvider.get());
    }

    /**
     * Takes the same eight arguments as the constructor, in the same order. Every provider has a
     * different type parameter, so passing two of them in swapped positions fails to compile.
     */
    public static AppModule_ProvidesRatingsFlowManagerFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
            Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
            Provider<ChoicesConfirmationPromptManager> choicesConfirmationPromptManagerProvider,
            Provider<InputTextConfirmationPromptManager> inputTextConfirmationPromptManagerProvider,
            Provider<RatingsAnalyticsEvents> ratingsAnalyticsProvider,
            Provider<FeedbackSubmitter> feedbackSubmitterProvider) {
        return new AppModule_ProvidesRatingsFlowManagerFactory(module, contextProvider, feedbackPromptManagerProvider, userConfirmationPromptManagerProvider, choicesConfirmationPromptManagerProvider, inputTextConfirmationPromptManagerProvider, ratingsAnalyticsProvider, feedbackSubmitterProvider);
    }

    public static RatingsFlowManager providesRatingsFlowManager(
            AppModule module,
            Context context,
            FeedbackPromptManager feedbackPromptManager,
            UserConfirmationPromptManager userConfirmationPromptManager,
            ChoicesConfirmationPromptManager choicesConfirmationPromptManager,
            InputTextConfirmationPromptManager inputTextConfirmationPromptManager,
            RatingsAnalyticsEvents ratingsAnalytics,
            FeedbackSubmitter feedbackSubmitter) {
        // A null RatingsFlowManager from the module raises a NullPointerException here rather than
        // being passed to callers.
        return Preconditions.checkNotNullFromProvides(module.providesRatingsFlowManager(context, feedbackPromptManager, userConfirmationPromptManager, choicesConfirmationPromptManager, inputTextConfirmationPromptManager, ratingsAnalytics, feedbackSubmitter));
    }
}
