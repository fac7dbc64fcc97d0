/*
 * Supplies a NotificationPermissionManagerLifeCycle by passing a NotificationPermissionManagerImpl
 * to AppModule.providesNotificationPermissionManagerLifeCycle. get resolves that input from its
 * provider on each call and hands it to the static proxy, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerImpl;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;

/**
 * Despite the class name, this builds NotificationPermissionManagerLifeCycle through
 * providesNotificationPermissionManagerLifeCycle from the NotificationPermissionManagerImpl type that
 * NotificationFactory produces.
 */
public final class NotificationChannelFactory implements dagger.internal.Factory<NotificationPermissionManagerLifeCycle> {
  private final AppModule module;

  /**
   * Provider of the concrete Impl class rather than an interface, so the bound provider must yield
   * that class or a subclass of it.
   */
  private final dagger.internal.Provider<NotificationPermissionManagerImpl> notificationProvider;

  private NotificationChannelFactory(AppModule module,
      dagger.internal.Provider<NotificationPermissionManagerImpl> notificationProvider) {
    this.module = module;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public NotificationPermissionManagerLifeCycle get() {
    return proxyNotificationChannel(module, this.notificationProvider.get());
  }

  public static NotificationChannelFactory create(AppModule module,
      dagger.internal.Provider<NotificationPermissionManagerImpl> notificationProvider) {
    return new NotificationChannelFactory(module, notificationProvider);
  }

  public static NotificationPermissionManagerLifeCycle proxyNotificationChannel(AppModule instance,
      NotificationPermissionManagerImpl notification) {
    // A null from the module raises a NullPointerException here rather than reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesNotificationPermissionManagerLifeCycle(notification));
  }
}
