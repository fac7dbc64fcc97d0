/*
 * Supplies a PermissionsPresenter by passing a PermissionsInteractor from a Provider to
 * AppModule.providesPermissionsPresenter. This completes the chain from policy and request
 * managers to interactor to presenter.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.views.permission.PermissionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionsPresenterFactory implements Factory {
  private final AppModule module;

  private final Provider permissionsInteractorProvider;

  public AppModule_ProvidesPermissionsPresenterFactory(AppModule module,
      Provider permissionsInteractorProvider) {
    this.module = module;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
  }

  public static AppModule_ProvidesPermissionsPresenterFactory create(AppModule module,
      Provider permissionsInteractorProvider) {
    return new AppModule_ProvidesPermissionsPresenterFactory(module, permissionsInteractorProvider);
  }

  public static PermissionsPresenter providesPermissionsPresenter(AppModule module,
      PermissionsInteractor permissionsInteractor) {
    return Preconditions.checkNotNullFromProvides(module.providesPermissionsPresenter(permissionsInteractor));
  }

  @Override
  public PermissionsPresenter get() {
    // Each call first asks the provider for an interactor, which may itself build policy and
    // request managers, and only then creates the presenter; nothing is cached here.
    return providesPermissionsPresenter(module, (PermissionsInteractor) permissionsInteractorProvider.get());
  }
}
