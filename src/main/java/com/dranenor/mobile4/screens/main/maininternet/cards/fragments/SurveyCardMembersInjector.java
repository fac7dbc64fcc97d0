/*
 * Dagger members injector for SurveyCardFragment. Three providers fill the surveyPresenter,
 * surveyUserIntent and surveyCardAnalytics fields through public static setters, and each provider
 * is called once per injection.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments;

import com.dranenor.commoncardsframework.survey.SurveyPresenter;
import com.dranenor.commoncardsframework.survey.SurveyUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SurveyCardMembersInjector implements MembersInjector<SurveyCardFragment> {
  /**
   * Named presenterProvider although it fills surveyPresenter; likewise userIntentProvider fills
   * surveyUserIntent.
   */
  private final Provider<SurveyPresenter> presenterProvider;

  private final Provider<SurveyUserIntent> userIntentProvider;

  private final Provider<SurveyCardAnalytics> surveyCardAnalyticsProvider;

  private SurveyCardMembersInjector(Provider<SurveyPresenter> presenterProvider,
      Provider<SurveyUserIntent> userIntentProvider,
      Provider<SurveyCardAnalytics> surveyCardAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.userIntentProvider = userIntentProvider;
    this.surveyCardAnalyticsProvider = surveyCardAnalyticsProvider;
  }

  /**
   * Takes the providers in the order presenter, user intent, analytics; the private constructor
   * stores them without calling them.
   */
  public static MembersInjector<SurveyCardFragment> create(
      Provider<SurveyPresenter> presenterProvider, Provider<SurveyUserIntent> userIntentProvider,
      Provider<SurveyCardAnalytics> surveyCardAnalyticsProvider) {
    return new SurveyCardMembersInjector(presenterProvider, userIntentProvider, surveyCardAnalyticsProvider);
  }

  public static void setSurveyCardAnalytics(SurveyCardFragment instance,
      SurveyCardAnalytics surveyCardAnalytics) {
    instance.surveyCardAnalytics = surveyCardAnalytics;
  }

  /**
   * Assigns directly with no null check, and can be called alone to set just this field.
   */
  public static void setSurveyPresenter(SurveyCardFragment instance,
      SurveyPresenter surveyPresenter) {
    instance.surveyPresenter = surveyPresenter;
  }

  public static void setSurveyUserIntent(SurveyCardFragment instance,
      SurveyUserIntent surveyUserIntent) {
    instance.surveyUserIntent = surveyUserIntent;
  }

  @Override
  public void injectMembers(SurveyCardFragment instance) {
    injectFields(instance);
  }

  public void injectFields(SurveyCardFragment instance) {
    // Presenter first, then user intent, then analytics. A get that throws leaves the fields after
    // it unchanged.
    setSurveyPresenter(instance, presenterProvider.get());
    setSurveyUserIntent(instance, userIntentProvider.get());
    setSurveyCardAnalytics(instance, surveyCardAnalyticsProvider.get());
  }
}
