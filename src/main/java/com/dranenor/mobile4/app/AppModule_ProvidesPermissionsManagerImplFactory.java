package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the PermissionsManagerImpl from a Context. The manager and checker factories both take
 * the type produced here.
 */
public final class AppModule_ProvidesPermissionsManagerImplFactory implements c {
  private final AppModule module;

  private final f contextProvider;

  public AppModule_ProvidesPermissionsManagerImplFactory(AppModule module, f contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesPermissionsManagerImplFactory create(AppModule module,
      f contextProvider) {
    return new AppModule_ProvidesPermissionsManagerImplFactory(module, contextProvider);
  }

  public static PermissionsManagerImpl providesPermissionsManagerImpl(AppModule module,
      Context context) {
    return (PermissionsManagerImpl) e.e(module.providesPermissionsManagerImpl(context));
  }

  @Override
  public PermissionsManagerImpl get() {
    // A null module or provider surfaces as NullPointerException on this call, since the
    // constructor keeps both unchecked.
    return providesPermissionsManagerImpl(module, (Context) contextProvider.get());
  }
}
