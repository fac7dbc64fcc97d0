/*
 * Creates a SurveyManager around a SurveyManagerDelegate. get() obtains the delegate from its
 * Provider and hands it to the AppModule, then null-checks the manager it gets back. The static
 * helper accepts an existing delegate instead.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.survey.SurveyManager;
import com.dranenor.commoncardsframework.survey.SurveyManagerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSurveyManagerFactory implements Factory<SurveyManager> {
    private final AppModule module;
    /**
     * Consulted only inside get(), so the delegate is resolved on demand and once per request.
     */
    private final Provider<SurveyManagerDelegate> surveyManagerDelegateProvider;

    public AppModule_ProvidesSurveyManagerFactory(AppModule appModule, Provider<SurveyManagerDelegate> surveyManagerDelegateProvider) {
        this.module = appModule;
        this.surveyManagerDelegateProvider = surveyManagerDelegateProvider;
    }

    public static AppModule_ProvidesSurveyManagerFactory create(AppModule appModule, Provider<SurveyManagerDelegate> surveyManagerDelegateProvider) {
        return new AppModule_ProvidesSurveyManagerFactory(appModule, surveyManagerDelegateProvider);
    }

    public static SurveyManager providesSurveyManager(AppModule appModule, SurveyManagerDelegate surveyManagerDelegate) {
        // If the module returns null for this delegate, a NullPointerException is thrown instead
        // of the null being returned.
        return Preconditions.checkNotNullFromProvides(appModule.providesSurveyManager(surveyManagerDelegate));
    }

    @Override
    public SurveyManager get() {
        // The delegate is fetched before the module runs. A failing delegate provider therefore
        // stops the manager from being built.
        return providesSurveyManager(this.module, this.surveyManagerDelegateProvider.get());
    }
}
