package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyAnswerSink;
import com.dranenor.commoncardsframework.survey.SurveyState;

/**
 * Builds a SurveyState by passing the current SurveyAnswerSink to
 * InternetCardsModule.provideSurveyState. Nothing is cached here, so every get() calls the module
 * again.
 */
@SuppressWarnings("unused")
public final class SurveyStateFactory implements dagger.internal.Factory<SurveyState> {
    private final InternetCardsModule module;

    private final dagger.internal.Provider<SurveyAnswerSink> surveyProvider;

    private SurveyStateFactory(InternetCardsModule module, dagger.internal.Provider<SurveyAnswerSink> surveyProvider) {
        this.module = module;
        this.surveyProvider = surveyProvider;
    }

    @Override
    public SurveyState get() {
        return provideSurveyState(module, surveyProvider.get());
    }

    public static SurveyStateFactory create(InternetCardsModule module, dagger.internal.Provider<SurveyAnswerSink> surveyProvider) {
        return new SurveyStateFactory(module, surveyProvider);
    }

    /**
     * Throws NullPointerException when the module returns null, so a null SurveyState never gets
     * injected.
     */
    public static SurveyState provideSurveyState(InternetCardsModule instance, SurveyAnswerSink survey) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyState(survey));
    }
}
