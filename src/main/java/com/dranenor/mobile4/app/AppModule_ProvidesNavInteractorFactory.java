/*
 * Exposes an InteractorImpl as a NavInteractor. get() takes an InteractorImpl from implProvider
 * and lets AppModule return it under the NavInteractor type, and checkNotNullFromProvides rejects
 * a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.InteractorImpl;
import com.dranenor.mobile4.app.interactor.NavInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNavInteractorFactory
    implements Factory {
  private final AppModule module;

  private final Provider implProvider;

  public AppModule_ProvidesNavInteractorFactory(AppModule module, Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static AppModule_ProvidesNavInteractorFactory create(AppModule module,
      Provider implProvider) {
    return new AppModule_ProvidesNavInteractorFactory(module, implProvider);
  }

  /**
   * The static form builds a NavInteractor from an InteractorImpl already in hand, with no
   * provider lookup.
   */
  public static NavInteractor providesNavInteractor(AppModule instance, InteractorImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavInteractor(impl));
  }

  @Override
  public NavInteractor get() {
    return providesNavInteractor(module, (InteractorImpl) implProvider.get());
  }
}
