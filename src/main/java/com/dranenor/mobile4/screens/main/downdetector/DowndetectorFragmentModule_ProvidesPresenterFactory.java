/*
 * Builds a DowndetectorPresenter from an interactor and analytics through the module's
 * providesPresenter. create() stores the two providers, and get() resolves both and delegates to
 * the static method, which null-checks the module's result. In the component this factory sits
 * between the cached interactor and the cached Android presenter and is itself wrapped in
 * DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorInteractor;
import com.dranenor.speedtest.downdetector.presentation.main.presenter.DowndetectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorFragmentModule_ProvidesPresenterFactory implements Factory<DowndetectorPresenter> {
  private final DowndetectorFragmentModule module;

  /**
   * In the component this is the DoubleCheck-wrapped interactor provider, so every presenter built
   * from it shares one interactor.
   */
  private final Provider<DowndetectorInteractor> interactorProvider;

  /**
   * Analytics come from an unscoped AppComponent-backed provider and are fetched again on each
   * get().
   */
  private final Provider<DowndetectorAnalytics> analyticsProvider;

  public DowndetectorFragmentModule_ProvidesPresenterFactory(DowndetectorFragmentModule module,
      Provider<DowndetectorInteractor> interactorProvider,
      Provider<DowndetectorAnalytics> analyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Reads the interactor first, then analytics. On a first call the interactor read can set off
   * the full eight-dependency interactor build.
   */
  @Override
  public DowndetectorPresenter get() {
    return providesPresenter(module, interactorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry used by the component. It only stores the arguments, so the interactor is not
   * resolved here.
   */
  public static DowndetectorFragmentModule_ProvidesPresenterFactory create(
      DowndetectorFragmentModule module, Provider<DowndetectorInteractor> interactorProvider,
      Provider<DowndetectorAnalytics> analyticsProvider) {
    return new DowndetectorFragmentModule_ProvidesPresenterFactory(module, interactorProvider, analyticsProvider);
  }

  /**
   * Static form for callers that already hold an interactor and analytics. The module's result is
   * passed through Preconditions.checkNotNullFromProvides.
   */
  public static DowndetectorPresenter providesPresenter(DowndetectorFragmentModule instance,
      DowndetectorInteractor interactor, DowndetectorAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(interactor, analytics));
  }
}
