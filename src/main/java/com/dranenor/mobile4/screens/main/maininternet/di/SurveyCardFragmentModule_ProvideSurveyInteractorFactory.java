/*
 * Supplies a SurveyInteractor by passing the SurveyManager from its provider to
 * SurveyCardFragmentModule. Unlike the MainInternetFragmentModule factories above, it declares
 * Factory's type argument, so get() is typed as SurveyInteractor. No instance is kept, so each
 * get() calls the module again.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyInteractor;
import com.dranenor.commoncardsframework.survey.SurveyManager;

import dagger.internal.Provider;

public final class SurveyCardFragmentModule_ProvideSurveyInteractorFactory implements dagger.internal.Factory<SurveyInteractor> {
  private final SurveyCardFragmentModule module;

  private final Provider surveyManagerProvider;

  public SurveyCardFragmentModule_ProvideSurveyInteractorFactory(SurveyCardFragmentModule module,
      Provider surveyManagerProvider) {
    this.module = module;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  @Override
  public SurveyInteractor get() {
    return provideSurveyInteractor(module, (SurveyManager) surveyManagerProvider.get());
  }

  public static SurveyCardFragmentModule_ProvideSurveyInteractorFactory create(
      SurveyCardFragmentModule module, Provider surveyManagerProvider) {
    return new SurveyCardFragmentModule_ProvideSurveyInteractorFactory(module, surveyManagerProvider);
  }

  public static SurveyInteractor provideSurveyInteractor(SurveyCardFragmentModule instance,
      SurveyManager surveyManager) {
    // Throws NullPointerException if the module returns null; otherwise the module's result is
    // returned as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyInteractor(surveyManager));
  }
}
