/*
 * Builds a MainUserIntent from a SpeedtestDelegate and a CardsDialogManagerDelegate through
 * MainInternetFragmentModule. get() resolves both delegate providers, casts the results and
 * forwards them to the static provideMainUserIntent. That method calls the module and throws
 * NullPointerException on a null result. The factory keeps no instance, so every get() produces
 * the value through the module again.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.MainUserIntent;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;

import dagger.internal.Provider;

public final class MainInternetFragmentModule_ProvideMainUserIntentFactory implements dagger.internal.Factory {
  private final MainInternetFragmentModule module;

  private final Provider speedtestDelegateProvider;

  private final Provider dialogManagerDelegateProvider;

  public MainInternetFragmentModule_ProvideMainUserIntentFactory(MainInternetFragmentModule module,
      Provider speedtestDelegateProvider,
      Provider dialogManagerDelegateProvider) {
    this.module = module;
    this.speedtestDelegateProvider = speedtestDelegateProvider;
    this.dialogManagerDelegateProvider = dialogManagerDelegateProvider;
  }

  @Override
  public MainUserIntent get() {
    // The speedtest delegate is resolved before the dialog-manager delegate, and each provider is
    // called once per get().
    return provideMainUserIntent(module, (SpeedtestDelegate) speedtestDelegateProvider.get(), (CardsDialogManagerDelegate) dialogManagerDelegateProvider.get());
  }

  public static MainInternetFragmentModule_ProvideMainUserIntentFactory create(
      MainInternetFragmentModule module, Provider speedtestDelegateProvider,
      Provider dialogManagerDelegateProvider) {
    return new MainInternetFragmentModule_ProvideMainUserIntentFactory(module, speedtestDelegateProvider, dialogManagerDelegateProvider);
  }

  public static MainUserIntent provideMainUserIntent(MainInternetFragmentModule instance,
      SpeedtestDelegate speedtestDelegate,
      CardsDialogManagerDelegate cardsDialogManagerDelegate) {
    // The module method receives the two delegates in the same order. This static form can be
    // called directly when both delegates are already at hand.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainUserIntent(speedtestDelegate, cardsDialogManagerDelegate));
  }
}
