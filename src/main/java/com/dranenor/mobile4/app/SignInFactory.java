package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.signin.SignInObserver;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

/**
 * Builds SignInObserver through PageSeeder.provideSignInObserver from AccountSignInManager.
 * SignInHelperFactory takes this same SignInObserver type as its input.
 */
public final class SignInFactory implements dagger.internal.Factory<SignInObserver> {
  private final PageSeeder module;

  private final dagger.internal.Provider<AccountSignInManager> signInProvider;

  private SignInFactory(PageSeeder module,
      dagger.internal.Provider<AccountSignInManager> signInProvider) {
    this.module = module;
    this.signInProvider = signInProvider;
  }

  @Override
  public SignInObserver get() {
    return proxySignIn(module, this.signInProvider.get());
  }

  public static SignInFactory create(PageSeeder module,
      dagger.internal.Provider<AccountSignInManager> signInProvider) {
    return new SignInFactory(module, signInProvider);
  }

  public static SignInObserver proxySignIn(PageSeeder instance, AccountSignInManager signIn) {
    // A null observer throws NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInObserver(signIn));
  }
}
