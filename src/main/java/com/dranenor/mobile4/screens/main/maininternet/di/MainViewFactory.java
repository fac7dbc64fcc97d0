/*
 * Adapts MainInternetFragmentModule.provideMainInteractor to Dagger's Factory interface. An
 * instance from create() holds the module and six providers, and get() resolves each provider and
 * passes the results to the module. Callers that already hold the six dependencies can call the
 * static provideMainView directly; both routes reject a null result.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter;
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter;
import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout;
import com.dranenor.commoncardsframework.mainview.MainInteractor;
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Not cached. Each get() builds a new MainInteractor unless a caller wraps this factory in DoubleCheck.
 */
public final class MainViewFactory implements Factory<MainInteractor> {
  private final MainInternetFragmentModule module;

  /**
   * Each provider field is resolved on every get(), so their own scoping decides whether a new
   * interactor receives shared or fresh dependencies.
   */
  private final Provider<CardsManager> cardsManagerProvider;

  private final Provider<SpeedtestManager> speedTestControllerProvider;

  private final Provider<AdsFreeAdapter> adsFreeListenerProvider;

  private final Provider<UserPrefsAdapter> adapterItemsProvider;

  private final Provider<CardsDisplayLayout> mainViewStateProvider;

  private final Provider<CardsDialogManager> personalBestStoreProvider;

  /**
   * create() is the only way to construct this class. No argument is checked for null here, so a
   * null provider surfaces as a NullPointerException only when get() runs.
   */
  private MainViewFactory(MainInternetFragmentModule module,
      Provider<CardsManager> cardsManagerProvider,
      Provider<SpeedtestManager> speedTestControllerProvider,
      Provider<AdsFreeAdapter> adsFreeListenerProvider,
      Provider<UserPrefsAdapter> adapterItemsProvider,
      Provider<CardsDisplayLayout> mainViewStateProvider,
      Provider<CardsDialogManager> personalBestStoreProvider) {
    this.module = module;
    this.cardsManagerProvider = cardsManagerProvider;
    this.speedTestControllerProvider = speedTestControllerProvider;
    this.adsFreeListenerProvider = adsFreeListenerProvider;
    this.adapterItemsProvider = adapterItemsProvider;
    this.mainViewStateProvider = mainViewStateProvider;
    this.personalBestStoreProvider = personalBestStoreProvider;
  }

  public static MainViewFactory create(MainInternetFragmentModule module,
      Provider<CardsManager> cardsManagerProvider,
      Provider<SpeedtestManager> speedTestControllerProvider,
      Provider<AdsFreeAdapter> adsFreeListenerProvider,
      Provider<UserPrefsAdapter> adapterItemsProvider,
      Provider<CardsDisplayLayout> mainViewStateProvider,
      Provider<CardsDialogManager> personalBestStoreProvider) {
    return new MainViewFactory(module, cardsManagerProvider, speedTestControllerProvider, adsFreeListenerProvider, adapterItemsProvider, mainViewStateProvider, personalBestStoreProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so null never enters the graph as a
   * MainInteractor.
   */
  public static MainInteractor provideMainView(MainInternetFragmentModule instance, CardsManager cardsManager,
      SpeedtestManager speedTestController, AdsFreeAdapter adsFreeListener,
      UserPrefsAdapter adapterItems, CardsDisplayLayout mainViewState,
      CardsDialogManager personalBestStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainInteractor(cardsManager, speedTestController, adsFreeListener, adapterItems, mainViewState, personalBestStore));
  }

  @Override
  public MainInteractor get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order
    // before the module method runs: cards manager, speedtest, ads-free, user prefs, display
    // layout, dialog manager. An exception from one stops the later ones.
    return provideMainView(module, cardsManagerProvider.get(), speedTestControllerProvider.get(), adsFreeListenerProvider.get(), adapterItemsProvider.get(), mainViewStateProvider.get(), personalBestStoreProvider.get());
  }
}
