/*
 * Produces a VpnPresenter by fetching a VpnInteractor from the held provider and passing it to the
 * module's provideVpnPresenter. Each get() repeats both steps, since the factory caches nothing.
 */
package com.dranenor.mobile4.screens.main.vpn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnDagger_FragmentModule_ProvideVpnPresenterFactory implements Factory<VpnPresenter> {
  private final VpnDagger.FragmentModule module;

  private final Provider<VpnInteractor> interactorProvider;

  public VpnDagger_FragmentModule_ProvideVpnPresenterFactory(VpnDagger.FragmentModule module,
      Provider<VpnInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VpnPresenter get() {
    // In the VPN component the interactor provider is wrapped in DoubleCheck, so repeated calls
    // here receive the same interactor.
    return provideVpnPresenter(module, interactorProvider.get());
  }

  public static VpnDagger_FragmentModule_ProvideVpnPresenterFactory create(
      VpnDagger.FragmentModule module, Provider<VpnInteractor> interactorProvider) {
    return new VpnDagger_FragmentModule_ProvideVpnPresenterFactory(module, interactorProvider);
  }

  public static VpnPresenter provideVpnPresenter(VpnDagger.FragmentModule instance,
      VpnInteractor interactor) {
    // A null presenter from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideVpnPresenter(interactor));
  }
}
