/*
 * Builds a NativeAdManager from a NativeAdPolicy, a NativeAdRequestFactory and an
 * AdDisplay.Publisher. get() reads the three providers in that order on every call, casts their
 * raw values and passes them with the module through the static helper. The helper calls
 * providesNativeAdManager and throws if it returns null.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the module and three providers and keeps no other state between calls.
 */
public final class FragmentAdsModule_ProvidesNativeAdManagerFactory implements Factory {
  private final FragmentAdsModule module;

  private final Provider policyProvider;

  private final Provider requestFactoryProvider;

  /**
   * Supplies the AdDisplay.Publisher given to the manager as its third argument.
   */
  private final Provider adDisplayPublisherProvider;

  public FragmentAdsModule_ProvidesNativeAdManagerFactory(FragmentAdsModule module,
      Provider policyProvider,
      Provider requestFactoryProvider,
      Provider adDisplayPublisherProvider) {
    this.module = module;
    this.policyProvider = policyProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.adDisplayPublisherProvider = adDisplayPublisherProvider;
  }

  @Override
  public NativeAdManager get() {
    // Each call fetches all three dependencies again; an exception from any provider stops the
    // call before the module runs.
    return providesNativeAdManager(module, (NativeAdPolicy) policyProvider.get(), (NativeAdRequestFactory) requestFactoryProvider.get(), (AdDisplay.Publisher) adDisplayPublisherProvider.get());
  }

  public static FragmentAdsModule_ProvidesNativeAdManagerFactory create(FragmentAdsModule module,
      Provider policyProvider,
      Provider requestFactoryProvider,
      Provider adDisplayPublisherProvider) {
    return new FragmentAdsModule_ProvidesNativeAdManagerFactory(module, policyProvider, requestFactoryProvider, adDisplayPublisherProvider);
  }

  public static NativeAdManager providesNativeAdManager(FragmentAdsModule instance,
      NativeAdPolicy policy, NativeAdRequestFactory requestFactory,
      AdDisplay.Publisher adDisplayPublisher) {
    // checkNotNullFromProvides turns a null NativeAdManager from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdManager(policy, requestFactory, adDisplayPublisher));
  }
}
