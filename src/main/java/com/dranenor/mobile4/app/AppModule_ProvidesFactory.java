/*
 * Supplies an Android Geocoder by passing a Context from its provider to the module method named
 * provides on each get, rejecting a null return with NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesFactory create(AppModule module, Provider contextProvider) {
    return new AppModule_ProvidesFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; it applies the same null check as get.
   */
  public static Geocoder provides(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provides(context));
  }

  @Override
  public Geocoder get() {
    return provides(module, (Context) contextProvider.get());
  }
}
