/*
 * Supplies the CoverageMapFactory that MapsModule_ProvidesCoverageMapFactory passes to the module
 * to obtain a CoverageMap. It gathers a ConsumerMapAnalytics, a UserCoverageCarrierProvider and a
 * CarriersQueryConfig from providers and hands them to MapsModule.providesCoverageMapFactory. The
 * UserCoverageCarrierProvider type is also an input to the coverage interactor factory, so whether
 * both receive one object depends on how that provider is scoped.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.CarriersQueryConfig;
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapFactory;
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesCoverageMapFactoryFactory
    implements Factory<CoverageMapFactory> {
  private final MapsModule module;

  private final Provider<ConsumerMapAnalytics> consumerMapAnalyticsProvider;

  /**
   * This field is a Provider of UserCoverageCarrierProvider; its get() yields the object passed to
   * the module as carrierProvider.
   */
  private final Provider<UserCoverageCarrierProvider> userCoverageCarrierProvider;

  private final Provider<CarriersQueryConfig> carriersQueryConfigProvider;

  public MapsModule_ProvidesCoverageMapFactoryFactory(
      MapsModule module,
      Provider<ConsumerMapAnalytics> consumerMapAnalyticsProvider,
      Provider<UserCoverageCarrierProvider> userCoverageCarrierProvider,
      Provider<CarriersQueryConfig> carriersQueryConfigProvider) {
    this.module = module;
    this.consumerMapAnalyticsProvider = consumerMapAnalyticsProvider;
    this.userCoverageCarrierProvider = userCoverageCarrierProvider;
    this.carriersQueryConfigProvider = carriersQueryConfigProvider;
  }

  /**
   * Values are requested in the order analytics, carrier provider, query config on every call, and
   * nothing is cached between calls.
   */
  @Override
  public CoverageMapFactory get() {
    return providesCoverageMapFactory(
        module,
        consumerMapAnalyticsProvider.get(),
        userCoverageCarrierProvider.get(),
        carriersQueryConfigProvider.get());
  }

  public static MapsModule_ProvidesCoverageMapFactoryFactory create(
      MapsModule module,
      Provider<ConsumerMapAnalytics> consumerMapAnalyticsProvider,
      Provider<UserCoverageCarrierProvider> userCoverageCarrierProvider,
      Provider<CarriersQueryConfig> carriersQueryConfigProvider) {
    return new MapsModule_ProvidesCoverageMapFactoryFactory(
        module,
        consumerMapAnalyticsProvider,
        userCoverageCarrierProvider,
        carriersQueryConfigProvider);
  }

  /**
   * Passes its arguments through unchecked; a null return from the module throws a
   * NullPointerException.
   */
  public static CoverageMapFactory providesCoverageMapFactory(
      MapsModule instance,
      ConsumerMapAnalytics consumerMapAnalytics,
      UserCoverageCarrierProvider carrierProvider,
      CarriersQueryConfig queryConfig) {
    return Preconditions.checkNotNull(
        instance.providesCoverageMapFactory(consumerMapAnalytics, carrierProvider, queryConfig));
  }
}
