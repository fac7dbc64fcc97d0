/*
 * Produces an IASplashManager for Dagger from three dependencies: a FeedbackPromptManager, a
 * SettingsDb and an OnBoardingSettings. get() fetches each one from its provider and passes them
 * to AppModule.providesIASplashManager through the static helper, which also rejects a null
 * result. Nothing is cached here, so every get() consults the providers and the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.screens.main.IASplashManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesIASplashManagerFactory implements Factory {
    private final AppModule module;
    private final Provider feedbackPromptManagerProvider;
    private final Provider settingsDbProvider;
    private final Provider onBoardingSettingsProvider;

    public AppModule_ProvidesIASplashManagerFactory(AppModule module, Provider feedbackPromptManagerProvider, Provider settingsDbProvider, Provider onBoardingSettingsProvider) {
        this.module = module;
        this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
        this.settingsDbProvider = settingsDbProvider;
        this.onBoardingSettingsProvider = onBoardingSettingsProvider;
    }

    public static AppModule_ProvidesIASplashManagerFactory create(AppModule module, Provider feedbackPromptManagerProvider, Provider settingsDbProvider, Provider onBoardingSettingsProvider) {
        return new AppModule_ProvidesIASplashManagerFactory(module, feedbackPromptManagerProvider, settingsDbProvider, onBoardingSettingsProvider);
    }

    public static IASplashManager providesIASplashManager(AppModule instance, FeedbackPromptManager feedbackPromptManager, SettingsDb settingsDb, OnBoardingSettings onBoardingSettings) {
        // A null from the module method becomes a NullPointerException here instead of being
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(instance.providesIASplashManager(feedbackPromptManager, settingsDb, onBoardingSettings));
    }

    @Override
    public IASplashManager get() {
        // Java evaluates arguments left to right, so the feedback, settings and onboarding
        // providers are called in that order on each get().
        return providesIASplashManager(module, (FeedbackPromptManager) feedbackPromptManagerProvider.get(), (SettingsDb) settingsDbProvider.get(), (OnBoardingSettings) onBoardingSettingsProvider.get());
    }
}
