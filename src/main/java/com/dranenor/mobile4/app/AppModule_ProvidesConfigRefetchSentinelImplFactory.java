/*
 * Builds the concrete ConfigRefetchSentinelImpl from a ConnectivityChangeCoordinator and an
 * AppVisibilityDetector, both taken from providers when get() runs. The object it returns is the
 * same type that the ConfigRefetchSentinel factory takes as its input. Like the other factories
 * here, it passes the module's result through a null check before returning it.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConfigRefetchSentinelImplFactory implements Factory<ConfigRefetchSentinelImpl> {
  private final AppModule module;

  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  private final Provider<AppVisibilityDetector> appVisibilityDetectorProvider;

  public AppModule_ProvidesConfigRefetchSentinelImplFactory(AppModule module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<AppVisibilityDetector> appVisibilityDetectorProvider) {
    this.module = module;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
    this.appVisibilityDetectorProvider = appVisibilityDetectorProvider;
  }

  @Override
  public ConfigRefetchSentinelImpl get() {
    // The coordinator is resolved before the visibility detector. Each get() asks both providers
    // again, so the sentinel shares instances only if those providers return shared ones.
    return providesConfigRefetchSentinelImpl(module, connectivityChangeCoordinatorProvider.get(), appVisibilityDetectorProvider.get());
  }

  public static AppModule_ProvidesConfigRefetchSentinelImplFactory create(AppModule module,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider,
      Provider<AppVisibilityDetector> appVisibilityDetectorProvider) {
    return new AppModule_ProvidesConfigRefetchSentinelImplFactory(module, connectivityChangeCoordinatorProvider, appVisibilityDetectorProvider);
  }

  public static ConfigRefetchSentinelImpl providesConfigRefetchSentinelImpl(AppModule module,
      ConnectivityChangeCoordinator connectivityChangeCoordinator,
      AppVisibilityDetector appVisibilityDetector) {
    // If the module returns null, this raises a NullPointerException right away instead of letting
    // the null surface later in a consumer.
    return Preconditions.checkNotNullFromProvides(module.providesConfigRefetchSentinelImpl(connectivityChangeCoordinator, appVisibilityDetector));
  }
}
