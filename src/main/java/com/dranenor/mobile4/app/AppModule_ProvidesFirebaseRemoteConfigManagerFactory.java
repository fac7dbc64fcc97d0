/*
 * Turns AppModule.providesFirebaseRemoteConfigManager into a Dagger factory whose single
 * dependency is a FirebaseRemoteConfig. get pulls that config from its provider and passes it to
 * the static method, which calls the module and checks the result for null. Construction is
 * deferred until get, since the constructor only stores the module and the provider.
 */
package com.dranenor.mobile4.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFirebaseRemoteConfigManagerFactory implements Factory<FirebaseRemoteConfigManager> {

  private final AppModule module;

  /**
   * Provider for the FirebaseRemoteConfig that the module receives; it is queried again on every
   * get call.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public AppModule_ProvidesFirebaseRemoteConfigManagerFactory(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static AppModule_ProvidesFirebaseRemoteConfigManagerFactory create(AppModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new AppModule_ProvidesFirebaseRemoteConfigManagerFactory(module, remoteConfigProvider);
  }

  /**
   * Static path for callers that already hold a FirebaseRemoteConfig. It reaches the module method
   * without any provider and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static FirebaseRemoteConfigManager providesFirebaseRemoteConfigManager(AppModule instance,
      FirebaseRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseRemoteConfigManager(remoteConfig));
  }

  /**
   * Fetches the config and asks the module for a manager on each call; this factory keeps no
   * result between calls.
   */
  @Override
  public FirebaseRemoteConfigManager get() {
    return providesFirebaseRemoteConfigManager(module, remoteConfigProvider.get());
  }
}
