/*
 * Supplies a SignInInteractor by fetching an account credentials repository and an account sign-in
 * manager from their providers and passing both to SignInModule.provideInteractor. get() gathers
 * the dependencies and delegates to the static providesSignInInteractor, which makes the module
 * call and checks the result for null. That static method can also be called directly with values
 * already in hand. The module instance is fixed at construction and shared by every get() call.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignInModule_ProvidesSignInInteractorFactory
    implements Factory<SignInInteractor> {
  /**
   * The module whose provideInteractor builds the interactor. It is kept so that every call goes
   * to this same module object.
   */
  private final SignInModule module;

  private final Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider;

  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  public SignInModule_ProvidesSignInInteractorFactory(
      SignInModule module,
      Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    this.module = module;
    this.accountCredentialsRepositoryProvider = accountCredentialsRepositoryProvider;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
  }

  public static SignInModule_ProvidesSignInInteractorFactory create(
      SignInModule module,
      Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider,
      Provider<AccountSignInManager> accountSignInManagerProvider) {
    return new SignInModule_ProvidesSignInInteractorFactory(
        module, accountCredentialsRepositoryProvider, accountSignInManagerProvider);
  }

  public static SignInInteractor providesSignInInteractor(
      SignInModule module,
      AccountCredentialsRepository accountCredentialsRepository,
      AccountSignInManager accountSignInManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(
        module.provideInteractor(accountCredentialsRepository, accountSignInManager));
  }

  @Override
  public SignInInteractor get() {
    // Each get() asks both providers again, so whether instances are reused depends on how those
    // providers are bound, not on this factory.
    return providesSignInInteractor(
        module, accountCredentialsRepositoryProvider.get(), accountSignInManagerProvider.get());
  }
}
