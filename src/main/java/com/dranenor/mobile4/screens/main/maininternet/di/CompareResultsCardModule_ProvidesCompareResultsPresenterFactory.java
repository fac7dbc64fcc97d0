/*
 * Turns a CompareResultsInteractor into a CompareResultsPresenter through
 * CompareResultsCardModule.providesCompareResultsPresenter. The interactor is pulled from its
 * Provider on each get(). Because the component wraps that provider in DoubleCheck, the presenter
 * and any other consumer see one interactor per component.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractor;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompareResultsCardModule_ProvidesCompareResultsPresenterFactory
    implements Factory<CompareResultsPresenter> {
  private final CompareResultsCardModule module;

  private final Provider<CompareResultsInteractor> interactorProvider;

  public CompareResultsCardModule_ProvidesCompareResultsPresenterFactory(
      CompareResultsCardModule module, Provider<CompareResultsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CompareResultsPresenter get() {
    // The first time this runs, resolving the interactor also resolves the SpeedtestManager and
    // CompareResultsManager from AppComponent.
    return providesCompareResultsPresenter(module, interactorProvider.get());
  }

  public static CompareResultsCardModule_ProvidesCompareResultsPresenterFactory create(
      CompareResultsCardModule module, Provider<CompareResultsInteractor> interactorProvider) {
    return new CompareResultsCardModule_ProvidesCompareResultsPresenterFactory(
        module, interactorProvider);
  }

  public static CompareResultsPresenter providesCompareResultsPresenter(
      CompareResultsCardModule instance, CompareResultsInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesCompareResultsPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
