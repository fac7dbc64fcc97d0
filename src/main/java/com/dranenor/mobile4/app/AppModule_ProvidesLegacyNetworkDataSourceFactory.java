/*
 * Provides a LegacyNetworkDataSource from a Context and a ConnectivityChangeCoordinator, both
 * taken from providers at the moment get is called. The pair goes to
 * AppModule.providesLegacyNetworkDataSource, and a null result is rejected. The static method
 * offers the same construction to callers that already hold both dependencies, without a factory
 * instance.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLegacyNetworkDataSourceFactory
    implements Factory<LegacyNetworkDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the coordinator that becomes the second module argument; it is queried only inside
   * get.
   */
  private final Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider;

  public AppModule_ProvidesLegacyNetworkDataSourceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  @Override
  public LegacyNetworkDataSource get() {
    // The Context is resolved before the coordinator because Java evaluates arguments left to
    // right. A provider that throws stops the call before the module method runs.
    return providesLegacyNetworkDataSource(
        module, contextProvider.get(), connectivityChangeCoordinatorProvider.get());
  }

  public static AppModule_ProvidesLegacyNetworkDataSourceFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<ConnectivityChangeCoordinator> connectivityChangeCoordinatorProvider) {
    return new AppModule_ProvidesLegacyNetworkDataSourceFactory(
        module, contextProvider, connectivityChangeCoordinatorProvider);
  }

  /**
   * Proxies {@link AppModule#providesLegacyNetworkDataSource(Context, ConnectivityChangeCoordinator)}.
   */
  public static LegacyNetworkDataSource providesLegacyNetworkDataSource(
      AppModule instance,
      Context context,
      ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesLegacyNetworkDataSource(context, connectivityChangeCoordinator));
  }
}
