package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyPresenter;
import com.dranenor.commoncardsframework.survey.SurveyState;

/**
 * Supplies the SurveyPresenter from InternetCardsModule.provideSurveyResult. The SurveyState is
 * fetched from its provider on each get(), and no instance is kept between calls.
 */
@SuppressWarnings("unused")
public final class SurveyResultFactory implements dagger.internal.Factory<SurveyPresenter> {
    private final InternetCardsModule module;

    private final dagger.internal.Provider<SurveyState> surveyStateProvider;

    private SurveyResultFactory(InternetCardsModule module, dagger.internal.Provider<SurveyState> surveyStateProvider) {
        this.module = module;
        this.surveyStateProvider = surveyStateProvider;
    }

    @Override
    public SurveyPresenter get() {
        return provideSurveyResult(module, surveyStateProvider.get());
    }

    public static SurveyResultFactory create(InternetCardsModule module, dagger.internal.Provider<SurveyState> surveyStateProvider) {
        return new SurveyResultFactory(module, surveyStateProvider);
    }

    /**
     * Static so a caller holding an already resolved SurveyState can skip the provider. A null
     * from the module becomes a NullPointerException.
     */
    public static SurveyPresenter provideSurveyResult(InternetCardsModule instance, SurveyState surveyState) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyResult(surveyState));
    }
}
