/*
 * Builds ForegroundServiceManagerImpl objects for Dagger by calling
 * AppModule.providesForegroundServiceManagerImpl with a Context. get reads the Context provider
 * and passes its value to the static method, which wraps the module call in the not-null check.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesForegroundServiceManagerImplFactory implements Factory<ForegroundServiceManagerImpl> {
  private final AppModule module;

  /**
   * Source of the Context; it is read on each get call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesForegroundServiceManagerImplFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesForegroundServiceManagerImplFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesForegroundServiceManagerImplFactory(module, contextProvider);
  }

  /**
   * Lets callers holding a Context reach the module directly while still rejecting a null result.
   */
  public static ForegroundServiceManagerImpl providesForegroundServiceManagerImpl(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesForegroundServiceManagerImpl(context));
  }

  @Override
  public ForegroundServiceManagerImpl get() {
    return providesForegroundServiceManagerImpl(module, contextProvider.get());
  }
}
