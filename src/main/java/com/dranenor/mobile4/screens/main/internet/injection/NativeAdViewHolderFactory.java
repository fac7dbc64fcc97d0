/*
 * On each get, the NativeAdInteractor is passed to the module's provideNativeAdPresenter, and a
 * null result throws.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractor;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Dagger factory for NativeAdPresenter, built by the module's provideNativeAdPresenter from a
 * NativeAdInteractor.
 */
public final class NativeAdViewHolderFactory implements Factory<NativeAdPresenter> {
  private final InternetScreenModule module;

  /**
   * Despite the name, supplies the NativeAdInteractor that NativeAdPresenterFactory builds.
   */
  private final Provider<NativeAdInteractor> presenterProvider;

  private NativeAdViewHolderFactory(
      InternetScreenModule module,
      Provider<NativeAdInteractor> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NativeAdPresenter get() {
    // Fetches the NativeAdInteractor from its provider on every call.
    return provideNativeAdViewHolder(module, presenterProvider.get());
  }

  /**
   * Only stores the module and provider.
   */
  public static NativeAdViewHolderFactory create(
      InternetScreenModule module,
      Provider<NativeAdInteractor> presenterProvider) {
    return new NativeAdViewHolderFactory(module, presenterProvider);
  }

  public static NativeAdPresenter provideNativeAdViewHolder(
      InternetScreenModule instance,
      NativeAdInteractor nativeAdController) {
    // Null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdPresenter(nativeAdController));
  }
}
