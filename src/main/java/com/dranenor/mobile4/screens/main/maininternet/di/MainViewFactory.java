package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.adapters.AdapterItems;
import com.dranenor.commoncardsframework.adapters.AdsFreeListener;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.mainview.MainView;
import com.dranenor.commoncardsframework.mainview.MainViewState2;
import com.dranenor.commoncardsframework.personalBest.PersonalBestStore;
import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Not cached. Each get() builds a new MainView unless a caller wraps this factory in DoubleCheck.
 */
public final class MainViewFactory implements Factory<MainView> {
  private final MainInternetModule module;

  private final Provider<CardsManager> cardsManagerProvider;

  private final Provider<SpeedTestController> speedTestControllerProvider;

  private final Provider<AdsFreeListener> adsFreeListenerProvider;

  private final Provider<AdapterItems> adapterItemsProvider;

  private final Provider<MainViewState2> mainViewStateProvider;

  private final Provider<PersonalBestStore> personalBestStoreProvider;

  private MainViewFactory(MainInternetModule module,
      Provider<CardsManager> cardsManagerProvider,
      Provider<SpeedTestController> speedTestControllerProvider,
      Provider<AdsFreeListener> adsFreeListenerProvider,
      Provider<AdapterItems> adapterItemsProvider,
      Provider<MainViewState2> mainViewStateProvider,
      Provider<PersonalBestStore> personalBestStoreProvider) {
    this.module = module;
    this.cardsManagerProvider = cardsManagerProvider;
    this.speedTestControllerProvider = speedTestControllerProvider;
    this.adsFreeListenerProvider = adsFreeListenerProvider;
    this.adapterItemsProvider = adapterItemsProvider;
    this.mainViewStateProvider = mainViewStateProvider;
    this.personalBestStoreProvider = personalBestStoreProvider;
  }

  public static MainViewFactory create(MainInternetModule module,
      Provider<CardsManager> cardsManagerProvider,
      Provider<SpeedTestController> speedTestControllerProvider,
      Provider<AdsFreeListener> adsFreeListenerProvider,
      Provider<AdapterItems> adapterItemsProvider,
      Provider<MainViewState2> mainViewStateProvider,
      Provider<PersonalBestStore> personalBestStoreProvider) {
    return new MainViewFactory(module, cardsManagerProvider, speedTestControllerProvider, adsFreeListenerProvider, adapterItemsProvider, mainViewStateProvider, personalBestStoreProvider);
  }

  /**
   * Static, so a caller that already holds the values can skip the providers. A null from
   * mainView() throws NullPointerException instead of reaching the caller.
   */
  public static MainView provideMainView(MainInternetModule instance, CardsManager cardsManager,
      SpeedTestController speedTestController, AdsFreeListener adsFreeListener,
      AdapterItems adapterItems, MainViewState2 mainViewState,
      PersonalBestStore personalBestStore) {
    return Preconditions.checkNotNullFromProvides(instance.mainView(cardsManager, speedTestController, adsFreeListener, adapterItems, mainViewState, personalBestStore));
  }

  @Override
  public MainView get() {
    // All six providers are resolved on every call, in argument order. If one throws, the later
    // ones are not resolved and mainView() is never called.
    return provideMainView(module, cardsManagerProvider.get(), speedTestControllerProvider.get(), adsFreeListenerProvider.get(), adapterItemsProvider.get(), mainViewStateProvider.get(), personalBestStoreProvider.get());
  }
}
