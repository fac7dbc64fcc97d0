/*
 * Dagger factory for DDPushNotificationManager. get() resolves a DowndetectorDisplayLayout and
 * passes it to AppModule.providesDDPushNotificationManager through the static
 * provideMainNotifications. That static method can also be called directly with an instance
 * already in hand.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

/**
 * Produces the DDPushNotificationManager from a DisplayLayout through
 * AppModule.provideDDPushNotificationManager. The field presenterProvider yields that DisplayLayout.
 * Nothing is cached, so each get() resolves the provider again.
 */
public final class NotificationsFactory implements dagger.internal.Factory<DDPushNotificationManager> {
  private final AppModule module;

  private final dagger.internal.Provider<DowndetectorDisplayLayout> presenterProvider;

  private NotificationsFactory(AppModule module,
      dagger.internal.Provider<DowndetectorDisplayLayout> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DDPushNotificationManager get() {
    return provideMainNotifications(module, presenterProvider.get());
  }

  public static NotificationsFactory create(AppModule module,
      dagger.internal.Provider<DowndetectorDisplayLayout> presenterProvider) {
    return new NotificationsFactory(module, presenterProvider);
  }

  public static DDPushNotificationManager provideMainNotifications(AppModule module,
      DowndetectorDisplayLayout presenter) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so a
    // manager returned here is never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesDDPushNotificationManager(presenter));
  }
}
