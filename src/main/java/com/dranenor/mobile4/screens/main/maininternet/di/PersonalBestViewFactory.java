package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.MainViewBanner;
import com.dranenor.commoncardsframework.personalBest.PersonalBestManager;
import com.dranenor.commoncardsframework.speedtest.SpeedTestState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Not cached: each get() resolves both dependencies again and asks the module for a new banner.
 */
public final class PersonalBestViewFactory implements Factory<MainViewBanner> {
  private final MainInternetModule module;

  private final Provider<SpeedTestState> speedTestStateProvider;

  private final Provider<PersonalBestManager> personalBestManagerProvider;

  private PersonalBestViewFactory(MainInternetModule module,
      Provider<SpeedTestState> speedTestStateProvider,
      Provider<PersonalBestManager> personalBestManagerProvider) {
    this.module = module;
    this.speedTestStateProvider = speedTestStateProvider;
    this.personalBestManagerProvider = personalBestManagerProvider;
  }

  public static PersonalBestViewFactory create(MainInternetModule module,
      Provider<SpeedTestState> speedTestStateProvider,
      Provider<PersonalBestManager> personalBestManagerProvider) {
    return new PersonalBestViewFactory(module, speedTestStateProvider, personalBestManagerProvider);
  }

  public static MainViewBanner providePersonalBest(MainInternetModule instance,
      SpeedTestState speedTestState, PersonalBestManager personalBestManager) {
    // A null from mainViewBanner() throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mainViewBanner(speedTestState, personalBestManager));
  }

  @Override
  public MainViewBanner get() {
    // The speed test state is resolved before the manager. If it throws, the manager is not
    // resolved.
    return providePersonalBest(module, speedTestStateProvider.get(), personalBestManagerProvider.get());
  }
}
