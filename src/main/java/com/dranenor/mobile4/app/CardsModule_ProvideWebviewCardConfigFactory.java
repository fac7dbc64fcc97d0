/*
 * Supplies a WebviewCardConfig by passing a FirebaseRemoteConfigManager, taken from a provider, to
 * a CardsModule method. get() resolves the manager and calls the static provideWebviewCardConfig,
 * which invokes the module and refuses a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.webview.WebviewCardConfig;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvideWebviewCardConfigFactory implements Factory<WebviewCardConfig> {
  private final CardsModule module;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  public CardsModule_ProvideWebviewCardConfigFactory(CardsModule module,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    this.module = module;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  @Override
  public WebviewCardConfig get() {
    // The manager is fetched at each get(), so each config is built from whatever instance the
    // provider returns at that moment.
    return provideWebviewCardConfig(module, firebaseRemoteConfigManagerProvider.get());
  }

  public static CardsModule_ProvideWebviewCardConfigFactory create(CardsModule module,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    return new CardsModule_ProvideWebviewCardConfigFactory(module, firebaseRemoteConfigManagerProvider);
  }

  /**
   * Static entry point for callers that already hold a FirebaseRemoteConfigManager.
   */
  public static WebviewCardConfig provideWebviewCardConfig(CardsModule instance,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWebviewCardConfig(firebaseRemoteConfigManager));
  }
}
