/*
 * Dagger factory that yields an AmplifyInitializer by fetching a Context and an OidcAuthProvider
 * from their providers and passing both to AppModule.providesAmplifyInitializer. Nothing is cached
 * here, so each get() asks both providers again and calls the module again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;
import com.dranenor.mobile4.app.data.accounts.results.AmplifyInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountResultsFactory implements Factory<AmplifyInitializer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OidcAuthProvider> authProvider;

  private AccountResultsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<OidcAuthProvider> authProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AmplifyInitializer get() {
    // The Context is fetched before the auth provider, and a null module result makes
    // checkNotNullFromProvides throw NullPointerException.
    return provideAccountResults(module, contextProvider.get(), authProvider.get());
  }

  public static AccountResultsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<OidcAuthProvider> authProvider) {
    return new AccountResultsFactory(module, contextProvider, authProvider);
  }

  /**
   * Static entry point that callers holding ready instances can use without a factory object;
   * get() delegates here.
   */
  public static AmplifyInitializer provideAccountResults(AppModule instance,
      Context context, OidcAuthProvider authProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesAmplifyInitializer(context, authProvider));
  }
}
