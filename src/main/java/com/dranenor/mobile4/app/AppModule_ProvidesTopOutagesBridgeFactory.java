/*
 * Assembles the TopOutagesBridge for the top-outages card from four inputs: the TopOutagesUseCase
 * that reads outages, the TopOutageManager, the outage analytics and a DispatcherProvider. The
 * constructor and create only store the module and the providers. get() resolves all four in the
 * order the module method declares them, then delegates to the static method, which calls
 * AppModule.providesTopOutagesBridge and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.topOutage.TopOutageManager;
import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.TopOutagesBridge;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the top-outages card's TopOutagesBridge.
 */
public final class AppModule_ProvidesTopOutagesBridgeFactory implements Factory<TopOutagesBridge> {
  private final AppModule module;

  /**
   * The unqualified TopOutagesUseCase binding in DowndetectorModule builds TopOutagesUseCaseImpl
   * over the site and country repositories and an AndroidDisposableScope.
   */
  private final Provider<TopOutagesUseCase> topOutagesUseCaseProvider;

  /**
   * The same TopOutageManager type that CardsModule_ProvideTopOutageManagerFactory builds over the
   * SpeedTestController.
   */
  private final Provider<TopOutageManager> topOutageManagerProvider;

  /**
   * DowndetectorModule binds DowndetectorAnalytics to DownDetectorAnalyticsTracker over the
   * CardsManager.
   */
  private final Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AppModule_ProvidesTopOutagesBridgeFactory(AppModule module,
      Provider<TopOutagesUseCase> topOutagesUseCaseProvider,
      Provider<TopOutageManager> topOutageManagerProvider,
      Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.topOutagesUseCaseProvider = topOutagesUseCaseProvider;
    this.topOutageManagerProvider = topOutageManagerProvider;
    this.downdetectorAnalyticsProvider = downdetectorAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call resolves all four providers afresh, so the bridge gets whatever instances those
   * providers return at that moment.
   */
  @Override
  public TopOutagesBridge get() {
    return providesTopOutagesBridge(module, topOutagesUseCaseProvider.get(), topOutageManagerProvider.get(), downdetectorAnalyticsProvider.get(), dispatcherProvider.get());
  }

  public static AppModule_ProvidesTopOutagesBridgeFactory create(AppModule module,
      Provider<TopOutagesUseCase> topOutagesUseCaseProvider,
      Provider<TopOutageManager> topOutageManagerProvider,
      Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AppModule_ProvidesTopOutagesBridgeFactory(module, topOutagesUseCaseProvider, topOutageManagerProvider, downdetectorAnalyticsProvider, dispatcherProvider);
  }

  public static TopOutagesBridge providesTopOutagesBridge(AppModule instance,
      TopOutagesUseCase topOutagesUseCase, TopOutageManager topOutageManager,
      DowndetectorAnalytics downdetectorAnalytics, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesTopOutagesBridge(topOutagesUseCase, topOutageManager, downdetectorAnalytics, dispatcherProvider));
  }
}
