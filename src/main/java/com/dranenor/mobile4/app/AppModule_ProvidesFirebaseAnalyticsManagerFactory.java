/*
 * Presents AppModule.providesFirebaseAnalyticsManager as a Dagger factory that depends on a
 * ConsentManager. get fetches the consent manager, and the static method then invokes the module
 * and throws if the result is null, so neither path hands null to its caller.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesFirebaseAnalyticsManagerFactory implements Factory<FirebaseAnalyticsManager> {

  private final AppModule module;

  /**
   * Supplies the ConsentManager given to the module; it is fetched again on every get call.
   */
  private final Provider<ConsentManager> consentManagerProvider;

  public AppModule_ProvidesFirebaseAnalyticsManagerFactory(AppModule module,
      Provider<ConsentManager> consentManagerProvider) {
    this.module = module;
    this.consentManagerProvider = consentManagerProvider;
  }

  public static AppModule_ProvidesFirebaseAnalyticsManagerFactory create(AppModule module,
      Provider<ConsentManager> consentManagerProvider) {
    return new AppModule_ProvidesFirebaseAnalyticsManagerFactory(module, consentManagerProvider);
  }

  /**
   * Static path for callers that already hold a ConsentManager, skipping the provider but keeping
   * the null check.
   */
  public static FirebaseAnalyticsManager providesFirebaseAnalyticsManager(AppModule instance,
      ConsentManager consentManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseAnalyticsManager(consentManager));
  }

  @Override
  public FirebaseAnalyticsManager get() {
    return providesFirebaseAnalyticsManager(module, consentManagerProvider.get());
  }
}
