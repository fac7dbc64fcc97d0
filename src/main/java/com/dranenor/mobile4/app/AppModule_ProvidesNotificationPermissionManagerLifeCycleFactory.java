/*
 * Derives a NotificationPermissionManagerLifeCycle from a NotificationPermissionManagerImpl
 * through AppModule. get() pulls the implementation from its provider, and the static helper turns
 * a null module result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerImpl;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNotificationPermissionManagerLifeCycleFactory
    implements Factory {
  private final AppModule module;

  /**
   * Takes the same implementation type as the NotificationPermissionManager factory. If this
   * provider is scoped, the lifecycle view and the manager view wrap one object; otherwise each
   * get() may see a different instance.
   */
  private final Provider notificationPermissionManagerImplProvider;

  public AppModule_ProvidesNotificationPermissionManagerLifeCycleFactory(AppModule module,
      Provider notificationPermissionManagerImplProvider) {
    this.module = module;
    this.notificationPermissionManagerImplProvider = notificationPermissionManagerImplProvider;
  }

  public static AppModule_ProvidesNotificationPermissionManagerLifeCycleFactory create(
      AppModule module, Provider notificationPermissionManagerImplProvider) {
    return new AppModule_ProvidesNotificationPermissionManagerLifeCycleFactory(module, notificationPermissionManagerImplProvider);
  }

  public static NotificationPermissionManagerLifeCycle providesNotificationPermissionManagerLifeCycle(
      AppModule instance, NotificationPermissionManagerImpl notificationPermissionManagerImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationPermissionManagerLifeCycle(notificationPermissionManagerImpl));
  }

  @Override
  public NotificationPermissionManagerLifeCycle get() {
    // The implementation is requested again on every call.
    return providesNotificationPermissionManagerLifeCycle(module, (NotificationPermissionManagerImpl) notificationPermissionManagerImplProvider.get());
  }
}
