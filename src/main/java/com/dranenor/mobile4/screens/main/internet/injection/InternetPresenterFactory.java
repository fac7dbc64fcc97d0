package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.screens.main.internet.NetworkModeController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Dagger factory for NetworkModeController through the module's provideInternetInteractor, fed by
 * the AppStateStore.
 */
public final class InternetPresenterFactory implements Factory<NetworkModeController> {
  private final InternetScreenModule module;

  private final Provider<AppStateStore> dataProvider;

  private InternetPresenterFactory(InternetScreenModule module, Provider<AppStateStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public NetworkModeController get() {
    // The AppStateStore is fetched on every call.
    return provideInternetPresenter(module, dataProvider.get());
  }

  public static InternetPresenterFactory create(
      InternetScreenModule module,
      Provider<AppStateStore> dataProvider) {
    return new InternetPresenterFactory(module, dataProvider);
  }

  public static NetworkModeController provideInternetPresenter(
      InternetScreenModule instance, AppStateStore networkConditions) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInternetInteractor(networkConditions));
  }
}
