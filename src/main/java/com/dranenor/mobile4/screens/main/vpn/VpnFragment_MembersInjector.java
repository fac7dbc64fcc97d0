/*
 * Sets a VpnFragment's presenter field. injectMembers asks the stored provider for a presenter and
 * writes it through injectPresenter, which the VPN component also calls directly.
 */
package com.dranenor.mobile4.screens.main.vpn;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VpnFragment_MembersInjector implements MembersInjector<VpnFragment> {
  private final Provider<VpnPresenter> presenterProvider;

  public VpnFragment_MembersInjector(Provider<VpnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VpnFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<VpnFragment> create(Provider<VpnPresenter> presenterProvider) {
    return new VpnFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(VpnFragment instance, VpnPresenter presenter) {
    // Direct field write, so the field cannot be private; a second call replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }
}
