/*
 * Turns an AccountSignInManager from the app's accounts layer into the downdetector-core
 * SignInObserver via DowndetectorModule.provideSignInObserver. get resolves the manager on each
 * call, and the static proxy does the module call and the null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.signin.SignInObserver;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

/**
 * Builds SignInObserver through DowndetectorModule.provideSignInObserver from AccountSignInManager.
 * SignInHelperFactory takes this same SignInObserver type as its input.
 */
public final class SignInFactory implements dagger.internal.Factory<SignInObserver> {
  private final DowndetectorModule module;

  /**
   * Provider for the app-side sign-in manager. Each get asks it again, so any sharing of the
   * manager comes from its own binding.
   */
  private final dagger.internal.Provider<AccountSignInManager> signInProvider;

  private SignInFactory(DowndetectorModule module,
      dagger.internal.Provider<AccountSignInManager> signInProvider) {
    this.module = module;
    this.signInProvider = signInProvider;
  }

  @Override
  public SignInObserver get() {
    return proxySignIn(module, this.signInProvider.get());
  }

  public static SignInFactory create(DowndetectorModule module,
      dagger.internal.Provider<AccountSignInManager> signInProvider) {
    return new SignInFactory(module, signInProvider);
  }

  public static SignInObserver proxySignIn(DowndetectorModule instance, AccountSignInManager signIn) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInObserver(signIn));
  }
}
