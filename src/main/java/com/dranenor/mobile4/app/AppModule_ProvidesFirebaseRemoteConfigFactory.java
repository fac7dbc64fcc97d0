/*
 * Lets Dagger obtain a FirebaseRemoteConfig from AppModule.providesFirebaseRemoteConfig, which
 * takes no arguments. The static method wraps the module call in the not-null check, and get
 * simply forwards to it.
 */
package com.dranenor.mobile4.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {

  private final AppModule module;

  public AppModule_ProvidesFirebaseRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesFirebaseRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseRemoteConfigFactory(module);
  }

  /**
   * Each call goes back to the module, because this class stores no built config.
   */
  public static FirebaseRemoteConfig providesFirebaseRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseRemoteConfig());
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig(module);
  }
}
