/*
 * Exposes a MainView.Interactor by resolving an InteractorImpl from its provider and passing it to
 * AppModule.providesMainViewInteractor. Code injected with the interface type therefore gets
 * whatever object the module returns for that InteractorImpl.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.InteractorImpl;
import com.dranenor.mobile4.screens.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesMainViewInteractorFactory
    implements Factory<MainView.Interactor> {
  private final AppModule module;

  /**
   * Supplies the InteractorImpl that becomes the module's only argument.
   */
  private final Provider<InteractorImpl> implProvider;

  public AppModule_ProvidesMainViewInteractorFactory(
      AppModule module, Provider<InteractorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MainView.Interactor get() {
    // Resolves a fresh InteractorImpl from the provider on each call before the module method
    // runs.
    return providesMainViewInteractor(module, implProvider.get());
  }

  public static AppModule_ProvidesMainViewInteractorFactory create(
      AppModule module, Provider<InteractorImpl> implProvider) {
    return new AppModule_ProvidesMainViewInteractorFactory(module, implProvider);
  }

  /**
   * Proxies {@link AppModule#providesMainViewInteractor(InteractorImpl)}.
   */
  public static MainView.Interactor providesMainViewInteractor(
      AppModule instance, InteractorImpl impl) {
    // Throws a NullPointerException if the module returns null for the interactor.
    return Preconditions.checkNotNullFromProvides(instance.providesMainViewInteractor(impl));
  }
}
