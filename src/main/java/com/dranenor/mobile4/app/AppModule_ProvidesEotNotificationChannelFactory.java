/*
 * Supplies an EotNotificationChannel by passing a Context from its provider to
 * AppModule.providesEotNotificationChannel on every get, rejecting a null return with
 * NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.main.notifications.EotNotificationChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesEotNotificationChannelFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvidesEotNotificationChannelFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesEotNotificationChannelFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvidesEotNotificationChannelFactory(module, contextProvider);
  }

  public static EotNotificationChannel providesEotNotificationChannel(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesEotNotificationChannel(context));
  }

  @Override
  public EotNotificationChannel get() {
    // Each call asks contextProvider again and calls the module again, so this class never hands
    // back a channel it made earlier.
    return providesEotNotificationChannel(module, (Context) contextProvider.get());
  }
}
