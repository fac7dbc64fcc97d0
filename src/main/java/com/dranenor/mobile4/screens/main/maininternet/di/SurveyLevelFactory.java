/*
 * Dagger factory for SurveyUserIntent. Its get() resolves a SurveyManager, passes it to
 * SurveyCardFragmentModule.provideSurveyUserIntent and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyManager;
import com.dranenor.commoncardsframework.survey.SurveyUserIntent;

/**
 * Yields a SurveyUserIntent through SurveyCardFragmentModule.provideSurveyLevel. It takes the same
 * SurveyManager type as SurveyStateFactory.
 */
@SuppressWarnings("unused")
public final class SurveyLevelFactory implements dagger.internal.Factory<SurveyUserIntent> {
    private final SurveyCardFragmentModule module;

    /**
     * Queried on every get(); this factory keeps neither the SurveyManager nor the
     * SurveyUserIntent.
     */
    private final dagger.internal.Provider<SurveyManager> surveyProvider;

    private SurveyLevelFactory(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyManager> surveyProvider) {
        this.module = module;
        this.surveyProvider = surveyProvider;
    }

    @Override
    public SurveyUserIntent get() {
        return provideSurveyLevel(module, surveyProvider.get());
    }

    public static SurveyLevelFactory create(SurveyCardFragmentModule module, dagger.internal.Provider<SurveyManager> surveyProvider) {
        return new SurveyLevelFactory(module, surveyProvider);
    }

    /**
     * AnalyticHandlerFactory takes a SurveyUserIntent as its first input, so this result can feed
     * the survey analytics.
     */
    public static SurveyUserIntent provideSurveyLevel(SurveyCardFragmentModule instance, SurveyManager survey) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyUserIntent(survey));
    }
}
