package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.vpn.VpnPrefs;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the VpnDataUsageDisclaimerManager from VPN prefs and a Context. Neither is fetched in the
 * constructor.
 */
public final class AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory implements c {
  private final AppModule module;

  private final f vpnPrefsProvider;

  private final f contextProvider;

  public AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory(AppModule module, f vpnPrefsProvider,
      f contextProvider) {
    this.module = module;
    this.vpnPrefsProvider = vpnPrefsProvider;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory create(AppModule module,
      f vpnPrefsProvider, f contextProvider) {
    return new AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory(module, vpnPrefsProvider, contextProvider);
  }

  public static VpnDataUsageDisclaimerManager providesVpnDataUsageDisclaimerManager(
      AppModule instance, VpnPrefs vpnPrefs, Context context) {
    return e.e(instance.providesVpnDataUsageDisclaimerManager(vpnPrefs, context));
  }

  @Override
  public VpnDataUsageDisclaimerManager get() {
    // Prefs are resolved before the context, and each cast must match its provider's value or this
    // throws.
    return providesVpnDataUsageDisclaimerManager(module, (VpnPrefs) vpnPrefsProvider.get(), (Context) contextProvider.get());
  }
}
