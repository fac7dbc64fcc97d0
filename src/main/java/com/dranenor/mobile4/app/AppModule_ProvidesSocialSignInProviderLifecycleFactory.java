/*
 * Dagger factory that asks the module for a SocialSignInProviderLifecycle built from a
 * GoogleSignInProvider. It takes the same Google dependency as the SocialSignInProvider factory,
 * so both bindings receive whatever object that dependency's provider yields. get() resolves it
 * and calls the static method, which throws if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSocialSignInProviderLifecycleFactory implements Factory<SocialSignInProviderLifecycle> {
  private final AppModule module;

  private final Provider<GoogleSignInProvider> googleSignInProvider;

  public AppModule_ProvidesSocialSignInProviderLifecycleFactory(
      AppModule module, Provider<GoogleSignInProvider> googleSignInProvider) {
    this.module = module;
    this.googleSignInProvider = googleSignInProvider;
  }

  @Override
  public SocialSignInProviderLifecycle get() {
    // The static method can also be called directly with a module and an existing
    // GoogleSignInProvider, which skips the provider lookup done here.
    return providesSocialSignInProviderLifecycle(module, googleSignInProvider.get());
  }

  public static AppModule_ProvidesSocialSignInProviderLifecycleFactory create(
      AppModule module, Provider<GoogleSignInProvider> googleSignInProvider) {
    return new AppModule_ProvidesSocialSignInProviderLifecycleFactory(module, googleSignInProvider);
  }

  public static SocialSignInProviderLifecycle providesSocialSignInProviderLifecycle(
      AppModule instance, GoogleSignInProvider googleSignInProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSocialSignInProviderLifecycle(googleSignInProvider));
  }
}
