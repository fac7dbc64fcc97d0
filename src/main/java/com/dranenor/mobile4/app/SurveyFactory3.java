/*
 * Produces a SurveyAnswerSink from a SurveyDelegate by calling AppModule.provideSurveyAnswerSink.
 * Null results are rejected.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.survey.SurveyAnswerSink;
import com.dranenor.commoncardsframework.survey.SurveyDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SurveyAnswerSink by passing the SurveyDelegate to AppModule.provideSurveyAnswerSink.
 */
public final class SurveyFactory3 implements Factory<SurveyAnswerSink> {
    private final AppModule appComponent;
    private final Provider<SurveyDelegate> surveyDelegateProvider;

    private SurveyFactory3(AppModule appComponent, Provider<SurveyDelegate> surveyDelegateProvider) {
        this.appComponent = appComponent;
        this.surveyDelegateProvider = surveyDelegateProvider;
    }

    public static SurveyFactory3 create(AppModule appComponent, Provider<SurveyDelegate> surveyDelegateProvider) {
        return new SurveyFactory3(appComponent, surveyDelegateProvider);
    }

    public static SurveyAnswerSink provide(AppModule appComponent, SurveyDelegate surveyDelegate) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNullFromProvides(appComponent.provideSurveyAnswerSink(surveyDelegate));
    }

    @Override
    public SurveyAnswerSink get() {
        // The delegate is fetched anew on each call, and each call asks the module for a sink.
        return provide(this.appComponent, this.surveyDelegateProvider.get());
    }
}
