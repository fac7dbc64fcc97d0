/*
 * Supplies a VpnDataUsageDisclaimerManager by passing VpnPrefs and an Android Context to
 * AppModule. get fetches the prefs first and the context second on each call and casts both. The
 * static helper returns the module's result after a null check.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.vpn.VpnPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory implements Factory {
  private final AppModule module;

  private final Provider vpnPrefsProvider;

  private final Provider contextProvider;

  /**
   * Prefs come first and context second, matching the helper's parameters, whereas the WifiStatus
   * and UI-state factories here put the context first. Swapping the two arguments compiles but
   * fails with ClassCastException in get.
   */
  public AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory(AppModule module, Provider vpnPrefsProvider,
      Provider contextProvider) {
    this.module = module;
    this.vpnPrefsProvider = vpnPrefsProvider;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory create(AppModule module,
      Provider vpnPrefsProvider, Provider contextProvider) {
    return new AppModule_ProvidesVpnDataUsageDisclaimerManagerFactory(module, vpnPrefsProvider, contextProvider);
  }

  public static VpnDataUsageDisclaimerManager providesVpnDataUsageDisclaimerManager(
      AppModule instance, VpnPrefs vpnPrefs, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnDataUsageDisclaimerManager(vpnPrefs, context));
  }

  @Override
  public VpnDataUsageDisclaimerManager get() {
    return providesVpnDataUsageDisclaimerManager(module, (VpnPrefs) vpnPrefsProvider.get(), (Context) contextProvider.get());
  }
}
