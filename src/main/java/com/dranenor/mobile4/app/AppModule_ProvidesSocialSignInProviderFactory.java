/*
 * Dagger factory that passes a GoogleSignInProvider through the module's
 * providesSocialSignInProvider, so consumers receive whatever SocialSignInProvider the module
 * returns for it. The constructor stores the module and a provider. get() resolves the Google
 * provider and hands it to the static method, which enforces a non-null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSocialSignInProviderFactory implements Factory<SocialSignInProvider> {
  private final AppModule module;

  private final Provider<GoogleSignInProvider> googleSignInProvider;

  public AppModule_ProvidesSocialSignInProviderFactory(
      AppModule module, Provider<GoogleSignInProvider> googleSignInProvider) {
    this.module = module;
    this.googleSignInProvider = googleSignInProvider;
  }

  @Override
  public SocialSignInProvider get() {
    // The Google provider is resolved on each call, so whether the same GoogleSignInProvider comes
    // back depends on how its provider is scoped.
    return providesSocialSignInProvider(module, googleSignInProvider.get());
  }

  public static AppModule_ProvidesSocialSignInProviderFactory create(
      AppModule module, Provider<GoogleSignInProvider> googleSignInProvider) {
    return new AppModule_ProvidesSocialSignInProviderFactory(module, googleSignInProvider);
  }

  public static SocialSignInProvider providesSocialSignInProvider(
      AppModule instance, GoogleSignInProvider googleSignInProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSocialSignInProvider(googleSignInProvider));
  }
}
