package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.interactor.PermissionsInteractor;
import com.dranenor.mobile4.views.permission.PermissionsPresenter;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Provides the PermissionsPresenter, whose only input is the PermissionsInteractor.
 */
public final class AppModule_ProvidesPermissionsPresenterFactory implements c {
  private final AppModule module;

  private final f permissionsInteractorProvider;

  public AppModule_ProvidesPermissionsPresenterFactory(AppModule module,
      f permissionsInteractorProvider) {
    this.module = module;
    this.permissionsInteractorProvider = permissionsInteractorProvider;
  }

  public static AppModule_ProvidesPermissionsPresenterFactory create(AppModule module,
      f permissionsInteractorProvider) {
    return new AppModule_ProvidesPermissionsPresenterFactory(module, permissionsInteractorProvider);
  }

  /**
   * Static entry for callers that already hold an interactor. It skips the provider and needs only
   * a non-null module.
   */
  public static PermissionsPresenter providesPermissionsPresenter(AppModule module,
      PermissionsInteractor permissionsInteractor) {
    return (PermissionsPresenter) e.e(module.providesPermissionsPresenter(permissionsInteractor));
  }

  @Override
  public PermissionsPresenter get() {
    // The provider's value is cast to PermissionsInteractor. A provider of another type fails here
    // with ClassCastException.
    return providesPermissionsPresenter(module, (PermissionsInteractor) permissionsInteractorProvider.get());
  }
}
