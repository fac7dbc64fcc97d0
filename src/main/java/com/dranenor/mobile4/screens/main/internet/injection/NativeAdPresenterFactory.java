/*
 * On each get, the ad manager, screen actions and purchase service are taken from their providers
 * and passed to the module's provideNativeAdLoader, and a null result throws.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.screens.main.internet.InternetViewActions;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractor;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.purchase.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Dagger factory for NativeAdInteractor through the module's provideNativeAdLoader. The field
 * names do not match the types: nativeAdProvider supplies the NativeAdManager, and
 * presenterProvider supplies the InternetViewActions.
 */
public final class NativeAdPresenterFactory implements Factory<NativeAdInteractor> {
  private final InternetScreenModule module;

  private final Provider<NativeAdManager> nativeAdProvider;

  private final Provider<InternetViewActions> presenterProvider;

  /**
   * Supplies the PurchaseService, which is the last argument.
   */
  private final Provider<PurchaseService> purchaseProvider;

  private NativeAdPresenterFactory(
      InternetScreenModule module,
      Provider<NativeAdManager> nativeAdProvider,
      Provider<InternetViewActions> presenterProvider,
      Provider<PurchaseService> purchaseProvider) {
    this.module = module;
    this.nativeAdProvider = nativeAdProvider;
    this.presenterProvider = presenterProvider;
    this.purchaseProvider = purchaseProvider;
  }

  @Override
  public NativeAdInteractor get() {
    // Each provider is called once per get, so a fresh NativeAdInteractor is built every time
    // unless a provider caches.
    return provideNativeAdPresenter(module, nativeAdProvider.get(), presenterProvider.get(), purchaseProvider.get());
  }

  public static NativeAdPresenterFactory create(
      InternetScreenModule module,
      Provider<NativeAdManager> nativeAdProvider,
      Provider<InternetViewActions> presenterProvider,
      Provider<PurchaseService> purchaseProvider) {
    return new NativeAdPresenterFactory(module, nativeAdProvider, presenterProvider, purchaseProvider);
  }

  /**
   * Static entry whose name says presenter while it returns the NativeAdInteractor;
   * NativeAdViewHolderFactory consumes that result.
   */
  public static NativeAdInteractor provideNativeAdPresenter(
      InternetScreenModule instance,
      NativeAdManager nativeAdLoader,
      InternetViewActions actions,
      PurchaseService purchaseService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdLoader(nativeAdLoader, actions, purchaseService));
  }
}
