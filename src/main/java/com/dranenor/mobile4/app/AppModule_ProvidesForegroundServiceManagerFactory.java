/*
 * Exposes the ForegroundServiceManager type through AppModule.providesForegroundServiceManager,
 * which receives a ForegroundServiceManagerImpl. get fetches the implementation from its provider
 * and passes it to the static method, and whatever the module returns is checked for null before
 * callers see it. The graph therefore needs a binding for ForegroundServiceManagerImpl before this
 * factory can produce anything.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.fgs.ForegroundServiceManager;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesForegroundServiceManagerFactory implements Factory<ForegroundServiceManager> {
  private final AppModule module;

  /**
   * Supplies the concrete ForegroundServiceManagerImpl; whether get receives the same instance
   * each time depends on how this provider is scoped.
   */
  private final Provider<ForegroundServiceManagerImpl> foregroundServiceManagerProvider;

  public AppModule_ProvidesForegroundServiceManagerFactory(AppModule module,
      Provider<ForegroundServiceManagerImpl> foregroundServiceManagerProvider) {
    this.module = module;
    this.foregroundServiceManagerProvider = foregroundServiceManagerProvider;
  }

  public static AppModule_ProvidesForegroundServiceManagerFactory create(AppModule module,
      Provider<ForegroundServiceManagerImpl> foregroundServiceManagerProvider) {
    return new AppModule_ProvidesForegroundServiceManagerFactory(module,
        foregroundServiceManagerProvider);
  }

  /**
   * Static path for callers that already hold an implementation, still rejecting a null module
   * result.
   */
  public static ForegroundServiceManager providesForegroundServiceManager(AppModule instance,
      ForegroundServiceManagerImpl foregroundServiceManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesForegroundServiceManager(foregroundServiceManagerImpl));
  }

  @Override
  public ForegroundServiceManager get() {
    return providesForegroundServiceManager(module, foregroundServiceManagerProvider.get());
  }
}
