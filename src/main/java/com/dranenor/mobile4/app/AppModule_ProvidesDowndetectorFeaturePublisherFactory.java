/*
 * Supplies the DowndetectorFeaturePublisher by calling
 * AppModule.providesDowndetectorFeaturePublisher with a DowndetectorFeatureManager and a
 * FirebaseRemoteConfigManager. Construction only stores the module and the two providers; nothing
 * is resolved until get(), which reads both providers and hands them to the static method, where
 * the module's result is checked for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.downdetector.pro.DowndetectorFeaturePublisher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the outage feature flag publisher from the flag store and the remote config manager.
 */
public final class AppModule_ProvidesDowndetectorFeaturePublisherFactory implements Factory<DowndetectorFeaturePublisher> {
  private final AppModule module;

  private final Provider<DowndetectorFeatureManager> featureManagerProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public AppModule_ProvidesDowndetectorFeaturePublisherFactory(AppModule module,
      Provider<DowndetectorFeatureManager> featureManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.featureManagerProvider = featureManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public DowndetectorFeaturePublisher get() {
    return providesDowndetectorFeaturePublisher(module, featureManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  public static AppModule_ProvidesDowndetectorFeaturePublisherFactory create(AppModule module,
      Provider<DowndetectorFeatureManager> featureManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    return new AppModule_ProvidesDowndetectorFeaturePublisherFactory(module, featureManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Unlike get(), takes already-resolved arguments; a null publisher from the module ends in a
   * NullPointerException.
   */
  public static DowndetectorFeaturePublisher providesDowndetectorFeaturePublisher(AppModule instance,
      DowndetectorFeatureManager featureManager, FirebaseRemoteConfigManager remoteConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFeaturePublisher(featureManager, remoteConfigManager));
  }
}
