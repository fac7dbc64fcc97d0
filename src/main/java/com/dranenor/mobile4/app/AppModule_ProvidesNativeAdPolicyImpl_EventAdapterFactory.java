/*
 * Lets the dependency graph obtain a NativeAdPolicyImpl.EventAdapter, which the stored AppModule
 * builds from a NativeAdPolicyImpl taken from the injected provider. get() resolves that policy on
 * each call and passes it through the static helper, which enforces a non-null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.nativead.NativeAdPolicyImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNativeAdPolicyImpl_EventAdapterFactory
    implements Factory {
  private final AppModule module;

  private final Provider nativeAdPolicyProvider;

  public AppModule_ProvidesNativeAdPolicyImpl_EventAdapterFactory(AppModule module,
      Provider nativeAdPolicyProvider) {
    this.module = module;
    this.nativeAdPolicyProvider = nativeAdPolicyProvider;
  }

  public static AppModule_ProvidesNativeAdPolicyImpl_EventAdapterFactory create(AppModule module,
      Provider nativeAdPolicyProvider) {
    return new AppModule_ProvidesNativeAdPolicyImpl_EventAdapterFactory(module, nativeAdPolicyProvider);
  }

  public static NativeAdPolicyImpl.EventAdapter providesNativeAdPolicyImpl_EventAdapter(AppModule instance,
      NativeAdPolicyImpl nativeAdPolicyImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdPolicyImpl_EventAdapter(nativeAdPolicyImpl));
  }

  @Override
  public NativeAdPolicyImpl.EventAdapter get() {
    // Whether the adapter gets a shared policy or a new one depends on how nativeAdPolicyProvider
    // is scoped, since that provider is queried again on each get().
    return providesNativeAdPolicyImpl_EventAdapter(module, (NativeAdPolicyImpl) nativeAdPolicyProvider.get());
  }
}
