package com.dranenor.mobile4.app;

import com.dranenor.speedtest.nativead.NativeAdLoadPolicy;
import com.dranenor.speedtest.nativead.NativeAdManager;

/**
 * Supplies a NativeAdManager governed by the NativeAdLoadPolicy from first. The policy is looked
 * up on every get(), right before provideNativeAdManager runs, and this class does not keep it.
 */
public final class NativeAdFactory implements dagger.internal.Factory<NativeAdManager> {
  private final AppModule component;

  private final dagger.internal.Provider<NativeAdLoadPolicy> first;

  private NativeAdFactory(AppModule component, dagger.internal.Provider<NativeAdLoadPolicy> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public NativeAdManager get() {
    return provideNativeAd(component, first.get());
  }

  public static NativeAdFactory create(AppModule component, dagger.internal.Provider<NativeAdLoadPolicy> first) {
    return new NativeAdFactory(component, first);
  }

  /** Proxies {@link AppModule#provideNativeAdManager(NativeAdLoadPolicy)}. */
  public static NativeAdManager provideNativeAd(AppModule instance, NativeAdLoadPolicy arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeAdManager(arg0));
  }
}
