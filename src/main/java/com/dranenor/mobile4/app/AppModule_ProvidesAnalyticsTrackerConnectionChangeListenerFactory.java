/*
 * Supplies an AnalyticsTrackerConnectionChangeListener that AppModule builds from the
 * ConnectivityChangeCoordinator. get() resolves the coordinator from its provider and delegates to
 * the static provider method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.AnalyticsTrackerConnectionChangeListener;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAnalyticsTrackerConnectionChangeListenerFactory
    implements Factory {
  private final AppModule module;

  /**
   * Yields the ConnectivityChangeCoordinator. The cast in get() assumes the bound value has that
   * type and throws ClassCastException otherwise.
   */
  private final Provider connectivityChangeCoordinatorProvider;

  public AppModule_ProvidesAnalyticsTrackerConnectionChangeListenerFactory(
      AppModule module, Provider connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public AnalyticsTrackerConnectionChangeListener get() {
    // Every call repeats both the coordinator lookup and the module call, because this factory
    // itself keeps no listener instance.
    return providesAnalyticsTrackerConnectionChangeListener(
        module, (ConnectivityChangeCoordinator) connectivityChangeCoordinatorProvider.get());
  }

  /**
   * create() takes the same two arguments as the constructor and adds nothing else, so either one
   * can wire the factory.
   */
  public static AppModule_ProvidesAnalyticsTrackerConnectionChangeListenerFactory create(
      AppModule module, Provider connectivityChangeCoordinatorProvider) {
    return new AppModule_ProvidesAnalyticsTrackerConnectionChangeListenerFactory(
        module, connectivityChangeCoordinatorProvider);
  }

  /**
   * Static, so a listener can be built directly from a coordinator. The module result is passed
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AnalyticsTrackerConnectionChangeListener
      providesAnalyticsTrackerConnectionChangeListener(
          AppModule instance, ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAnalyticsTrackerConnectionChangeListener(connectivityChangeCoordinator));
  }
}
