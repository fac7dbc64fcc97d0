/*
 * Supplies a DDPushNotificationManager built by AppModule's providesDDPushNotificationManager from
 * a DowndetectorDisplayLayout. The layout provider is held from construction and asked for a value
 * only when get runs. The module's result is then checked for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDDPushNotificationManagerFactory implements Factory<DDPushNotificationManager> {
  private final AppModule module;

  private final Provider<DowndetectorDisplayLayout> downdetectorDisplayLayoutProvider;

  public AppModule_ProvidesDDPushNotificationManagerFactory(AppModule module,
      Provider<DowndetectorDisplayLayout> downdetectorDisplayLayoutProvider) {
    this.module = module;
    this.downdetectorDisplayLayoutProvider = downdetectorDisplayLayoutProvider;
  }

  /**
   * Each invocation makes a new module call with a freshly resolved layout value; this class keeps
   * no manager between calls.
   */
  @Override
  public DDPushNotificationManager get() {
    return providesDDPushNotificationManager(module, downdetectorDisplayLayoutProvider.get());
  }

  public static AppModule_ProvidesDDPushNotificationManagerFactory create(AppModule module,
      Provider<DowndetectorDisplayLayout> downdetectorDisplayLayoutProvider) {
    return new AppModule_ProvidesDDPushNotificationManagerFactory(module, downdetectorDisplayLayoutProvider);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static DDPushNotificationManager providesDDPushNotificationManager(AppModule instance,
      DowndetectorDisplayLayout downdetectorDisplayLayout) {
    return Preconditions.checkNotNullFromProvides(instance.providesDDPushNotificationManager(downdetectorDisplayLayout));
  }
}
