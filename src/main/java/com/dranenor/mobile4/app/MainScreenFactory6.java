/*
 * Supplies LLEducationalDialogPolicy by reading four raw providers on each get() and passing the
 * results to AppModule.providesLLEducationalDialogPolicy. The static provideMainScreen is the
 * single path to the module. get() uses it, and it is also open to callers that already hold the
 * four inputs.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.screens.main.LLEducationalDialogPolicy;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds LLEducationalDialogPolicy from four providers. Their order in create() must match the casts in
 * get(): Context, FeedbackPromptManager, SettingsDb, OnBoardingSettings.
 */
public final class MainScreenFactory6 implements Factory<LLEducationalDialogPolicy> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private final Provider ting3;

    private final Provider ting4;

    /**
     * Keeps the providers as given; nothing is read from them until get().
     */
    private MainScreenFactory6(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
        this.ting3 = ting3;
        this.ting4 = ting4;
    }

    @Override
    public LLEducationalDialogPolicy get() {
        // Providers are read in field order, so if ting2 throws, ting3 and ting4 are never asked.
        // If a slot is filled with a provider of another type, such as the FeedbackPromptManager
        // slot, this throws ClassCastException.
        return provideMainScreen(module, (Context) ting.get(), (FeedbackPromptManager) ting2.get(), (SettingsDb) ting3.get(), (OnBoardingSettings) ting4.get());
    }

    public static MainScreenFactory6 create(AppModule module, Provider ting, Provider ting2, Provider ting3, Provider ting4) {
        return new MainScreenFactory6(module, ting, ting2, ting3, ting4);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static LLEducationalDialogPolicy provideMainScreen(AppModule module, Context context, FeedbackPromptManager userPromptManager, SettingsDb settingsDb, OnBoardingSettings onBoardingSettings) {
        return Preconditions.checkNotNullFromProvides(module.providesLLEducationalDialogPolicy(context, userPromptManager, settingsDb, onBoardingSettings));
    }
}
