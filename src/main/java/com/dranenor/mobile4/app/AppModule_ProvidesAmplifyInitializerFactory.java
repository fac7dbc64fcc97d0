/*
 * Supplies the AmplifyInitializer, which AppModule builds from an application Context and an
 * OidcAuthProvider from the Amplify framework. get() resolves both providers and passes them
 * through the static providesAmplifyInitializer, which null-checks the module's result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.amplifyframework.api.aws.sigv4.OidcAuthProvider;
import com.dranenor.mobile4.app.data.accounts.results.AmplifyInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAmplifyInitializerFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  /**
   * Despite its name, this field is a dependency Provider whose get() yields an OidcAuthProvider;
   * it is not the auth provider itself.
   */
  private final Provider oidcAuthProvider;

  public AppModule_ProvidesAmplifyInitializerFactory(
      AppModule module, Provider contextProvider, Provider oidcAuthProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.oidcAuthProvider = oidcAuthProvider;
  }

  @Override
  public AmplifyInitializer get() {
    return providesAmplifyInitializer(
        module, (Context) contextProvider.get(), (OidcAuthProvider) oidcAuthProvider.get());
  }

  public static AppModule_ProvidesAmplifyInitializerFactory create(
      AppModule module, Provider contextProvider, Provider oidcAuthProvider) {
    return new AppModule_ProvidesAmplifyInitializerFactory(
        module, contextProvider, oidcAuthProvider);
  }

  public static AmplifyInitializer providesAmplifyInitializer(
      AppModule instance, Context context, OidcAuthProvider oidcAuthProvider) {
    // A null initializer from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAmplifyInitializer(context, oidcAuthProvider));
  }
}
