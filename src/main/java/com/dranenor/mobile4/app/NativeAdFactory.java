package com.dranenor.mobile4.app;

import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdPolicyImpl;

/**
 * Supplies a NativeAdManager governed by the NativeAdPolicyImpl from first. The policy is looked
 * up on every get(), right before provideNativeAdManager runs, and this class does not keep it.
 */
public final class NativeAdFactory implements dagger.internal.Factory<NativeAdPolicy> {
  private final AppModule component;

  private final dagger.internal.Provider<NativeAdPolicyImpl> first;

  private NativeAdFactory(AppModule component, dagger.internal.Provider<NativeAdPolicyImpl> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public NativeAdPolicy get() {
    return provideNativeAd(component, first.get());
  }

  public static NativeAdFactory create(AppModule component, dagger.internal.Provider<NativeAdPolicyImpl> first) {
    return new NativeAdFactory(component, first);
  }

  /** Proxies {@link AppModule#provideNativeAdManager(NativeAdPolicyImpl)}. */
  public static NativeAdPolicy provideNativeAd(AppModule instance, NativeAdPolicyImpl arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesNativeAdPolicy(arg0));
  }
}
