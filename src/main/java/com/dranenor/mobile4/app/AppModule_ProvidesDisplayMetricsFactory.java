/*
 * Supplies Android DisplayMetrics by reading a Context from its provider on each get and passing
 * it to AppModule.providesDisplayMetrics, rejecting a null result with NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDisplayMetricsFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesDisplayMetricsFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesDisplayMetricsFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvidesDisplayMetricsFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context; it applies the same null check as get.
   */
  public static DisplayMetrics providesDisplayMetrics(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisplayMetrics(context));
  }

  @Override
  public DisplayMetrics get() {
    // The Context is requested again on each call rather than stored.
    return providesDisplayMetrics(module, (Context) contextProvider.get());
  }
}
