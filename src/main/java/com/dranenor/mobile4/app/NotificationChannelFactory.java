package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.notifications.NotificationController;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionLifecycle;

/**
 * Despite the class name, this builds NotificationPermissionLifecycle through
 * provideNotificationPermissionLifecycle from the NotificationController type that
 * NotificationFactory produces.
 */
public final class NotificationChannelFactory implements dagger.internal.Factory<NotificationPermissionLifecycle> {
  private final AppModule module;

  private final dagger.internal.Provider<NotificationController> notificationProvider;

  private NotificationChannelFactory(AppModule module,
      dagger.internal.Provider<NotificationController> notificationProvider) {
    this.module = module;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public NotificationPermissionLifecycle get() {
    // Each get() asks the controller provider again before calling the module.
    return proxyNotificationChannel(module, this.notificationProvider.get());
  }

  public static NotificationChannelFactory create(AppModule module,
      dagger.internal.Provider<NotificationController> notificationProvider) {
    return new NotificationChannelFactory(module, notificationProvider);
  }

  public static NotificationPermissionLifecycle proxyNotificationChannel(AppModule instance,
      NotificationController notification) {
    // A null lifecycle throws NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionLifecycle(notification));
  }
}
