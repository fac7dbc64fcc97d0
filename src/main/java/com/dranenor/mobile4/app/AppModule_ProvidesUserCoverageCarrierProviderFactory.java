/*
 * Builds a UserCoverageCarrierProvider from three dependencies: an Android Context, a
 * PermissionsChecker and a ConfigurationHandler. get resolves all three from their providers and
 * passes them, in that order, to AppModule.providesUserCoverageCarrierProvider, then rejects a
 * null result. The providers stay unresolved from construction until get, and no result is cached
 * between calls.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserCoverageCarrierProviderFactory implements Factory<UserCoverageCarrierProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<ConfigurationHandler> configurationHandlerProvider;

  public AppModule_ProvidesUserCoverageCarrierProviderFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.configurationHandlerProvider = configurationHandlerProvider;
  }

  @Override
  public UserCoverageCarrierProvider get() {
    // Java evaluates these arguments left to right, so the Context is resolved before the checker
    // and the configuration handler. If one provider throws, the later ones are never asked.
    return providesUserCoverageCarrierProvider(module, contextProvider.get(), permissionsCheckerProvider.get(), configurationHandlerProvider.get());
  }

  public static AppModule_ProvidesUserCoverageCarrierProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<ConfigurationHandler> configurationHandlerProvider) {
    return new AppModule_ProvidesUserCoverageCarrierProviderFactory(module, contextProvider, permissionsCheckerProvider, configurationHandlerProvider);
  }

  public static UserCoverageCarrierProvider providesUserCoverageCarrierProvider(AppModule instance,
      Context context, PermissionsChecker permissionsChecker,
      ConfigurationHandler configurationHandler) {
    // Static entry point for callers that already hold resolved instances; it applies the same
    // non-null rule as get.
    return Preconditions.checkNotNullFromProvides(instance.providesUserCoverageCarrierProvider(context, permissionsChecker, configurationHandler));
  }
}
