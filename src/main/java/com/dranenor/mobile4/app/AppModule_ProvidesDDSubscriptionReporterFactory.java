/*
 * Joins the outage subscription repository and the extras key store into a DDSubscriptionReporter
 * through AppModule.providesDDSubscriptionReporter. The two providers are stored as given and read
 * only inside get(), repository first and key store second, matching the module method's parameter
 * order. The static method performs both the module call and the null check, so get() and a direct
 * caller take the same path.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionReporter;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the DDSubscriptionReporter that writes the outage subscription to the
 * extras store.
 */
public final class AppModule_ProvidesDDSubscriptionReporterFactory implements Factory<DDSubscriptionReporter> {
  private final AppModule module;

  /**
   * Supplies the DDSubscriptionRepository, the type
   * AppModule_ProvidesDDSubscriptionRepositoryFactory builds from a Context and an AccountManager.
   */
  private final Provider<DDSubscriptionRepository> ddSubscriptionRepositoryProvider;

  private final Provider<ExtrasKeyStore> extrasKeyStoreProvider;

  public AppModule_ProvidesDDSubscriptionReporterFactory(AppModule module,
      Provider<DDSubscriptionRepository> ddSubscriptionRepositoryProvider,
      Provider<ExtrasKeyStore> extrasKeyStoreProvider) {
    this.module = module;
    this.ddSubscriptionRepositoryProvider = ddSubscriptionRepositoryProvider;
    this.extrasKeyStoreProvider = extrasKeyStoreProvider;
  }

  @Override
  public DDSubscriptionReporter get() {
    return providesDDSubscriptionReporter(module, ddSubscriptionRepositoryProvider.get(), extrasKeyStoreProvider.get());
  }

  public static AppModule_ProvidesDDSubscriptionReporterFactory create(AppModule module,
      Provider<DDSubscriptionRepository> ddSubscriptionRepositoryProvider,
      Provider<ExtrasKeyStore> extrasKeyStoreProvider) {
    return new AppModule_ProvidesDDSubscriptionReporterFactory(module, ddSubscriptionRepositoryProvider, extrasKeyStoreProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; otherwise returns the module's
   * reporter as built, with no caching here.
   */
  public static DDSubscriptionReporter providesDDSubscriptionReporter(AppModule instance,
      DDSubscriptionRepository ddSubscriptionRepository, ExtrasKeyStore extrasKeyStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesDDSubscriptionReporter(ddSubscriptionRepository, extrasKeyStore));
  }
}
