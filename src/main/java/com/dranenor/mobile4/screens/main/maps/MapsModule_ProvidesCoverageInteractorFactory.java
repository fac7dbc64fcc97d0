/*
 * Assembles a CoverageInteractor from eleven inputs, each drawn from its own provider, by passing
 * them to MapsModule.providesCoverageInteractor. Several inputs have types produced by other
 * factories in this package: the coverage configuration data source, the prompt data source and
 * the permissions flow handler. The UserCoverageCarrierProvider type is also an input to the
 * coverage map factory factory. Nothing is built until get() runs, and every get() asks all eleven
 * providers again.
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

public final class MapsModule_ProvidesCoverageInteractorFactory
    implements Factory<CoverageInteractor> {
  private final MapsModule module;

  private final Provider<CoverageConfigurationDataSource> coverageConfigurationDataSourceProvider;

  private final Provider<UserLocationSource> userLocationSourceProvider;

  private final Provider<CoverageMapDataSource> coverageMapDataSourceProvider;

  /**
   * This field is a Provider of UserCoverageCarrierProvider, not the carrier provider itself; its
   * get() yields the object passed on as carrierProvider.
   */
  private final Provider<UserCoverageCarrierProvider> userCoverageCarrierProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  private final Provider<PermissionsPromptPolicy> policyProvider;

  private final Provider<BackgroundScansHandler> bgScansHandlerProvider;

  private final Provider<PromptAnalytics> analyticsProvider;

  /**
   * Its get() yields the prompt data source that reaches the module as promptDataSource.
   */
  private final Provider<ConsumerMapsPromptDataSource> dsProvider;

  private final Provider<AppPermissionsManagerProxy> proxyProvider;

  /**
   * Typed as the handler interface, not the Impl or the Initializer, which are bound separately.
   */
  private final Provider<ConsumerMapsPermissionsFlowHandler> permissionsFlowHandlerProvider;

  /**
   * Each of the eleven parameter types is distinct, so an argument placed out of order in get(),
   * create or the proxy method fails to compile instead of silently swapping inputs.
   */
  public MapsModule_ProvidesCoverageInteractorFactory(
      MapsModule module,
      Provider<CoverageConfigurationDataSource> coverageConfigurationDataSourceProvider,
      Provider<UserLocationSource> userLocationSourceProvider,
      Provider<CoverageMapDataSource> coverageMapDataSourceProvider,
      Provider<UserCoverageCarrierProvider> userCoverageCarrierProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsPromptPolicy> policyProvider,
      Provider<BackgroundScansHandler> bgScansHandlerProvider,
      Provider<PromptAnalytics> analyticsProvider,
      Provider<ConsumerMapsPromptDataSource> dsProvider,
      Provider<AppPermissionsManagerProxy> proxyProvider,
      Provider<ConsumerMapsPermissionsFlowHandler> permissionsFlowHandlerProvider) {
    this.module = module;
    this.coverageConfigurationDataSourceProvider = coverageConfigurationDataSourceProvider;
    this.userLocationSourceProvider = userLocationSourceProvider;
    this.coverageMapDataSourceProvider = coverageMapDataSourceProvider;
    this.userCoverageCarrierProvider = userCoverageCarrierProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
    this.policyProvider = policyProvider;
    this.bgScansHandlerProvider = bgScansHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dsProvider = dsProvider;
    this.proxyProvider = proxyProvider;
    this.permissionsFlowHandlerProvider = permissionsFlowHandlerProvider;
  }

  /**
   * Requests all eleven values in declaration order on each call. If any provider throws, the
   * module is never called and the values already fetched are dropped.
   */
  @Override
  public CoverageInteractor get() {
    return providesCoverageInteractor(
        module,
        coverageConfigurationDataSourceProvider.get(),
        userLocationSourceProvider.get(),
        coverageMapDataSourceProvider.get(),
        userCoverageCarrierProvider.get(),
        permissionsCheckerProvider.get(),
        policyProvider.get(),
        bgScansHandlerProvider.get(),
        analyticsProvider.get(),
        dsProvider.get(),
        proxyProvider.get(),
        permissionsFlowHandlerProvider.get());
  }

  /**
   * Builds a factory from the same eleven providers without checking them, so a null provider only
   * fails when get() dereferences it.
   */
  public static MapsModule_ProvidesCoverageInteractorFactory create(
      MapsModule module,
      Provider<CoverageConfigurationDataSource> coverageConfigurationDataSourceProvider,
      Provider<UserLocationSource> userLocationSourceProvider,
      Provider<CoverageMapDataSource> coverageMapDataSourceProvider,
      Provider<UserCoverageCarrierProvider> userCoverageCarrierProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider,
      Provider<PermissionsPromptPolicy> policyProvider,
      Provider<BackgroundScansHandler> bgScansHandlerProvider,
      Provider<PromptAnalytics> analyticsProvider,
      Provider<ConsumerMapsPromptDataSource> dsProvider,
      Provider<AppPermissionsManagerProxy> proxyProvider,
      Provider<ConsumerMapsPermissionsFlowHandler> permissionsFlowHandlerProvider) {
    return new MapsModule_ProvidesCoverageInteractorFactory(
        module,
        coverageConfigurationDataSourceProvider,
        userLocationSourceProvider,
        coverageMapDataSourceProvider,
        userCoverageCarrierProvider,
        permissionsCheckerProvider,
        policyProvider,
        bgScansHandlerProvider,
        analyticsProvider,
        dsProvider,
        proxyProvider,
        permissionsFlowHandlerProvider);
  }

  /**
   * Lets a caller that already holds all eleven values build the interactor without providers. The
   * arguments go to the module in the same order and are not checked, but a null return from the
   * module throws a NullPointerException.
   */
  public static CoverageInteractor providesCoverageInteractor(
      MapsModule instance,
      CoverageConfigurationDataSource confgDataSource,
      UserLocationSource locationSource,
      CoverageMapDataSource mapDataSource,
      UserCoverageCarrierProvider carrierProvider,
      PermissionsChecker permissionsChecker,
      PermissionsPromptPolicy permissionsPromptPolicy,
      BackgroundScansHandler bgScansHandler,
      PromptAnalytics analytics,
      ConsumerMapsPromptDataSource promptDataSource,
      AppPermissionsManagerProxy permissionsManagerProxy,
      ConsumerMapsPermissionsFlowHandler permissionsFlowHandler) {
    return Preconditions.checkNotNull(
        instance.providesCoverageInteractor(
            confgDataSource,
            locationSource,
            mapDataSource,
            carrierProvider,
            permissionsChecker,
            permissionsPromptPolicy,
            bgScansHandler,
            analytics,
            promptDataSource,
            permissionsManagerProxy,
            permissionsFlowHandler));
  }
}
