/*
 * Builds a NativeAdRequestFactory by passing an IHandler and a DfpBannerRequestFactory to the
 * module's providesCascadingRequestFactory. The two providers are read on each get() call, in that
 * order, and the static helper makes the call and rejects a null result. The declared return type
 * is the NativeAdRequestFactory interface, whatever the module actually builds.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.framework.IHandler;
import com.dranenor.speedtest.nativead.NativeAdRequestFactory;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the NativeAdRequestFactory from a handler and the DFP banner request factory.
 */
public final class FragmentAdsModule_ProvidesCascadingRequestFactoryFactory implements Factory {
  private final FragmentAdsModule module;

  /**
   * Supplies the IHandler passed as the first argument to the module.
   */
  private final Provider handlerProvider;

  private final Provider dfpBannerRequestFactoryProvider;

  public FragmentAdsModule_ProvidesCascadingRequestFactoryFactory(FragmentAdsModule module,
      Provider handlerProvider,
      Provider dfpBannerRequestFactoryProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.dfpBannerRequestFactoryProvider = dfpBannerRequestFactoryProvider;
  }

  @Override
  public NativeAdRequestFactory get() {
    // Both values are cast before the module is called, so a provider of the wrong type fails with
    // a ClassCastException and the module is never reached.
    return providesCascadingRequestFactory(module, (IHandler) handlerProvider.get(), (DfpBannerRequestFactory) dfpBannerRequestFactoryProvider.get());
  }

  public static FragmentAdsModule_ProvidesCascadingRequestFactoryFactory create(
      FragmentAdsModule module, Provider handlerProvider,
      Provider dfpBannerRequestFactoryProvider) {
    return new FragmentAdsModule_ProvidesCascadingRequestFactoryFactory(module, handlerProvider, dfpBannerRequestFactoryProvider);
  }

  public static NativeAdRequestFactory providesCascadingRequestFactory(FragmentAdsModule instance,
      IHandler handler, DfpBannerRequestFactory dfpBannerRequestFactory) {
    // A null result from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCascadingRequestFactory(handler, dfpBannerRequestFactory));
  }
}
