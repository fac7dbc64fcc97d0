/*
 * Supplies a plain String binding that AppModule derives from an application Context; get()
 * fetches the context and passes it through the static providesAndroidId.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAndroidIdFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesAndroidIdFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesAndroidId(module, (Context) contextProvider.get());
  }

  public static AppModule_ProvidesAndroidIdFactory create(AppModule module, Provider contextProvider) {
    return new AppModule_ProvidesAndroidIdFactory(module, contextProvider);
  }

  public static String providesAndroidId(AppModule instance, Context context) {
    // A null String from the module causes NullPointerException here, so injected consumers never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidId(context));
  }
}
