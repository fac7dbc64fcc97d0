/*
 * Creates a MainPresenter from a MainInteractor through MainInternetFragmentModule. get() resolves
 * the interactor from its provider, then calls the static provideMainPresenter. Nothing is cached,
 * so each get() resolves the interactor again and calls the module again. Whether the presenter
 * shares an interactor with other consumers depends on the Provider passed in.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.MainInteractor;
import com.dranenor.commoncardsframework.mainview.MainPresenter;

import dagger.internal.Provider;

public final class MainInternetFragmentModule_ProvideMainPresenterFactory implements dagger.internal.Factory {
  private final MainInternetFragmentModule module;

  private final Provider mainInteractorProvider;

  public MainInternetFragmentModule_ProvideMainPresenterFactory(MainInternetFragmentModule module,
      Provider mainInteractorProvider) {
    this.module = module;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public MainPresenter get() {
    // The interactor is resolved first, so any failure while building it surfaces before the
    // module is called.
    return provideMainPresenter(module, (MainInteractor) mainInteractorProvider.get());
  }

  public static MainInternetFragmentModule_ProvideMainPresenterFactory create(
      MainInternetFragmentModule module, Provider mainInteractorProvider) {
    return new MainInternetFragmentModule_ProvideMainPresenterFactory(module, mainInteractorProvider);
  }

  public static MainPresenter provideMainPresenter(MainInternetFragmentModule instance,
      MainInteractor mainInteractor) {
    // The module's result passes through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(mainInteractor));
  }
}
