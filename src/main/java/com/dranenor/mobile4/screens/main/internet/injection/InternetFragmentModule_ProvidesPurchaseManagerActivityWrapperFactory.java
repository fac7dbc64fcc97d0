/*
 * Combines an Activity and a PurchaseManager into a PurchaseManagerActivityWrapper via
 * InternetFragmentModule.providesPurchaseManagerActivityWrapper. The wrapper is one of the inputs
 * to the user event handler factory in this package. get() resolves the Activity first and the
 * PurchaseManager second, and the module's result is checked for null before it is returned.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.mobile4.screens.main.PurchaseManagerActivityWrapper;
import com.dranenor.speedtest.purchase.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory implements Factory<PurchaseManagerActivityWrapper> {
  private final InternetFragmentModule module;

  /**
   * Yields whatever Activity the provider gives at the moment get() runs; the factory stores only
   * the provider, never an Activity.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  public InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory(
      InternetFragmentModule module, Provider<Activity> activityProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  public static InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory create(
      InternetFragmentModule module, Provider<Activity> activityProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory(module, activityProvider, purchaseManagerProvider);
  }

  public static PurchaseManagerActivityWrapper providesPurchaseManagerActivityWrapper(
      InternetFragmentModule instance, Activity activity, PurchaseManager purchaseManager) {
    // A null wrapper from the module causes a NullPointerException here rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesPurchaseManagerActivityWrapper(activity, purchaseManager));
  }

  @Override
  public PurchaseManagerActivityWrapper get() {
    return providesPurchaseManagerActivityWrapper(module, activityProvider.get(), purchaseManagerProvider.get());
  }
}
