package com.dranenor.mobile4.screens.main.vpn;

import dagger.b;
import dagger.internal.f;

/**
 * Sets VpnFragment.presenter by direct assignment, so that field must stay non-private. Each
 * injectMembers call asks the provider again.
 */
public final class VpnFragment_MembersInjector implements b<VpnFragment> {
  private final f<VpnPresenter> presenterProvider;

  public VpnFragment_MembersInjector(f<VpnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VpnFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static b<VpnFragment> create(f<VpnPresenter> presenterProvider) {
    return new VpnFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(VpnFragment instance, VpnPresenter presenter) {
    instance.presenter = presenter;
  }
}
