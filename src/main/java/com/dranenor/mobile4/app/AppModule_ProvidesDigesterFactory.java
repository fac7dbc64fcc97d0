/*
 * Supplies a Digester by taking a Salter from its provider on every get call and passing it to
 * AppModule.providesDigester, rejecting a null result with NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.Salter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDigesterFactory implements Factory {
  private final AppModule module;

  private final Provider salterProvider;

  public AppModule_ProvidesDigesterFactory(AppModule module, Provider salterProvider) {
    this.module = module;
    this.salterProvider = salterProvider;
  }

  public static AppModule_ProvidesDigesterFactory create(AppModule module,
      Provider salterProvider) {
    return new AppModule_ProvidesDigesterFactory(module, salterProvider);
  }

  public static Digester providesDigester(AppModule instance, Salter salter) {
    return Preconditions.checkNotNullFromProvides(instance.providesDigester(salter));
  }

  @Override
  public Digester get() {
    // A Salter is requested on every call, and whether it is shared depends on how salterProvider
    // is bound.
    return providesDigester(module, (Salter) salterProvider.get());
  }
}
