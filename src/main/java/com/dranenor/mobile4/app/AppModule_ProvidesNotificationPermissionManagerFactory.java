/*
 * Publishes a NotificationPermissionManagerImpl under the NotificationPermissionManager type.
 * get() takes the implementation from its provider and lets AppModule return it as the interface.
 * It fails with NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNotificationPermissionManagerFactory
    implements Factory {
  private final AppModule module;

  /**
   * The LifeCycle factory also asks for this implementation type. Whether both factories receive
   * one shared instance depends on the scope of the provider wired in here.
   */
  private final Provider notificationPermissionManagerImplProvider;

  public AppModule_ProvidesNotificationPermissionManagerFactory(AppModule module,
      Provider notificationPermissionManagerImplProvider) {
    this.module = module;
    this.notificationPermissionManagerImplProvider = notificationPermissionManagerImplProvider;
  }

  public static AppModule_ProvidesNotificationPermissionManagerFactory create(AppModule module,
      Provider notificationPermissionManagerImplProvider) {
    return new AppModule_ProvidesNotificationPermissionManagerFactory(module, notificationPermissionManagerImplProvider);
  }

  public static NotificationPermissionManager providesNotificationPermissionManager(
      AppModule instance, NotificationPermissionManagerImpl notificationPermissionManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationPermissionManager(notificationPermissionManagerImpl));
  }

  @Override
  public NotificationPermissionManager get() {
    return providesNotificationPermissionManager(module, (NotificationPermissionManagerImpl) notificationPermissionManagerImplProvider.get());
  }
}
