/*
 * Supplies a SurveyPresenter built by SurveyCardFragmentModule from a SurveyInteractor. get()
 * resolves the interactor through its provider and then calls the static method, so on each get()
 * the interactor is resolved before the presenter is made. No instance is cached.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyInteractor;
import com.dranenor.commoncardsframework.survey.SurveyPresenter;

import dagger.internal.Provider;

public final class SurveyCardFragmentModule_ProvideSurveyPresenterFactory implements dagger.internal.Factory<SurveyPresenter> {
  private final SurveyCardFragmentModule module;

  private final Provider surveyInteractorProvider;

  public SurveyCardFragmentModule_ProvideSurveyPresenterFactory(
      SurveyCardFragmentModule module, Provider surveyInteractorProvider) {
    this.module = module;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  @Override
  public SurveyPresenter get() {
    return provideSurveyPresenter(module, (SurveyInteractor) surveyInteractorProvider.get());
  }

  public static SurveyCardFragmentModule_ProvideSurveyPresenterFactory create(
      SurveyCardFragmentModule module, Provider surveyInteractorProvider) {
    return new SurveyCardFragmentModule_ProvideSurveyPresenterFactory(module, surveyInteractorProvider);
  }

  public static SurveyPresenter provideSurveyPresenter(SurveyCardFragmentModule instance,
      SurveyInteractor surveyInteractor) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSurveyPresenter(surveyInteractor));
  }
}
