package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.notifications.NotificationsProvider;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;

/**
 * Produces the NotificationsProvider from a DisplayLayout through
 * AppModule.provideNotificationsProvider. The field presenterProvider yields that DisplayLayout.
 * Nothing is cached, so each get() resolves the provider again.
 */
public final class NotificationsFactory implements dagger.internal.Factory<NotificationsProvider> {
  private final AppModule module;

  private final dagger.internal.Provider<DisplayLayout> presenterProvider;

  private NotificationsFactory(AppModule module,
      dagger.internal.Provider<DisplayLayout> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationsProvider get() {
    return provideMainNotifications(module, presenterProvider.get());
  }

  public static NotificationsFactory create(AppModule module,
      dagger.internal.Provider<DisplayLayout> presenterProvider) {
    return new NotificationsFactory(module, presenterProvider);
  }

  public static NotificationsProvider provideMainNotifications(AppModule module,
      DisplayLayout presenter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotificationsProvider(presenter));
  }
}
