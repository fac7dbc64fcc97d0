package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdController;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdController3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Dagger factory for NativeAdController3, built by the module's provideNativeAdPresenter from a
 * NativeAdController.
 */
public final class NativeAdViewHolderFactory implements Factory<NativeAdController3> {
  private final InternetScreenModule module;

  private final Provider<NativeAdController> presenterProvider;

  private NativeAdViewHolderFactory(
      InternetScreenModule module,
      Provider<NativeAdController> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NativeAdController3 get() {
    // Fetches the NativeAdController from its provider on every call.
    return provideNativeAdViewHolder(module, presenterProvider.get());
  }

  public static NativeAdViewHolderFactory create(
      InternetScreenModule module,
      Provider<NativeAdController> presenterProvider) {
    return new NativeAdViewHolderFactory(module, presenterProvider);
  }

  public static NativeAdController3 provideNativeAdViewHolder(
      InternetScreenModule instance,
      NativeAdController nativeAdController) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdPresenter(nativeAdController));
  }
}
