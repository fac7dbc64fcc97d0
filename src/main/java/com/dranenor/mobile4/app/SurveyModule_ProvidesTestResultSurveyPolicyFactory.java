/*
 * Dagger factory for TestResultSurveyPolicy. It resolves a SurveyQuestionPolicy, a
 * SpeedTestHandler, a RatingsServiceStarter and a SurveyAnalytics, then passes them to
 * SurveyModule.providesTestResultSurveyPolicy. Three of these come from sibling factories of the
 * same module: the question policy, the ratings starter and the analytics. The resulting policy is
 * in turn what the adapter factory consumes. So resolving one get() here can cascade through
 * several module methods.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ratings.RatingsServiceStarter;
import com.dranenor.mobile4.app.data.survey.SurveyAnalytics;
import com.dranenor.mobile4.app.data.survey.SurveyQuestionPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesTestResultSurveyPolicyFactory implements Factory<TestResultSurveyPolicy> {
  private final SurveyModule module;

  /**
   * The field is named surveyPolicyProvider but holds the question policy provider, which is
   * distinct from the TestResultSurveyPolicy this factory returns.
   */
  private final Provider<SurveyQuestionPolicy> surveyPolicyProvider;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private final Provider<RatingsServiceStarter> ratingsServiceStarterProvider;

  private final Provider<SurveyAnalytics> surveyAnalyticsProvider;

  /**
   * The constructor only records the module and providers; no provider is called until get().
   */
  public SurveyModule_ProvidesTestResultSurveyPolicyFactory(SurveyModule module,
      Provider<SurveyQuestionPolicy> surveyPolicyProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<RatingsServiceStarter> ratingsServiceStarterProvider,
      Provider<SurveyAnalytics> surveyAnalyticsProvider) {
    this.module = module;
    this.surveyPolicyProvider = surveyPolicyProvider;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.ratingsServiceStarterProvider = ratingsServiceStarterProvider;
    this.surveyAnalyticsProvider = surveyAnalyticsProvider;
  }

  public static SurveyModule_ProvidesTestResultSurveyPolicyFactory create(SurveyModule module,
      Provider<SurveyQuestionPolicy> surveyPolicyProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<RatingsServiceStarter> ratingsServiceStarterProvider,
      Provider<SurveyAnalytics> surveyAnalyticsProvider) {
    return new SurveyModule_ProvidesTestResultSurveyPolicyFactory(module, surveyPolicyProvider, speedTestHandlerProvider, ratingsServiceStarterProvider, surveyAnalyticsProvider);
  }

  public static TestResultSurveyPolicy providesTestResultSurveyPolicy(SurveyModule instance,
      SurveyQuestionPolicy surveyPolicy, SpeedTestHandler speedTestHandler,
      RatingsServiceStarter starter, SurveyAnalytics surveyAnalytics) {
    // The module method receives the ratings starter under the name starter. A null policy from it
    // is rejected by checkNotNullFromProvides with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesTestResultSurveyPolicy(surveyPolicy, speedTestHandler, starter, surveyAnalytics));
  }

  @Override
  public TestResultSurveyPolicy get() {
    // The four providers are resolved in declaration order. Any of them may trigger its own module
    // method before this one runs.
    return providesTestResultSurveyPolicy(module, surveyPolicyProvider.get(), speedTestHandlerProvider.get(), ratingsServiceStarterProvider.get(), surveyAnalyticsProvider.get());
  }
}
