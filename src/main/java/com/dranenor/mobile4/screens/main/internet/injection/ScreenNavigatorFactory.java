/*
 * Dagger factory for PurchaseActivityListener. Each get takes the Activity and the PurchaseService
 * from their providers and passes them to the module's provideMainScreenPresenter, and a null
 * result throws.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.mobile4.screens.main.PurchaseActivityListener;
import com.dranenor.speedtest.purchase.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class ScreenNavigatorFactory implements Factory<PurchaseActivityListener> {
  private final InternetScreenModule module;

  /**
   * Supplies the Activity, the first argument.
   */
  private final Provider<Activity> activityProvider;

  /**
   * Supplies the PurchaseService, the second argument.
   */
  private final Provider<PurchaseService> purchaseProvider;

  private ScreenNavigatorFactory(
      InternetScreenModule module,
      Provider<Activity> activityProvider,
      Provider<PurchaseService> purchaseProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.purchaseProvider = purchaseProvider;
  }

  @Override
  public PurchaseActivityListener get() {
    return provideScreenNavigator(module, activityProvider.get(), purchaseProvider.get());
  }

  public static ScreenNavigatorFactory create(
      InternetScreenModule module,
      Provider<Activity> activityProvider,
      Provider<PurchaseService> purchaseProvider) {
    return new ScreenNavigatorFactory(module, activityProvider, purchaseProvider);
  }

  public static PurchaseActivityListener provideScreenNavigator(
      InternetScreenModule instance,
      Activity activity,
      PurchaseService purchaseService) {
    // The module method is named provideMainScreenPresenter, but its result is used as the
    // PurchaseActivityListener.
    return Preconditions.checkNotNullFromProvides(instance.provideMainScreenPresenter(activity, purchaseService));
  }
}
