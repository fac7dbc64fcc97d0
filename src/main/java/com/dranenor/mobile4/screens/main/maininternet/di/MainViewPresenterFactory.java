package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.MainView;
import com.dranenor.commoncardsframework.mainview.MainViewController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Not cached: each get() asks the module for a new controller. Unless mainViewProvider is cached,
 * each controller also gets its own MainView.
 */
public final class MainViewPresenterFactory implements Factory<MainViewController> {
  private final MainInternetModule module;

  private final Provider<MainView> mainViewProvider;

  private MainViewPresenterFactory(MainInternetModule module, Provider<MainView> mainViewProvider) {
    this.module = module;
    this.mainViewProvider = mainViewProvider;
  }

  public static MainViewPresenterFactory create(MainInternetModule module, Provider<MainView> mainViewProvider) {
    return new MainViewPresenterFactory(module, mainViewProvider);
  }

  public static MainViewController providePresenter(MainInternetModule instance,
      MainView mainView) {
    // A null from mainViewPresenter() throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mainViewPresenter(mainView));
  }

  @Override
  public MainViewController get() {
    return providePresenter(module, mainViewProvider.get());
  }
}
