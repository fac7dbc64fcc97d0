/*
 * Supplies a SocialSignInProvider by passing a GoogleSignInProvider to the AppModule method
 * providesSocialSignInProvider, which is the name to search for in the module. get() and the
 * static provideSocialSignIn follow the same path, and both reject a null result with a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleSignInProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SocialSignInProvider from AppModule.provideSocialSignIn. The GoogleSignInProvider is
 * fetched when get() runs, not at construction.
 */
public final class SocialSignInFactory2 implements Factory<SocialSignInProvider> {
  private final AppModule module;

  /**
   * Holds the GoogleSignInProvider source. Here it goes by googleIdTokenProvider, and in
   * provideSocialSignIn it is called googleIdToken.
   */
  private final Provider<GoogleSignInProvider> googleIdTokenProvider;

  private SocialSignInFactory2(AppModule module,
      Provider<GoogleSignInProvider> googleIdTokenProvider) {
    this.module = module;
    this.googleIdTokenProvider = googleIdTokenProvider;
  }

  @Override
  public SocialSignInProvider get() {
    return provideSocialSignIn(module, googleIdTokenProvider.get());
  }

  public static SocialSignInFactory2 create(AppModule module,
      Provider<GoogleSignInProvider> googleIdTokenProvider) {
    return new SocialSignInFactory2(module, googleIdTokenProvider);
  }

  public static SocialSignInProvider provideSocialSignIn(AppModule module,
      GoogleSignInProvider googleIdToken) {
    return Preconditions.checkNotNullFromProvides(module.providesSocialSignInProvider(googleIdToken));
  }
}
