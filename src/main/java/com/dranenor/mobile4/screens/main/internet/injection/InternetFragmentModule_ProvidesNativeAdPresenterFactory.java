/*
 * Turns a NativeAdInteractor from its provider into a NativeAdPresenter through
 * InternetFragmentModule.providesNativeAdPresenter, rejecting a null result. The presenter is in
 * turn one of the eight inputs to the factory that builds InternetFragmentViewHolderFactory.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractor;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesNativeAdPresenterFactory implements Factory<NativeAdPresenter> {
  private final InternetFragmentModule module;

  private final Provider<NativeAdInteractor> nativeAdInteractorProvider;

  public InternetFragmentModule_ProvidesNativeAdPresenterFactory(InternetFragmentModule module,
      Provider<NativeAdInteractor> nativeAdInteractorProvider) {
    this.module = module;
    this.nativeAdInteractorProvider = nativeAdInteractorProvider;
  }

  public static InternetFragmentModule_ProvidesNativeAdPresenterFactory create(
      InternetFragmentModule module, Provider<NativeAdInteractor> nativeAdInteractorProvider) {
    return new InternetFragmentModule_ProvidesNativeAdPresenterFactory(module, nativeAdInteractorProvider);
  }

  /**
   * Accepts a ready interactor so callers can bypass the provider; the module call and the null
   * check are unchanged.
   */
  public static NativeAdPresenter providesNativeAdPresenter(InternetFragmentModule instance,
      NativeAdInteractor nativeAdInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesNativeAdPresenter(nativeAdInteractor));
  }

  @Override
  public NativeAdPresenter get() {
    // A new interactor lookup happens on every call, so this factory never shares a presenter
    // between calls.
    return providesNativeAdPresenter(module, nativeAdInteractorProvider.get());
  }
}
