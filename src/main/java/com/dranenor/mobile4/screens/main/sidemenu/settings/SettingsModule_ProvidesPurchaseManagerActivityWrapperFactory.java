/*
 * Supplies a PurchaseManagerActivityWrapper to a Dagger graph. get() reads the current Activity
 * and PurchaseManager from their providers and passes both through the static
 * providesPurchaseManagerActivityWrapper to the module method, which rejects a null result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.app.Activity;

import com.dranenor.mobile4.screens.main.PurchaseManagerActivityWrapper;
import com.dranenor.speedtest.purchase.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsModule_ProvidesPurchaseManagerActivityWrapperFactory implements Factory<PurchaseManagerActivityWrapper> {
  private final SettingsModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public SettingsModule_ProvidesPurchaseManagerActivityWrapperFactory(SettingsModule module,
        Provider<Activity> activityProvider, Provider<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static SettingsModule_ProvidesPurchaseManagerActivityWrapperFactory create(
      SettingsModule module, Provider<Activity> activityProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new SettingsModule_ProvidesPurchaseManagerActivityWrapperFactory(module, activityProvider, purchaseManagerProvider);
  }

  /**
   * Can be called directly with resolved values. A null from the module method becomes a
   * NullPointerException from checkNotNullFromProvides rather than a null return.
   */
  public static PurchaseManagerActivityWrapper providesPurchaseManagerActivityWrapper(
      SettingsModule instance, Activity activity, PurchaseManager purchaseManager) {
    return Preconditions.checkNotNullFromProvides(
          instance.providesPurchaseManagerActivityWrapper(activity, purchaseManager));
  }

  /**
   * Queries both providers on every call, the Activity first, so the wrapper is built from
   * whatever Activity the provider yields at that moment.
   */
  @Override
  public PurchaseManagerActivityWrapper get() {
    return providesPurchaseManagerActivityWrapper(module, activityProvider.get(),
        purchaseManagerProvider.get());
  }
}
