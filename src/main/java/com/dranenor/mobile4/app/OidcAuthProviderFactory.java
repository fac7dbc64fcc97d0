/*
 * Supplies the Amplify OidcAuthProvider by passing a DataStoreManager to
 * AppModule.providesOidcAuthProvider. The static provideOidcAuthProvider holds that logic, and
 * get() feeds it a freshly fetched DataStoreManager each time.
 */
package com.dranenor.mobile4.app;

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OidcAuthProviderFactory implements Factory<OidcAuthProvider> {
  private final AppModule module;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private OidcAuthProviderFactory(AppModule module,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public OidcAuthProvider get() {
    return provideOidcAuthProvider(module, dataStoreManagerProvider.get());
  }

  public static OidcAuthProviderFactory create(AppModule module,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new OidcAuthProviderFactory(module, dataStoreManagerProvider);
  }

  public static OidcAuthProvider provideOidcAuthProvider(AppModule module,
      DataStoreManager dataStoreManager) {
    // A null from the module is turned into a NullPointerException here, so the auth provider
    // handed out is never null.
    return Preconditions.checkNotNullFromProvides(module.providesOidcAuthProvider(dataStoreManager));
  }
}
