/*
 * Supplies a UserTestOptionsDataSource, which AppModule.providesUserTestOptionsDataSource builds
 * from a ConnectivityChangeCoordinator. The coordinator is fetched from its provider inside get,
 * after construction, and the module method runs once per get. A null return from the module
 * becomes a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserTestOptionsDataSourceFactory implements Factory<UserTestOptionsDataSource> {
  private final AppModule module;

  /**
   * Held as a provider so that creating this factory does not build the coordinator.
   */
  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  public AppModule_ProvidesUserTestOptionsDataSourceFactory(AppModule module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public UserTestOptionsDataSource get() {
    return providesUserTestOptionsDataSource(module, connectivityChangeCoordinatorProvider.get());
  }

  public static AppModule_ProvidesUserTestOptionsDataSourceFactory create(AppModule module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new AppModule_ProvidesUserTestOptionsDataSourceFactory(module, connectivityChangeCoordinatorProvider);
  }

  public static UserTestOptionsDataSource providesUserTestOptionsDataSource(AppModule instance,
      ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    // Its result type is the input that AppModule_ProvidesUserTestOptionsProviderFactory takes to
    // build a ConnectionTestOptions.Provider; the same null check as get applies.
    return Preconditions.checkNotNullFromProvides(instance.providesUserTestOptionsDataSource(connectivityChangeCoordinator));
  }
}
