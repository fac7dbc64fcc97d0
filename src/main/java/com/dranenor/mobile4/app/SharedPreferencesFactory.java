/*
 * Exposes a SharedPreferences instance to injection by calling
 * AppModule.providesAppSharedPreferences with a Context resolved on every get.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Does no caching of its own. Each call asks the module again with a freshly resolved Context.
   */
  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Returns the module's preferences, or throws NullPointerException if the module returns null.
   */
  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppSharedPreferences(context));
  }
}
