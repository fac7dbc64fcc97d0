/*
 * Produces a DDPushNotificationChannel from a Context via AppModule's
 * providesDDPushNotificationChannel; only the module and the context provider are stored.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.fcm.DDPushNotificationChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDDPushNotificationChannelFactory implements Factory<DDPushNotificationChannel> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesDDPushNotificationChannelFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the context and calls the module on every invocation. Repeated calls may therefore
   * yield different channel objects unless the module itself reuses one.
   */
  @Override
  public DDPushNotificationChannel get() {
    return providesDDPushNotificationChannel(module, contextProvider.get());
  }

  public static AppModule_ProvidesDDPushNotificationChannelFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesDDPushNotificationChannelFactory(module, contextProvider);
  }

  /**
   * Returns the module's value after checkNotNullFromProvides, which throws NullPointerException
   * on null.
   */
  public static DDPushNotificationChannel providesDDPushNotificationChannel(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDDPushNotificationChannel(context));
  }
}
