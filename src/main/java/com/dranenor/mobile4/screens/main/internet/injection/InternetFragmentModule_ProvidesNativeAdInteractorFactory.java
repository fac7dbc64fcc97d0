/*
 * Builds a NativeAdInteractor from a NativeAdManager, an InternetFragmentUserEventHandler and a
 * PurchaseManager by way of InternetFragmentModule.providesNativeAdInteractor. It sits in the
 * middle of a chain in this package: the user event handler it takes is what the user event
 * handler factory produces, and the interactor it yields is what the native ad presenter factory
 * takes. Each get() resolves all three inputs afresh and null-checks the result.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractor;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.purchase.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesNativeAdInteractorFactory implements Factory<NativeAdInteractor> {
  private final InternetFragmentModule module;

  private final Provider<NativeAdManager> nativeAdManagerProvider;

  /**
   * Resolving this provider can be costly. When it is backed by the user event handler factory
   * here, producing the handler resolves eleven further dependencies.
   */
  private final Provider<InternetFragmentUserEventHandler> userEventHandlerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public InternetFragmentModule_ProvidesNativeAdInteractorFactory(InternetFragmentModule module,
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<InternetFragmentUserEventHandler> userEventHandlerProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.userEventHandlerProvider = userEventHandlerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static InternetFragmentModule_ProvidesNativeAdInteractorFactory create(
      InternetFragmentModule module, Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<InternetFragmentUserEventHandler> userEventHandlerProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new InternetFragmentModule_ProvidesNativeAdInteractorFactory(module, nativeAdManagerProvider, userEventHandlerProvider, purchaseManagerProvider);
  }

  public static NativeAdInteractor providesNativeAdInteractor(InternetFragmentModule instance,
      NativeAdManager nativeAdManager, InternetFragmentUserEventHandler userEventHandler,
      PurchaseManager purchaseManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdInteractor(nativeAdManager, userEventHandler, purchaseManager));
  }

  @Override
  public NativeAdInteractor get() {
    // Resolution order is the manager, then the event handler, then the purchase manager,
    // following Java's left-to-right argument evaluation.
    return providesNativeAdInteractor(module, nativeAdManagerProvider.get(), userEventHandlerProvider.get(), purchaseManagerProvider.get());
  }
}
