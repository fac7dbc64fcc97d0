/*
 * Factory for the SurveyStateManager: get() pulls four dependencies from raw providers, casts them
 * to SurveyRepository, SpeedTestHandler, RatingResultPublisher and SurveyAnalytics, and passes
 * them in that order to SurveyComponent.provideSurveyController via provideSurvey.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ratings.RatingResultPublisher;
import com.dranenor.mobile4.app.data.survey.SurveyAnalytics;
import com.dranenor.mobile4.app.data.survey.SurveyRepository;
import com.dranenor.mobile4.app.data.survey.SurveyStateManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyFactory4 implements Factory {
    private final SurveyComponent module;
    private final Provider surveyProvider;
    private final Provider engineProvider;
    private final Provider ratingsProvider;
    private final Provider surveyTypeProvider;

    /**
     * Providers are stored strictly by position: the first feeds surveyProvider
     * (SurveyRepository), the second engineProvider (SpeedTestHandler), the third ratingsProvider
     * (RatingResultPublisher), the fourth surveyTypeProvider (SurveyAnalytics).
     */
    private SurveyFactory4(SurveyComponent survey, Provider engine, Provider ratings, Provider surveyType, Provider speedtest) {
        this.module = survey;
        this.surveyProvider = engine;
        this.engineProvider = ratings;
        this.ratingsProvider = surveyType;
        this.surveyTypeProvider = speedtest;
    }

    @Override
    public SurveyStateManager get() {
        return provideSurvey(
                this.module,
                (SurveyRepository)this.surveyProvider.get(),
                (SpeedTestHandler)this.engineProvider.get(),
                (RatingResultPublisher)this.ratingsProvider.get(),
                (SurveyAnalytics)this.surveyTypeProvider.get()
        );
    }

    /**
     * Arguments pass straight to the constructor in the same order, so the first Provider given
     * here must yield a SurveyRepository; a wrong order compiles but throws ClassCastException in
     * get().
     */
    public static SurveyFactory4 create(SurveyComponent engine, Provider ratings, Provider surveyType, Provider speedtest, Provider surveyTypeProvider) {
        return new SurveyFactory4(engine, ratings, surveyType, speedtest, surveyTypeProvider);
    }

    public static SurveyStateManager provideSurvey(SurveyComponent engine, SurveyRepository engineRef, SpeedTestHandler surveyRepository, RatingResultPublisher ratingsPub, SurveyAnalytics surveyAnalytics) {
        // A null controller throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(engine.provideSurveyController(engineRef, surveyRepository, ratingsPub, surveyAnalytics));
    }
}
