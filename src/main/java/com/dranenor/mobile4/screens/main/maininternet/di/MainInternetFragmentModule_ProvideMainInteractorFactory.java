/*
 * Builds a MainInteractor through MainInternetFragmentModule from six dependencies held as
 * Providers. get() resolves each provider, casts the result to its concrete type and passes all
 * six, in order, to the static provideMainInteractor, which calls the module and rejects a null
 * result. The factory caches nothing, so each get() asks every provider again and calls the module
 * again. Any reuse depends on how the caller wraps this factory or the providers it is given.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter;
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter;
import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.mainview.MainInteractor;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import dagger.internal.Provider;

public final class MainInternetFragmentModule_ProvideMainInteractorFactory implements dagger.internal.Factory {
  private final MainInternetFragmentModule module;

  /**
   * Supplies the CardsManager that the module receives as its cardsOrderManager argument.
   */
  private final Provider cardsOrderManagerProvider;

  private final Provider speedtestManagerProvider;

  private final Provider adsFreeAdapterProvider;

  private final Provider userPrefsAdapterProvider;

  private final Provider cardsDisplayLayoutProvider;

  private final Provider dialogManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public MainInternetFragmentModule_ProvideMainInteractorFactory(
      MainInternetFragmentModule module, Provider cardsOrderManagerProvider, Provider speedtestManagerProvider, Provider adsFreeAdapterProvider, Provider userPrefsAdapterProvider, Provider cardsDisplayLayoutProvider, Provider dialogManagerProvider) {
    this.module = module;
    this.cardsOrderManagerProvider = cardsOrderManagerProvider;
    this.speedtestManagerProvider = speedtestManagerProvider;
    this.adsFreeAdapterProvider = adsFreeAdapterProvider;
    this.userPrefsAdapterProvider = userPrefsAdapterProvider;
    this.cardsDisplayLayoutProvider = cardsDisplayLayoutProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public MainInteractor get() {
    // Providers are called in parameter order, once each per get(). A provider that returns
    // another type fails here with a ClassCastException from the cast.
    return provideMainInteractor(module, (CardsManager) cardsOrderManagerProvider.get(), (SpeedtestManager) speedtestManagerProvider.get(), (AdsFreeAdapter) adsFreeAdapterProvider.get(), (UserPrefsAdapter) userPrefsAdapterProvider.get(), (CardsDisplayLayout) cardsDisplayLayoutProvider.get(), (CardsDialogManager) dialogManagerProvider.get());
  }

  public static MainInternetFragmentModule_ProvideMainInteractorFactory create(
      MainInternetFragmentModule module, Provider cardsOrderManagerProvider, Provider speedtestManagerProvider, Provider adsFreeAdapterProvider, Provider userPrefsAdapterProvider, Provider cardsDisplayLayoutProvider, Provider dialogManagerProvider) {
    return new MainInternetFragmentModule_ProvideMainInteractorFactory(module, cardsOrderManagerProvider, speedtestManagerProvider, adsFreeAdapterProvider, userPrefsAdapterProvider, cardsDisplayLayoutProvider, dialogManagerProvider);
  }

  public static MainInteractor provideMainInteractor(MainInternetFragmentModule instance,
      CardsManager cardsOrderManager, SpeedtestManager speedtestManager,
      AdsFreeAdapter adsFreeAdapter, UserPrefsAdapter userPrefsAdapter,
      CardsDisplayLayout cardsDisplayLayout, CardsDialogManager dialogManager) {
    // Throws NullPointerException if the module method returns null. The arguments are passed
    // through unchanged and in the same order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainInteractor(cardsOrderManager, speedtestManager, adsFreeAdapter, userPrefsAdapter, cardsDisplayLayout, dialogManager));
  }
}
