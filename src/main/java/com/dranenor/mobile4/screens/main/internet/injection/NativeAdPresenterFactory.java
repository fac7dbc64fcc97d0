package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.screens.main.internet.InternetViewActions;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdController;
import com.dranenor.speedtest.nativead.NativeAdLoader;
import com.dranenor.speedtest.purchase.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Dagger factory for NativeAdController through the module's provideNativeAdLoader. The field
 * names do not match the types: nativeAdProvider supplies the NativeAdLoader, and
 * presenterProvider supplies the InternetViewActions.
 */
public final class NativeAdPresenterFactory implements Factory<NativeAdController> {
  private final InternetScreenModule module;

  private final Provider<NativeAdLoader> nativeAdProvider;

  private final Provider<InternetViewActions> presenterProvider;

  private final Provider<PurchaseService> purchaseProvider;

  private NativeAdPresenterFactory(
      InternetScreenModule module,
      Provider<NativeAdLoader> nativeAdProvider,
      Provider<InternetViewActions> presenterProvider,
      Provider<PurchaseService> purchaseProvider) {
    this.module = module;
    this.nativeAdProvider = nativeAdProvider;
    this.presenterProvider = presenterProvider;
    this.purchaseProvider = purchaseProvider;
  }

  @Override
  public NativeAdController get() {
    // All three providers are resolved on every call, in constructor order.
    return provideNativeAdPresenter(module, nativeAdProvider.get(), presenterProvider.get(), purchaseProvider.get());
  }

  public static NativeAdPresenterFactory create(
      InternetScreenModule module,
      Provider<NativeAdLoader> nativeAdProvider,
      Provider<InternetViewActions> presenterProvider,
      Provider<PurchaseService> purchaseProvider) {
    return new NativeAdPresenterFactory(module, nativeAdProvider, presenterProvider, purchaseProvider);
  }

  public static NativeAdController provideNativeAdPresenter(
      InternetScreenModule instance,
      NativeAdLoader nativeAdLoader,
      InternetViewActions actions,
      PurchaseService purchaseService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdLoader(nativeAdLoader, actions, purchaseService));
  }
}
