/*
 * Dagger factory for SurveyAnalytics. It pulls a FirebaseRemoteConfigManager and a CardsManager
 * from their providers and hands both to SurveyModule.providesSurveyAnalytics. The static create
 * method and the constructor only store the module and the providers, so no dependency is resolved
 * until get() runs. The static providesSurveyAnalytics lets callers that already hold both
 * dependencies call the module directly.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.app.data.survey.SurveyAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesSurveyAnalyticsFactory implements Factory<SurveyAnalytics> {
  private final SurveyModule module;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<CardsManager> cardsManagerProvider;

  public SurveyModule_ProvidesSurveyAnalyticsFactory(SurveyModule module,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<CardsManager> cardsManagerProvider) {
    this.module = module;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.cardsManagerProvider = cardsManagerProvider;
  }

  public static SurveyModule_ProvidesSurveyAnalyticsFactory create(SurveyModule module,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider,
      Provider<CardsManager> cardsManagerProvider) {
    return new SurveyModule_ProvidesSurveyAnalyticsFactory(module, remoteConfigManagerProvider, cardsManagerProvider);
  }

  public static SurveyAnalytics providesSurveyAnalytics(SurveyModule instance,
      FirebaseRemoteConfigManager remoteConfigManager, CardsManager cardsManager) {
    // A null return from the module method is turned into an exception here, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyAnalytics(remoteConfigManager, cardsManager));
  }

  @Override
  public SurveyAnalytics get() {
    // The remote config provider is resolved before the cards provider, matching the parameter
    // order of the module method.
    return providesSurveyAnalytics(module, remoteConfigManagerProvider.get(), cardsManagerProvider.get());
  }
}
