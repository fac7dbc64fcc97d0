/*
 * Adapts MainInternetFragmentModule.provideMainPresenter to Dagger's Factory interface, feeding it
 * the MainInteractor taken from mainViewProvider.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.mainview.MainInteractor;
import com.dranenor.commoncardsframework.mainview.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Not cached: each get() asks the module for a new controller. Unless mainViewProvider is cached,
 * each controller also gets its own MainInteractor.
 */
public final class MainViewPresenterFactory implements Factory<MainPresenter> {
  private final MainInternetFragmentModule module;

  private final Provider<MainInteractor> mainViewProvider;

  private MainViewPresenterFactory(MainInternetFragmentModule module, Provider<MainInteractor> mainViewProvider) {
    this.module = module;
    this.mainViewProvider = mainViewProvider;
  }

  public static MainViewPresenterFactory create(MainInternetFragmentModule module, Provider<MainInteractor> mainViewProvider) {
    return new MainViewPresenterFactory(module, mainViewProvider);
  }

  /**
   * Usable without a factory instance; throws NullPointerException if the module returns null.
   */
  public static MainPresenter providePresenter(MainInternetFragmentModule instance,
      MainInteractor mainView) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(mainView));
  }

  @Override
  public MainPresenter get() {
    // The interactor is resolved first, so any failure while building it prevents the module call.
    return providePresenter(module, mainViewProvider.get());
  }
}
