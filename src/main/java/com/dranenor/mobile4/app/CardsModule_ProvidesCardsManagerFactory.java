/*
 * Supplies a CardsManager that CardsModule builds from three dependencies: a SpeedtestManager, a
 * CompareResultsPresentationPolicy and a WebviewCardConfig. The factory holds providers rather
 * than instances, so each dependency is resolved only when get() is called. The static create and
 * provides methods let callers build the factory, or the value itself, without going through an
 * instance.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicy;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;
import com.dranenor.commoncardsframework.webview.WebviewCardConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesCardsManagerFactory implements Factory<CardsManager> {
  private final CardsModule module;

  private final Provider<SpeedtestManager> speedtestManagerProvider;

  private final Provider<CompareResultsPresentationPolicy>
      compareResultsPresentationPolicyProvider;

  private final Provider<WebviewCardConfig> webviewCardConfigProvider;

  public CardsModule_ProvidesCardsManagerFactory(
      CardsModule module,
      Provider<SpeedtestManager> speedtestManagerProvider,
      Provider<CompareResultsPresentationPolicy> compareResultsPresentationPolicyProvider,
      Provider<WebviewCardConfig> webviewCardConfigProvider) {
    this.module = module;
    this.speedtestManagerProvider = speedtestManagerProvider;
    this.compareResultsPresentationPolicyProvider = compareResultsPresentationPolicyProvider;
    this.webviewCardConfigProvider = webviewCardConfigProvider;
  }

  @Override
  public CardsManager get() {
    // Each provider's get() runs on every call, in argument order, so a scoped provider hands back
    // its shared instance while an unscoped one builds a new object for each CardsManager.
    return providesCardsManager(module, speedtestManagerProvider.get(), compareResultsPresentationPolicyProvider.get(), webviewCardConfigProvider.get());
  }

  public static CardsModule_ProvidesCardsManagerFactory create(
      CardsModule module,
      Provider<SpeedtestManager> speedtestManagerProvider,
      Provider<CompareResultsPresentationPolicy> compareResultsPresentationPolicyProvider,
      Provider<WebviewCardConfig> webviewCardConfigProvider) {
    return new CardsModule_ProvidesCardsManagerFactory(module, speedtestManagerProvider, compareResultsPresentationPolicyProvider, webviewCardConfigProvider);
  }

  public static CardsManager providesCardsManager(CardsModule instance,
      SpeedtestManager speedtestManager,
      CompareResultsPresentationPolicy compareResultsPresentationPolicy,
      WebviewCardConfig webviewCardConfig) {
    // The module's result passes through a null check that throws NullPointerException, so a
    // module returning null fails here at construction time.
    return Preconditions.checkNotNullFromProvides(instance.providesCardsManager(speedtestManager, compareResultsPresentationPolicy, webviewCardConfig));
  }
}
