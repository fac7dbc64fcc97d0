/*
 * Dagger factory for SurveyQuestionPolicy. It combines a Context, a SurveyQuestionStore and a
 * SurveyReportBuilderFactory through SurveyModule.providesSurveyQuestionPolicy. Construction only
 * stores the providers; each call to get() resolves all three and calls the module again. The
 * store and the report builder factory come from factories of this same module, so this policy
 * sits above them in the dependency graph.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.survey.SurveyQuestionPolicy;
import com.dranenor.mobile4.app.data.survey.SurveyQuestionStore;
import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesSurveyQuestionPolicyFactory implements Factory<SurveyQuestionPolicy> {
  private final SurveyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SurveyQuestionStore> storeProvider;

  private final Provider<SurveyReportBuilderFactory> surveyReportBuilderFactoryProvider;

  public SurveyModule_ProvidesSurveyQuestionPolicyFactory(SurveyModule module,
      Provider<Context> contextProvider, Provider<SurveyQuestionStore> storeProvider,
      Provider<SurveyReportBuilderFactory> surveyReportBuilderFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.surveyReportBuilderFactoryProvider = surveyReportBuilderFactoryProvider;
  }

  public static SurveyModule_ProvidesSurveyQuestionPolicyFactory create(SurveyModule module,
      Provider<Context> contextProvider, Provider<SurveyQuestionStore> storeProvider,
      Provider<SurveyReportBuilderFactory> surveyReportBuilderFactoryProvider) {
    return new SurveyModule_ProvidesSurveyQuestionPolicyFactory(module, contextProvider, storeProvider, surveyReportBuilderFactoryProvider);
  }

  public static SurveyQuestionPolicy providesSurveyQuestionPolicy(SurveyModule instance,
      Context context, SurveyQuestionStore store,
      SurveyReportBuilderFactory surveyReportBuilderFactory) {
    // The module result is checked for null, and checkNotNullFromProvides throws rather than let a
    // null policy reach the test result survey policy built from it.
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyQuestionPolicy(context, store, surveyReportBuilderFactory));
  }

  @Override
  public SurveyQuestionPolicy get() {
    // The three providers are resolved in parameter order, context, store and then report builder
    // factory, before the module method runs.
    return providesSurveyQuestionPolicy(module, contextProvider.get(), storeProvider.get(), surveyReportBuilderFactoryProvider.get());
  }
}
