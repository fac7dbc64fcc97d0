/*
 * Builds the CoverageInteractor by reading eleven dependencies from providers and passing them in
 * one call to MapsModule.providesCoverageInteractor. get() resolves them in a fixed order each
 * time it runs. The class keeps no instance of its own, so sharing depends on the caller caching
 * it, as DaggerMapsComponent does.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource;
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource;
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractor;
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.PromptAnalytics;
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the CoverageInteractor from eleven dependencies through provideCoverageInteractor.
 * Providers are matched by type, not by field name: mapDataProvider supplies the
 * CoverageConfigurationDataSource, sessionProvider the UserCoverageCarrierProvider and permissionsCheckerProvider the
 * PermissionsPromptPolicy.
 */
public final class PromptControllerFactory implements Factory<CoverageInteractor> {
  /**
   * The module whose provides method receives all eleven values.
   */
  private final MapsModule module;

  private final Provider<CoverageConfigurationDataSource> mapDataProvider;

  private final Provider<UserLocationSource> dataProvider;

  private final Provider<CoverageMapDataSource> consumerDataProvider;

  private final Provider<UserCoverageCarrierProvider> sessionProvider;

  /**
   * Supplies the raw PermissionsChecker; in DaggerMapsComponent the PermissionsPromptPolicy from
   * permissionsCheckerProvider is derived from a checker obtained through a separate AppComponent
   * call.
   */
  private final Provider<PermissionsChecker> appPermissionsProvider;

  private final Provider<PermissionsPromptPolicy> permissionsCheckerProvider;

  private final Provider<BackgroundScansHandler> promptProvider;

  private final Provider<PromptAnalytics> promptStateProvider;

  private final Provider<ConsumerMapsPromptDataSource> promptDataProvider;

  /**
   * In DaggerMapsComponent this comes straight from AppComponent, while permissionsPromptProvider
   * wraps a proxy obtained through a separate AppComponent call.
   */
  private final Provider<AppPermissionsManagerProxy> permissionsRequestProvider;

  private final Provider<ConsumerMapsPermissionsFlowHandler> permissionsPromptProvider;

  /**
   * Private; instances come only from create().
   */
  private PromptControllerFactory(MapsModule module,
      Provider<CoverageConfigurationDataSource> mapDataProvider, Provider<UserLocationSource> dataProvider,
      Provider<CoverageMapDataSource> consumerDataProvider, Provider<UserCoverageCarrierProvider> sessionProvider,
      Provider<PermissionsChecker> appPermissionsProvider,
      Provider<PermissionsPromptPolicy> permissionsCheckerProvider, Provider<BackgroundScansHandler> promptProvider,
      Provider<PromptAnalytics> promptStateProvider, Provider<ConsumerMapsPromptDataSource> promptDataProvider,
      Provider<AppPermissionsManagerProxy> permissionsRequestProvider,
      Provider<ConsumerMapsPermissionsFlowHandler> permissionsPromptProvider) {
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
  public CoverageInteractor get() {
    // Arguments are read strictly left to right, configuration source first and permissions flow
    // handler last; if any provider throws, those to its right are never asked and the module is
    // not called. With DaggerMapsComponent's wiring the first call reaches AppComponent twice for
    // getPermissionsChecker() (directly, then through the policy) and twice for permissionPrompt()
    // (directly, then through the flow handler impl).
    return proxyProvidePromptController(module, mapDataProvider.get(), dataProvider.get(), consumerDataProvider.get(), sessionProvider.get(), appPermissionsProvider.get(), permissionsCheckerProvider.get(), promptProvider.get(), promptStateProvider.get(), promptDataProvider.get(), permissionsRequestProvider.get(), permissionsPromptProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static PromptControllerFactory create(MapsModule module,
      Provider<CoverageConfigurationDataSource> mapDataProvider, Provider<UserLocationSource> dataProvider,
      Provider<CoverageMapDataSource> consumerDataProvider, Provider<UserCoverageCarrierProvider> sessionProvider,
      Provider<PermissionsChecker> appPermissionsProvider,
      Provider<PermissionsPromptPolicy> permissionsCheckerProvider, Provider<BackgroundScansHandler> promptProvider,
      Provider<PromptAnalytics> promptStateProvider, Provider<ConsumerMapsPromptDataSource> promptDataProvider,
      Provider<AppPermissionsManagerProxy> permissionsRequestProvider,
      Provider<ConsumerMapsPermissionsFlowHandler> permissionsPromptProvider) {
    return new PromptControllerFactory(module, mapDataProvider, dataProvider, consumerDataProvider, sessionProvider, appPermissionsProvider, permissionsCheckerProvider, promptProvider, promptStateProvider, promptDataProvider, permissionsRequestProvider, permissionsPromptProvider);
  }

  /**
   * Static form taking resolved values, so a caller already holding the objects can call the
   * module without providers.
   */
  public static CoverageInteractor proxyProvidePromptController(MapsModule instance,
      CoverageConfigurationDataSource config, UserLocationSource data, CoverageMapDataSource consumerData,
      UserCoverageCarrierProvider session, PermissionsChecker appPermissions,
      PermissionsPromptPolicy permissionsChecker, BackgroundScansHandler prompt, PromptAnalytics promptState,
      ConsumerMapsPromptDataSource promptData, AppPermissionsManagerProxy permissionsRequest,
      ConsumerMapsPermissionsFlowHandler permissionsPrompt) {
    // Throws NullPointerException if the module returns null, so a CoverageInteractor from this
    // factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageInteractor(config, data, consumerData, session, appPermissions, permissionsChecker, prompt, promptState, promptData, permissionsRequest, permissionsPrompt));
  }
}
