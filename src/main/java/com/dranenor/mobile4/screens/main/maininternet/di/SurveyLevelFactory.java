package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyAnswerSink;
import com.dranenor.commoncardsframework.survey.SurveyUserIntent;

/**
 * Yields a SurveyUserIntent through InternetCardsModule.provideSurveyLevel. It takes the same
 * SurveyAnswerSink type as SurveyStateFactory.
 */
@SuppressWarnings("unused")
public final class SurveyLevelFactory implements dagger.internal.Factory<SurveyUserIntent> {
    private final InternetCardsModule module;

    private final dagger.internal.Provider<SurveyAnswerSink> surveyProvider;

    private SurveyLevelFactory(InternetCardsModule module, dagger.internal.Provider<SurveyAnswerSink> surveyProvider) {
        this.module = module;
        this.surveyProvider = surveyProvider;
    }

    @Override
    public SurveyUserIntent get() {
        return provideSurveyLevel(module, surveyProvider.get());
    }

    public static SurveyLevelFactory create(InternetCardsModule module, dagger.internal.Provider<SurveyAnswerSink> surveyProvider) {
        return new SurveyLevelFactory(module, surveyProvider);
    }

    /**
     * Null results from the module are rejected with a NullPointerException.
     */
    public static SurveyUserIntent provideSurveyLevel(InternetCardsModule instance, SurveyAnswerSink survey) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyLevel(survey));
    }
}
