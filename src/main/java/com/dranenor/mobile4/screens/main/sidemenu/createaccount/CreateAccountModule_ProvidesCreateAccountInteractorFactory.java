/*
 * Builds a CreateAccountInteractor on request by fetching a sign-in manager and a newsletter
 * repository from their providers and handing both to the module's provideInteractor method. The
 * constructor and create only store the module and the two providers, so nothing is built until
 * get() runs. Each get() asks both providers again and calls the module again, and this class
 * caches nothing.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateAccountModule_ProvidesCreateAccountInteractorFactory implements Factory<CreateAccountInteractor> {
  private final CreateAccountModule module;

  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  private final Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider;

  public CreateAccountModule_ProvidesCreateAccountInteractorFactory(CreateAccountModule module,
      Provider<AccountSignInManager> accountSignInManagerProvider,
      Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider) {
    this.module = module;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
    this.subscribeNewsletterRepositoryProvider = subscribeNewsletterRepositoryProvider;
  }

  public static CreateAccountModule_ProvidesCreateAccountInteractorFactory create(CreateAccountModule module,
      Provider<AccountSignInManager> accountSignInManagerProvider,
      Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider) {
    return new CreateAccountModule_ProvidesCreateAccountInteractorFactory(module, accountSignInManagerProvider, subscribeNewsletterRepositoryProvider);
  }

  /**
   * Static so a caller that already holds the two dependencies can build the interactor without a
   * factory instance. If provideInteractor returns null, checkNotNullFromProvides throws, so a
   * null never reaches the consumer.
   */
  public static CreateAccountInteractor providesCreateAccountInteractor(CreateAccountModule instance,
      AccountSignInManager accountSignInManager,
      SubscribeNewsletterRepository subscribeNewsletterRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(accountSignInManager, subscribeNewsletterRepository));
  }

  @Override
  public CreateAccountInteractor get() {
    // The sign-in manager is fetched before the newsletter repository.
    return providesCreateAccountInteractor(module, accountSignInManagerProvider.get(), subscribeNewsletterRepositoryProvider.get());
  }
}
