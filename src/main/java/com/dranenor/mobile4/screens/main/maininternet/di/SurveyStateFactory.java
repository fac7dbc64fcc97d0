package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyManager;
import com.dranenor.commoncardsframework.survey.SurveyInteractor;

/**
 * Builds a SurveyInteractor by passing the current SurveyManager to
 * SurveyCardFragmentModule.provideSurveyState. Nothing is cached here, so every get() calls the module
 * again.
 */
@SuppressWarnings("unused")
public final class SurveyStateFactory implements dagger.internal.Factory<SurveyInteractor> {
    private final SurveyCardFragmentModule module;

    private final dagger.internal.Provider<SurveyManager> surveyProvider;

    private SurveyStateFactory(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyManager> surveyProvider) {
        this.module = module;
        this.surveyProvider = surveyProvider;
    }

    @Override
    public SurveyInteractor get() {
        return provideSurveyState(module, surveyProvider.get());
    }

    public static SurveyStateFactory create(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyManager> surveyProvider) {
        return new SurveyStateFactory(module, surveyProvider);
    }

    /**
     * Throws NullPointerException when the module returns null, so a null SurveyInteractor never gets
     * injected.
     */
    public static SurveyInteractor provideSurveyState(SurveyCardFragmentModule instance, SurveyManager survey) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyInteractor(survey));
    }
}
