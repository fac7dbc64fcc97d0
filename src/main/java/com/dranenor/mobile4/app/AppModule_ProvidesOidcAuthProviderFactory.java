/*
 * Builds the Amplify OidcAuthProvider through AppModule from a DataStoreManager that get()
 * resolves on each call. The static helper can be called directly when a manager is already at
 * hand, and it throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesOidcAuthProviderFactory
    implements Factory {
  private final AppModule module;

  private final Provider dataStoreManagerProvider;

  public AppModule_ProvidesOidcAuthProviderFactory(AppModule module,
      Provider dataStoreManagerProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  public static AppModule_ProvidesOidcAuthProviderFactory create(AppModule module,
      Provider dataStoreManagerProvider) {
    return new AppModule_ProvidesOidcAuthProviderFactory(module, dataStoreManagerProvider);
  }

  public static OidcAuthProvider providesOidcAuthProvider(AppModule instance,
      DataStoreManager dataStoreManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesOidcAuthProvider(dataStoreManager));
  }

  @Override
  public OidcAuthProvider get() {
    // The cast throws ClassCastException if dataStoreManagerProvider yields anything other than a
    // DataStoreManager.
    return providesOidcAuthProvider(module, (DataStoreManager) dataStoreManagerProvider.get());
  }
}
