/*
 * Produces an AppVersionManager from a Context supplied by a provider, routing get through the
 * static providesAppVersionManager so the module's result is null-checked before use.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.AppVersionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppVersionManagerFactory implements Factory<AppVersionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAppVersionManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionManager get() {
    // Each call fetches a Context and asks the module for a new result; this class stores neither.
    return providesAppVersionManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesAppVersionManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppVersionManagerFactory(module, contextProvider);
  }

  public static AppVersionManager providesAppVersionManager(AppModule instance,
      Context context) {
    // A null AppVersionManager from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersionManager(context));
  }
}
