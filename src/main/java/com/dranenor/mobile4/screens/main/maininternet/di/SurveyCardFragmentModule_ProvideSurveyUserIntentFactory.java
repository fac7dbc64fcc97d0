/*
 * Supplies a SurveyUserIntent from SurveyCardFragmentModule, given a SurveyManager. It has the
 * same single SurveyManager provider as the survey interactor factory but calls the module's
 * provideSurveyUserIntent. Each get() resolves the manager and calls the module again, with
 * nothing cached.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyManager;
import com.dranenor.commoncardsframework.survey.SurveyUserIntent;

import dagger.internal.Provider;

public final class SurveyCardFragmentModule_ProvideSurveyUserIntentFactory implements dagger.internal.Factory<SurveyUserIntent> {
  private final SurveyCardFragmentModule module;

  private final Provider surveyManagerProvider;

  public SurveyCardFragmentModule_ProvideSurveyUserIntentFactory(SurveyCardFragmentModule module,
      Provider surveyManagerProvider) {
    this.module = module;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  @Override
  public SurveyUserIntent get() {
    // The cast fails with ClassCastException if the provider returns something other than a
    // SurveyManager.
    return provideSurveyUserIntent(module, (SurveyManager) surveyManagerProvider.get());
  }

  public static SurveyCardFragmentModule_ProvideSurveyUserIntentFactory create(
      SurveyCardFragmentModule module, Provider surveyManagerProvider) {
    return new SurveyCardFragmentModule_ProvideSurveyUserIntentFactory(module, surveyManagerProvider);
  }

  public static SurveyUserIntent provideSurveyUserIntent(SurveyCardFragmentModule instance,
      SurveyManager surveyManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyUserIntent(surveyManager));
  }
}
