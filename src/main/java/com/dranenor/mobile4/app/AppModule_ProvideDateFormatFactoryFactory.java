/*
 * Dagger factory for O2DateFormatFactory that takes a Context from contextProvider and passes it
 * to the module's provideDateFormatFactory, throwing through checkNotNullFromProvides if the
 * module gives null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.utils.O2DateFormatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideDateFormatFactoryFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvideDateFormatFactoryFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideDateFormatFactoryFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideDateFormatFactoryFactory(module, contextProvider);
  }

  public static O2DateFormatFactory provideDateFormatFactory(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatFactory(context));
  }

  @Override
  public O2DateFormatFactory get() {
    // The provider is untyped, so its value is cast to Context; a non-Context value would fail
    // here with ClassCastException.
    return provideDateFormatFactory(module, (Context) contextProvider.get());
  }
}
