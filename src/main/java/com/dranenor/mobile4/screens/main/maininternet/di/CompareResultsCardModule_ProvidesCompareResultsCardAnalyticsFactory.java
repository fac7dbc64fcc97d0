/*
 * Builds CompareResultsCardAnalytics by passing five dependencies to
 * CompareResultsCardModule.providesCompareResultsCardAnalytics. The constructor only stores
 * Provider references, and nothing is resolved until get() runs. get() then asks each provider for
 * its value in argument order and hands the results to the static method, which rejects a null
 * module result. DaggerCompareResultsCardComponent supplies the module's own cached analytics and
 * presenter providers, plus AppComponent-backed providers for the scroll monitor, cards manager
 * and dispatcher.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompareResultsCardModule_ProvidesCompareResultsCardAnalyticsFactory
    implements Factory<CompareResultsCardAnalytics> {
  private final CompareResultsCardModule module;

  /**
   * Held as a Provider rather than a value so lookup waits until get(). In the component this is a
   * DoubleCheck provider, so it yields the same instance that is injected into the fragment's own
   * analytics field.
   */
  private final Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider;

  private final Provider<CompareResultsPresenter> presenterProvider;

  private final Provider<CardsScrollMonitor> cardsScrollMonitorProvider;

  private final Provider<CardsManager> cardsManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CompareResultsCardModule_ProvidesCompareResultsCardAnalyticsFactory(
      CompareResultsCardModule module,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider,
      Provider<CompareResultsPresenter> presenterProvider,
      Provider<CardsScrollMonitor> cardsScrollMonitorProvider,
      Provider<CardsManager> cardsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.compareResultsAnalyticsProvider = compareResultsAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.cardsScrollMonitorProvider = cardsScrollMonitorProvider;
    this.cardsManagerProvider = cardsManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompareResultsCardAnalytics get() {
    // Every call asks all five providers again. Whether that gives fresh or shared instances
    // depends on the providers passed in, not on this factory.
    return providesCompareResultsCardAnalytics(
        module,
        compareResultsAnalyticsProvider.get(),
        presenterProvider.get(),
        cardsScrollMonitorProvider.get(),
        cardsManagerProvider.get(),
        dispatcherProvider.get());
  }

  public static CompareResultsCardModule_ProvidesCompareResultsCardAnalyticsFactory create(
      CompareResultsCardModule module,
      Provider<CompareResultsAnalytics> compareResultsAnalyticsProvider,
      Provider<CompareResultsPresenter> presenterProvider,
      Provider<CardsScrollMonitor> cardsScrollMonitorProvider,
      Provider<CardsManager> cardsManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CompareResultsCardModule_ProvidesCompareResultsCardAnalyticsFactory(
        module,
        compareResultsAnalyticsProvider,
        presenterProvider,
        cardsScrollMonitorProvider,
        cardsManagerProvider,
        dispatcherProvider);
  }

  /**
   * Can be called without a factory instance by code that already holds the resolved values. The
   * only thing it adds is the null check on the module's result; the arguments themselves are
   * passed through unchecked.
   */
  public static CompareResultsCardAnalytics providesCompareResultsCardAnalytics(
      CompareResultsCardModule instance,
      CompareResultsAnalytics compareResultsAnalytics,
      CompareResultsPresenter presenter,
      CardsScrollMonitor cardsScrollMonitor,
      CardsManager cardsManager,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNull(
        instance.providesCompareResultsCardAnalytics(
            compareResultsAnalytics,
            presenter,
            cardsScrollMonitor,
            cardsManager,
            dispatcherProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
