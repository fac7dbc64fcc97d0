/*
 * Exposes SurveyComponent.provideSurveyService to Dagger as a factory for SurveyRepository. get()
 * resolves the Context, the SurveyStore and the SurveyReportBuilderFactory from their providers
 * and passes them, in that order, to the stored object, then null-checks the result.
 * proxyProvideSurvey does the same with inputs the caller already holds.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.survey.SurveyRepository;
import com.dranenor.mobile4.app.data.survey.SurveyStore;
import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyFactory2 implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<SurveyStore> surveyProvider;

  private final Provider<SurveyReportBuilderFactory> reportingProvider;

  /**
   * Although named module, this field is typed SurveyComponent, and provideSurveyService is called
   * on it. create must therefore be given a non-null instance, or get() throws.
   */
  private final SurveyComponent module;

  private SurveyFactory2(
      SurveyComponent module,
      Provider<Context> contextProvider,
      Provider<SurveyStore> surveyProvider,
      Provider<SurveyReportBuilderFactory> reportingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.surveyProvider = surveyProvider;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public SurveyRepository get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideSurveyService(
            contextProvider.get(), surveyProvider.get(), reportingProvider.get()));
  }

  public static SurveyFactory2 create(
      SurveyComponent module,
      Provider<Context> contextProvider,
      Provider<SurveyStore> surveyProvider,
      Provider<SurveyReportBuilderFactory> reportingProvider) {
    return new SurveyFactory2(module, contextProvider, surveyProvider, reportingProvider);
  }

  /**
   * Proxies {@link SurveyComponent#provideSurveyService(android.content.Context,
   * com.dranenor.mobile4.app.data.survey.SurveyStore,
   * com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory)}.
   */
  public static SurveyRepository proxyProvideSurvey(
      SurveyComponent instance,
      Context context,
      SurveyStore store,
      SurveyReportBuilderFactory factory) {
    // Bypasses the providers: the caller supplies all three inputs, and the same null check on the
    // result applies.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyService(context, store, factory));
  }
}
