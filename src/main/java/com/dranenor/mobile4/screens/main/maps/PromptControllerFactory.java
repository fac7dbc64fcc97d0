package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.consumermapssdk.core.CarrierProvider;
import com.dranenor.speedtest.consumermapssdk.data.ConfigurationSource;
import com.dranenor.speedtest.consumermapssdk.data.ConsumerData;
import com.dranenor.speedtest.consumermapssdk.data.ConsumerMapsData;
import com.dranenor.speedtest.consumermapssdk.mvp.PromptController;
import com.dranenor.speedtest.consumermapssdk.prompt.Prompt;
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics;
import com.dranenor.speedtest.consumermapssdk.prompt.data.PromptData;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionPrompt;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequest;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionStringsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the PromptController from eleven dependencies through provideCoverageInteractor.
 * Providers are matched by type, not by field name: mapDataProvider supplies the
 * ConfigurationSource, sessionProvider the CarrierProvider and permissionsCheckerProvider the
 * PermissionStringsSource.
 */
public final class PromptControllerFactory implements Factory<PromptController> {
  private final CoverageMapModule module;

  private final Provider<ConfigurationSource> mapDataProvider;

  private final Provider<ConsumerMapsData> dataProvider;

  private final Provider<ConsumerData> consumerDataProvider;

  private final Provider<CarrierProvider> sessionProvider;

  private final Provider<PermissionChecker> appPermissionsProvider;

  private final Provider<PermissionStringsSource> permissionsCheckerProvider;

  private final Provider<Prompt> promptProvider;

  private final Provider<PromptAnalytics> promptStateProvider;

  private final Provider<PromptData> promptDataProvider;

  private final Provider<PermissionPrompt> permissionsRequestProvider;

  private final Provider<PermissionRequest> permissionsPromptProvider;

  private PromptControllerFactory(CoverageMapModule module,
      Provider<ConfigurationSource> mapDataProvider, Provider<ConsumerMapsData> dataProvider,
      Provider<ConsumerData> consumerDataProvider, Provider<CarrierProvider> sessionProvider,
      Provider<PermissionChecker> appPermissionsProvider,
      Provider<PermissionStringsSource> permissionsCheckerProvider, Provider<Prompt> promptProvider,
      Provider<PromptAnalytics> promptStateProvider, Provider<PromptData> promptDataProvider,
      Provider<PermissionPrompt> permissionsRequestProvider,
      Provider<PermissionRequest> permissionsPromptProvider) {
    this.module = module;
    this.mapDataProvider = mapDataProvider;
    this.dataProvider = dataProvider;
    this.consumerDataProvider = consumerDataProvider;
    this.sessionProvider = sessionProvider;
    this.appPermissionsProvider = appPermissionsProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.promptProvider = promptProvider;
    this.promptStateProvider = promptStateProvider;
    this.promptDataProvider = promptDataProvider;
    this.permissionsRequestProvider = permissionsRequestProvider;
    this.permissionsPromptProvider = permissionsPromptProvider;
  }

  @Override
  public PromptController get() {
    // All eleven providers are resolved on every call, in argument order, before the module runs.
    // A provider that throws stops the build before the module is reached. Any caching comes from
    // the wrapper around this factory.
    return proxyProvidePromptController(module, mapDataProvider.get(), dataProvider.get(), consumerDataProvider.get(), sessionProvider.get(), appPermissionsProvider.get(), permissionsCheckerProvider.get(), promptProvider.get(), promptStateProvider.get(), promptDataProvider.get(), permissionsRequestProvider.get(), permissionsPromptProvider.get());
  }

  public static PromptControllerFactory create(CoverageMapModule module,
      Provider<ConfigurationSource> mapDataProvider, Provider<ConsumerMapsData> dataProvider,
      Provider<ConsumerData> consumerDataProvider, Provider<CarrierProvider> sessionProvider,
      Provider<PermissionChecker> appPermissionsProvider,
      Provider<PermissionStringsSource> permissionsCheckerProvider, Provider<Prompt> promptProvider,
      Provider<PromptAnalytics> promptStateProvider, Provider<PromptData> promptDataProvider,
      Provider<PermissionPrompt> permissionsRequestProvider,
      Provider<PermissionRequest> permissionsPromptProvider) {
    return new PromptControllerFactory(module, mapDataProvider, dataProvider, consumerDataProvider, sessionProvider, appPermissionsProvider, permissionsCheckerProvider, promptProvider, promptStateProvider, promptDataProvider, permissionsRequestProvider, permissionsPromptProvider);
  }

  /**
   * Every parameter has a distinct type, so passing two of them in the wrong order fails to
   * compile rather than mixing them up.
   */
  public static PromptController proxyProvidePromptController(CoverageMapModule instance,
      ConfigurationSource config, ConsumerMapsData data, ConsumerData consumerData,
      CarrierProvider session, PermissionChecker appPermissions,
      PermissionStringsSource permissionsChecker, Prompt prompt, PromptAnalytics promptState,
      PromptData promptData, PermissionPrompt permissionsRequest,
      PermissionRequest permissionsPrompt) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageInteractor(config, data, consumerData, session, appPermissions, permissionsChecker, prompt, promptState, promptData, permissionsRequest, permissionsPrompt));
  }
}
