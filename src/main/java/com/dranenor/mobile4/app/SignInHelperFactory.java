/*
 * Derives a SignInStateSource from a SignInObserver by calling
 * DowndetectorModule.provideSignInStateSource. When the graph binds SignInFactory for
 * SignInObserver, this runs one step after it. create stores the module and the provider, get
 * resolves the observer and calls the static proxy, and the proxy rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.signin.SignInObserver;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;

/**
 * Builds SignInStateSource through DowndetectorModule.provideSignInStateSource from a SignInObserver, the
 * type SignInFactory produces. Each get() asks the provider and the module again.
 */
public final class SignInHelperFactory implements dagger.internal.Factory<SignInStateSource> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<SignInObserver> signInProvider;

  private SignInHelperFactory(DowndetectorModule module,
      dagger.internal.Provider<SignInObserver> signInProvider) {
    this.module = module;
    this.signInProvider = signInProvider;
  }

  @Override
  public SignInStateSource get() {
    return proxySignInHelper(module, this.signInProvider.get());
  }

  public static SignInHelperFactory create(DowndetectorModule module,
      dagger.internal.Provider<SignInObserver> signInProvider) {
    return new SignInHelperFactory(module, signInProvider);
  }

  /**
   * Callable without a factory when an observer is already at hand.
   */
  public static SignInStateSource proxySignInHelper(DowndetectorModule instance, SignInObserver signIn) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSignInStateSource(signIn));
  }
}
