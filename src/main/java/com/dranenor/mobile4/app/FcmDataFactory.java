/*
 * Turns a Context into FcmData by delegating to AppModule.provideFcmData and rejecting a null
 * result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.fcm.FcmData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FcmDataFactory implements Factory<FcmData> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private FcmDataFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched from its provider on every call, and the module method runs again each
   * time.
   */
  @Override
  public FcmData get() {
    return provideFcmData(module, contextProvider.get());
  }

  public static FcmDataFactory create(AppModule module, Provider<Context> contextProvider) {
    return new FcmDataFactory(module, contextProvider);
  }

  /**
   * Static, so it can be called without a factory instance. A null from the module becomes
   * NullPointerException.
   */
  public static FcmData provideFcmData(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmData(context));
  }
}
