/*
 * Supplies a HuaweiFusedClientProvider by handing a Context to
 * LocationModule.providesFusedClientProvider. Each get() fetches the Context from its Provider and
 * calls the static method, which null-checks the module's result; nothing is stored between calls.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.location.huawei.HuaweiFusedClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationModule_ProvidesFusedClientProviderFactory implements Factory<HuaweiFusedClientProvider> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvidesFusedClientProviderFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context Provider is queried on every call before the module runs.
   */
  @Override
  public HuaweiFusedClientProvider get() {
    return providesFusedClientProvider(module, contextProvider.get());
  }

  public static LocationModule_ProvidesFusedClientProviderFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvidesFusedClientProviderFactory(module, contextProvider);
  }

  /**
   * Static path for callers holding a Context. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static HuaweiFusedClientProvider providesFusedClientProvider(LocationModule instance,
      Context context) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFusedClientProvider(context));
  }
}
