/*
 * Dagger members injector that assigns five dependencies to a NetworkConnectJobService's
 * package-private fields. create stores the providers, and injectMembers hands each to a static
 * inject method. These methods can also be called on their own to set a single field. The provider
 * field and parameter names differ from the service fields they fill, so follow the inject methods
 * to see which field each provider reaches.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NetworkConnectJobServiceMembersInjector implements MembersInjector<NetworkConnectJobService> {
  private final Provider<AppInitializationManager> appComponentProvider;
  private final Provider<BGReportManager> bgSettingsProvider;
  private final Provider<ReportQueueProcessor> reportBuilderProvider;
  private final Provider<EngineState> sdkControllerProvider;
  private final Provider<ConfigurationProvider.ConfigRefetchSentinel> sdkSettingsProvider;

  private NetworkConnectJobServiceMembersInjector(
      Provider<AppInitializationManager> appComponentProvider,
      Provider<ConfigurationProvider.ConfigRefetchSentinel> sdkSettingsProvider,
      Provider<EngineState> sdkControllerProvider,
      Provider<ReportQueueProcessor> reportBuilderProvider,
      Provider<BGReportManager> bgSettingsProvider) {
    this.appComponentProvider = appComponentProvider;
    this.sdkSettingsProvider = sdkSettingsProvider;
    this.sdkControllerProvider = sdkControllerProvider;
    this.reportBuilderProvider = reportBuilderProvider;
    this.bgSettingsProvider = bgSettingsProvider;
  }

  /**
   * Parameter order differs from the field declaration order: initialization manager, refetch
   * sentinel, EngineState, report queue processor, then BGReportManager.
   */
  public static MembersInjector<NetworkConnectJobService> create(
      Provider<AppInitializationManager> appComponentProvider,
      Provider<ConfigurationProvider.ConfigRefetchSentinel> sdkSettingsProvider,
      Provider<EngineState> sdkControllerProvider,
      Provider<ReportQueueProcessor> reportBuilderProvider,
      Provider<BGReportManager> bgSettingsProvider) {
    return new NetworkConnectJobServiceMembersInjector(
        appComponentProvider,
        sdkSettingsProvider,
        sdkControllerProvider,
        reportBuilderProvider,
        bgSettingsProvider);
  }

  @Override
  public void injectMembers(NetworkConnectJobService instance) {
    // Only the initialization manager is resolved here, once per injection; the other four fields
    // receive the providers themselves, so the service calls get on each use.
    injectAppComponent(instance, appComponentProvider.get());
    injectSdkSettings(instance, sdkSettingsProvider);
    injectSdkController(instance, sdkControllerProvider);
    injectReportBuilder(instance, reportBuilderProvider);
    injectBgSettings(instance, bgSettingsProvider);
  }

  public static void injectAppComponent(
      NetworkConnectJobService instance, AppInitializationManager appComponent) {
    instance.mAppInitializationManager = appComponent;
  }

  /**
   * Fills mConfigRefetchSentinelProvider, used to report the service's active state.
   */
  public static void injectSdkSettings(
      NetworkConnectJobService instance, javax.inject.Provider<ConfigurationProvider.ConfigRefetchSentinel> sdkSettings) {
    instance.mConfigRefetchSentinelProvider = sdkSettings;
  }

  /**
   * Fills mConfigurationManagerProvider, which the service uses to request configuration from
   * EngineState.
   */
  public static void injectSdkController(
      NetworkConnectJobService instance, javax.inject.Provider<EngineState> sdkController) {
    instance.mConfigurationManagerProvider = sdkController;
  }

  public static void injectReportBuilder(
      NetworkConnectJobService instance, javax.inject.Provider<ReportQueueProcessor> reportBuilder) {
    instance.mReportQueueProcessorProvider = reportBuilder;
  }

  /**
   * Fills mBGReportManagerProvider, whose config decides which report types the service requests.
   */
  public static void injectBgSettings(
      NetworkConnectJobService instance, javax.inject.Provider<BGReportManager> bgSettings) {
    instance.mBGReportManagerProvider = bgSettings;
  }
}
