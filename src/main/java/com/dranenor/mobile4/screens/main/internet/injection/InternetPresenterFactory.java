/*
 * On each get, a UserPrefs is taken from its provider and passed to the module's
 * provideInternetInteractor, and a null result is rejected with an exception.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.main.internet.NetworkModeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Dagger factory for NetworkModeController through the module's provideInternetInteractor, fed by
 * the UserPrefs.
 */
public final class InternetPresenterFactory implements Factory<NetworkModeController> {
  /**
   * Module whose provideInternetInteractor does the actual construction.
   */
  private final InternetScreenModule module;

  private final Provider<UserPrefs> dataProvider;

  private InternetPresenterFactory(InternetScreenModule module, Provider<UserPrefs> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public NetworkModeController get() {
    // The UserPrefs is fetched on every call.
    return provideInternetPresenter(module, dataProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is provided until get.
   */
  public static InternetPresenterFactory create(
      InternetScreenModule module,
      Provider<UserPrefs> dataProvider) {
    return new InternetPresenterFactory(module, dataProvider);
  }

  public static NetworkModeController provideInternetPresenter(
      InternetScreenModule instance, UserPrefs networkConditions) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInternetInteractor(networkConditions));
  }
}
