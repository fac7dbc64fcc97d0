/*
 * Gives a SurveyCardFragment its presenter, user intent and card analytics. The three providers
 * are left unread until injectMembers, which calls get on each once, in that order, and passes
 * each result to a static setter that assigns the matching field.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.survey.SurveyPresenter;
import com.dranenor.commoncardsframework.survey.SurveyUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SurveyCardFragment_MembersInjector implements MembersInjector<SurveyCardFragment> {
  private final Provider<SurveyPresenter> surveyPresenterProvider;

  private final Provider<SurveyUserIntent> surveyUserIntentProvider;

  private final Provider<SurveyCardAnalytics> surveyCardAnalyticsProvider;

  public SurveyCardFragment_MembersInjector(Provider<SurveyPresenter> surveyPresenterProvider,
      Provider<SurveyUserIntent> surveyUserIntentProvider,
      Provider<SurveyCardAnalytics> surveyCardAnalyticsProvider) {
    this.surveyPresenterProvider = surveyPresenterProvider;
    this.surveyUserIntentProvider = surveyUserIntentProvider;
    this.surveyCardAnalyticsProvider = surveyCardAnalyticsProvider;
  }

  public static MembersInjector<SurveyCardFragment> create(Provider<SurveyPresenter> surveyPresenterProvider,
      Provider<SurveyUserIntent> surveyUserIntentProvider,
      Provider<SurveyCardAnalytics> surveyCardAnalyticsProvider) {
    return new SurveyCardFragment_MembersInjector(surveyPresenterProvider, surveyUserIntentProvider, surveyCardAnalyticsProvider);
  }

  /**
   * Running this again on the same fragment reads all three providers again and replaces the
   * fields. An exception from a later get leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(SurveyCardFragment instance) {
    injectSurveyPresenter(instance, surveyPresenterProvider.get());
    injectSurveyUserIntent(instance, surveyUserIntentProvider.get());
    injectSurveyCardAnalytics(instance, surveyCardAnalyticsProvider.get());
  }

  /**
   * Can also be called on its own. Like the other setters, it stores whatever it receives, null
   * included.
   */
  public static void injectSurveyPresenter(SurveyCardFragment instance,
      SurveyPresenter surveyPresenter) {
    instance.surveyPresenter = surveyPresenter;
  }

  public static void injectSurveyUserIntent(SurveyCardFragment instance,
      SurveyUserIntent surveyUserIntent) {
    instance.surveyUserIntent = surveyUserIntent;
  }

  public static void injectSurveyCardAnalytics(SurveyCardFragment instance,
      SurveyCardAnalytics surveyCardAnalytics) {
    instance.surveyCardAnalytics = surveyCardAnalytics;
  }
}
