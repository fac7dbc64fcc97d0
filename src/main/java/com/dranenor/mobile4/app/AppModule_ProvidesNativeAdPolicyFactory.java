/*
 * Exposes a NativeAdPolicy by resolving a NativeAdPolicyImpl from its provider and passing it to
 * AppModule.providesNativeAdPolicy. Code that depends on the interface type therefore receives
 * whatever the module returns for that implementation.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.NativeAdPolicyImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNativeAdPolicyFactory implements Factory<NativeAdPolicy> {
  private final AppModule module;

  /**
   * Supplies the NativeAdPolicyImpl that becomes the module's only argument.
   */
  private final Provider<NativeAdPolicyImpl> nativeAdPolicyProvider;

  public AppModule_ProvidesNativeAdPolicyFactory(
      AppModule module, Provider<NativeAdPolicyImpl> nativeAdPolicyProvider) {
    this.module = module;
    this.nativeAdPolicyProvider = nativeAdPolicyProvider;
  }

  @Override
  public NativeAdPolicy get() {
    // Resolves the implementation again on every call before the module method runs.
    return providesNativeAdPolicy(module, nativeAdPolicyProvider.get());
  }

  public static AppModule_ProvidesNativeAdPolicyFactory create(
      AppModule module, Provider<NativeAdPolicyImpl> nativeAdPolicyProvider) {
    return new AppModule_ProvidesNativeAdPolicyFactory(module, nativeAdPolicyProvider);
  }

  /**
   * Proxies {@link AppModule#providesNativeAdPolicy(NativeAdPolicyImpl)}.
   */
  public static NativeAdPolicy providesNativeAdPolicy(
      AppModule instance, NativeAdPolicyImpl nativeAdPolicy) {
    // A null policy from the module causes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdPolicy(nativeAdPolicy));
  }
}
