package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.GoogleIdTokenProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies SocialSignInProvider2 from AppModule.provideSocialSignIn. The GoogleIdTokenProvider is
 * fetched when get() runs, not at construction.
 */
public final class SocialSignInFactory2 implements Factory<SocialSignInProvider2> {
  private final AppModule module;

  private final Provider<GoogleIdTokenProvider> googleIdTokenProvider;

  private SocialSignInFactory2(AppModule module,
      Provider<GoogleIdTokenProvider> googleIdTokenProvider) {
    this.module = module;
    this.googleIdTokenProvider = googleIdTokenProvider;
  }

  @Override
  public SocialSignInProvider2 get() {
    return provideSocialSignIn(module, googleIdTokenProvider.get());
  }

  public static SocialSignInFactory2 create(AppModule module,
      Provider<GoogleIdTokenProvider> googleIdTokenProvider) {
    return new SocialSignInFactory2(module, googleIdTokenProvider);
  }

  /**
   * This is static so a caller already holding a token provider can reach the module directly.
   */
  public static SocialSignInProvider2 provideSocialSignIn(AppModule module,
      GoogleIdTokenProvider googleIdToken) {
    return Preconditions.checkNotNullFromProvides(module.provideSocialSignIn(googleIdToken));
  }
}
