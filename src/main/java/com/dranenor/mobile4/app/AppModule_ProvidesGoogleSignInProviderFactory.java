/*
 * Exposes AppModule.providesGoogleSignInProvider as a Dagger factory that depends on an androidx
 * CredentialManager. get fetches the CredentialManager from its provider and passes it to the
 * static method, which calls the module and throws rather than returning null.
 */
package com.dranenor.mobile4.app;

import androidx.credentials.CredentialManager;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesGoogleSignInProviderFactory implements Factory<GoogleSignInProvider> {
  private final AppModule module;

  /**
   * Supplies the CredentialManager that the sign-in provider is built from.
   */
  private final Provider<CredentialManager> credentialManagerProvider;

  public AppModule_ProvidesGoogleSignInProviderFactory(AppModule module,
      Provider<CredentialManager> credentialManagerProvider) {
    this.module = module;
    this.credentialManagerProvider = credentialManagerProvider;
  }

  public static AppModule_ProvidesGoogleSignInProviderFactory create(AppModule module,
      Provider<CredentialManager> credentialManagerProvider) {
    return new AppModule_ProvidesGoogleSignInProviderFactory(module, credentialManagerProvider);
  }

  /**
   * Static path for callers that already hold a CredentialManager.
   */
  public static GoogleSignInProvider providesGoogleSignInProvider(AppModule instance,
      CredentialManager credentialManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleSignInProvider(credentialManager));
  }

  /**
   * Keeps nothing between calls, so each call fetches a CredentialManager and asks the module
   * again.
   */
  @Override
  public GoogleSignInProvider get() {
    return providesGoogleSignInProvider(module, credentialManagerProvider.get());
  }
}
