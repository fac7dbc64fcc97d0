package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyPresenter;
import com.dranenor.commoncardsframework.survey.SurveyInteractor;

/**
 * Supplies the SurveyPresenter from SurveyCardFragmentModule.provideSurveyResult. The SurveyInteractor is
 * fetched from its provider on each get(), and no instance is kept between calls.
 */
@SuppressWarnings("unused")
public final class SurveyResultFactory implements dagger.internal.Factory<SurveyPresenter> {
    private final SurveyCardFragmentModule module;

    private final dagger.internal.Provider<SurveyInteractor> surveyStateProvider;

    private SurveyResultFactory(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyInteractor> surveyStateProvider) {
        this.module = module;
        this.surveyStateProvider = surveyStateProvider;
    }

    @Override
    public SurveyPresenter get() {
        return provideSurveyResult(module, surveyStateProvider.get());
    }

    public static SurveyResultFactory create(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyInteractor> surveyStateProvider) {
        return new SurveyResultFactory(module, surveyStateProvider);
    }

    /**
     * Static so a caller holding an already resolved SurveyInteractor can skip the provider. A null
     * from the module becomes a NullPointerException.
     */
    public static SurveyPresenter provideSurveyResult(SurveyCardFragmentModule instance, SurveyInteractor surveyState) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyPresenter(surveyState));
    }
}
