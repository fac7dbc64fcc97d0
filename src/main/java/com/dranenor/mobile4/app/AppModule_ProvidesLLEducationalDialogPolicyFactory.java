/*
 * Assembles an LLEducationalDialogPolicy from four dependencies: a Context, a
 * FeedbackPromptManager, a SettingsDb and OnBoardingSettings. Each one is resolved from its own
 * Provider only when get is called. The resolved objects go to
 * AppModule.providesLLEducationalDialogPolicy in that fixed order, and the result is checked for
 * null before it is returned. The constructor and create only store references, so building the
 * factory does no work on the dependencies.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This factory provides the LLEducationalDialogPolicy instance
 */
public final class AppModule_ProvidesLLEducationalDialogPolicyFactory
        implements Factory<LLEducationalDialogPolicy> {

    /**
     * The module instance whose method constructs the policy; it is reused for every get.
     */
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

    private final Provider<SettingsDb> settingsDbProvider;

    private final Provider<OnBoardingSettings> onBoardingSettingsProvider;

    /**
     * Only stores the four providers; none of them is invoked until get.
     */
    public AppModule_ProvidesLLEducationalDialogPolicyFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
            Provider<SettingsDb> settingsDbProvider,
            Provider<OnBoardingSettings> onBoardingSettingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.onBoardingSettingsProvider = onBoardingSettingsProvider;
    }

    @Override
    public LLEducationalDialogPolicy get() {
        // Each provider's get runs once per call, in this order: context, feedback prompt manager,
        // settings database, onboarding settings. If one of them throws, the later ones are not
        // queried and no policy is built.
        return providesLLEducationalDialogPolicy(
                module,
                contextProvider.get(),
                feedbackPromptManagerProvider.get(),
                settingsDbProvider.get(),
                onBoardingSettingsProvider.get());
    }

    /**
     * Static entry point for wiring this factory; it has the same effect as calling the
     * constructor with the same arguments.
     */
    public static AppModule_ProvidesLLEducationalDialogPolicyFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
            Provider<SettingsDb> settingsDbProvider,
            Provider<OnBoardingSettings> onBoardingSettingsProvider) {
        return new AppModule_ProvidesLLEducationalDialogPolicyFactory(
                module,
                contextProvider,
                feedbackPromptManagerProvider,
                settingsDbProvider,
                onBoardingSettingsProvider);
    }

    /**
     * Proxies {@link AppModule#providesLLEducationalDialogPolicy(Context, FeedbackPromptManager, SettingsDb, OnBoardingSettings)}.
     */
    public static LLEducationalDialogPolicy providesLLEducationalDialogPolicy(
            AppModule instance,
            Context context,
            FeedbackPromptManager feedbackPromptManager,
            SettingsDb settingsDb,
            OnBoardingSettings onBoardingSettings) {
        // The arguments are passed in the module method's parameter order, and
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.providesLLEducationalDialogPolicy(
                        context,
                        feedbackPromptManager,
                        settingsDb,
                        onBoardingSettings));
    }
}
