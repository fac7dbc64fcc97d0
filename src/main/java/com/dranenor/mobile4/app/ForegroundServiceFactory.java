/*
 * Supplies a SpeedtestServiceController by passing the current Context to
 * AppModule.provideSpeedtestServiceController. get resolves the Context provider on each call and
 * routes through the static proxy, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.fgs.SpeedtestServiceController;

public final class ForegroundServiceFactory implements dagger.internal.Factory<SpeedtestServiceController> {
  private final AppModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private ForegroundServiceFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeedtestServiceController get() {
    // Nothing is stored between calls, so whether two gets share one controller depends on the
    // module and the Context provider, not on this class.
    return proxyForegroundService(module, this.contextProvider.get());
  }

  public static ForegroundServiceFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ForegroundServiceFactory(module, contextProvider);
  }

  public static SpeedtestServiceController proxyForegroundService(AppModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSpeedtestServiceController(context));
  }
}
