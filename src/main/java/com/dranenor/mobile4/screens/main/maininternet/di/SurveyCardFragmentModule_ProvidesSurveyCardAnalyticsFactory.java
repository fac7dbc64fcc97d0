/*
 * Supplies SurveyCardAnalytics from SurveyCardFragmentModule using three inputs, a
 * SurveyUserIntent, a CardsScrollMonitor and a DispatcherProvider, each held as a Provider. get()
 * resolves all three, casts them and passes them to the static providesSurveyCardAnalytics, which
 * calls the module. The factory keeps no instance, so every get() resolves the three providers and
 * builds the analytics again. Whether the user intent is shared with other consumers depends on
 * the provider passed in.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyUserIntent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics;

import dagger.internal.Provider;

public final class SurveyCardFragmentModule_ProvidesSurveyCardAnalyticsFactory implements dagger.internal.Factory<SurveyCardAnalytics> {
  private final SurveyCardFragmentModule module;

  private final Provider userIntentProvider;

  private final Provider cardsScrollMonitorProvider;

  private final Provider dispatcherProvider;

  /**
   * The providers are stored as given, with no null check and without being resolved.
   */
  public SurveyCardFragmentModule_ProvidesSurveyCardAnalyticsFactory(
      SurveyCardFragmentModule module, Provider userIntentProvider,
      Provider cardsScrollMonitorProvider,
      Provider dispatcherProvider) {
    this.module = module;
    this.userIntentProvider = userIntentProvider;
    this.cardsScrollMonitorProvider = cardsScrollMonitorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SurveyCardAnalytics get() {
    // Resolution order is user intent, then scroll monitor, then dispatcher. An exception from an
    // earlier provider stops the later ones from being called.
    return providesSurveyCardAnalytics(module, (SurveyUserIntent) userIntentProvider.get(), (CardsScrollMonitor) cardsScrollMonitorProvider.get(), (DispatcherProvider) dispatcherProvider.get());
  }

  public static SurveyCardFragmentModule_ProvidesSurveyCardAnalyticsFactory create(
      SurveyCardFragmentModule module, Provider userIntentProvider,
      Provider cardsScrollMonitorProvider,
      Provider dispatcherProvider) {
    return new SurveyCardFragmentModule_ProvidesSurveyCardAnalyticsFactory(module, userIntentProvider, cardsScrollMonitorProvider, dispatcherProvider);
  }

  /**
   * Static form for already-resolved arguments, in the same order as the module method. The result
   * passes through Preconditions.checkNotNullFromProvides and is cast to SurveyCardAnalytics.
   */
  public static SurveyCardAnalytics providesSurveyCardAnalytics(SurveyCardFragmentModule instance,
      SurveyUserIntent userIntent, CardsScrollMonitor cardsScrollMonitor,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesSurveyCardAnalytics(userIntent, cardsScrollMonitor, dispatcherProvider));
  }
}
