/*
 * Adapts MainInternetFragmentModule.provideMainUserIntent to Dagger's Factory interface: get()
 * resolves a SpeedtestDelegate and a CardsDialogManagerDelegate and passes both to the module.
 * Nothing is cached here, so each get() yields whatever new or shared object the module returns.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.mainview.MainUserIntent;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate;
import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PersonalBestViewFactory implements Factory<MainUserIntent> {
  private final MainInternetFragmentModule module;

  private final Provider<SpeedtestDelegate> speedTestStateProvider;

  private final Provider<CardsDialogManagerDelegate> personalBestManagerProvider;

  private PersonalBestViewFactory(MainInternetFragmentModule module,
      Provider<SpeedtestDelegate> speedTestStateProvider,
      Provider<CardsDialogManagerDelegate> personalBestManagerProvider) {
    this.module = module;
    this.speedTestStateProvider = speedTestStateProvider;
    this.personalBestManagerProvider = personalBestManagerProvider;
  }

  public static PersonalBestViewFactory create(MainInternetFragmentModule module,
      Provider<SpeedtestDelegate> speedTestStateProvider,
      Provider<CardsDialogManagerDelegate> personalBestManagerProvider) {
    return new PersonalBestViewFactory(module, speedTestStateProvider, personalBestManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; a null result from the module
   * becomes a NullPointerException.
   */
  public static MainUserIntent providePersonalBest(MainInternetFragmentModule instance,
      SpeedtestDelegate speedTestState, CardsDialogManagerDelegate personalBestManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainUserIntent(speedTestState, personalBestManager));
  }

  @Override
  public MainUserIntent get() {
    // The speedtest delegate is resolved before the dialog manager delegate, following Java's
    // left-to-right argument order.
    return providePersonalBest(module, speedTestStateProvider.get(), personalBestManagerProvider.get());
  }
}
