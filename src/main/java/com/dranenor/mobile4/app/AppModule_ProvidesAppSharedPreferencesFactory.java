/*
 * Turns an Android Context into the app's SharedPreferences: get asks the context provider for a
 * Context and passes it to the module's providesAppSharedPreferences, null-checking what comes
 * back.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAppSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  // Source of the Context handed to the module; it is read only inside get.
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAppSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched anew on each call and nothing is cached here.
    return providesAppSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvidesAppSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesAppSharedPreferences(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns no SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.providesAppSharedPreferences(context));
  }
}
