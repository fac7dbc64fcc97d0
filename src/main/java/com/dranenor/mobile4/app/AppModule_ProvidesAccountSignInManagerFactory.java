/*
 * Supplies the AccountSignInManager by resolving six providers and passing their values, together
 * with the module, to providesAccountSignInManager. The constructor and create only store the
 * providers, and all resolving happens in get, in the order the fields are declared. The static
 * method wraps the module call in checkNotNull, so a null manager surfaces as a
 * NullPointerException at the point of injection. Two of the inputs, the credentials repository
 * and the newsletter repository, are types that other factories in this package produce.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProvider;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAccountSignInManagerFactory implements Factory<AccountSignInManager> {
  private final AppModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider;

  private final Provider<NonceHelper> nonceHelperProvider;

  /**
   * Named socialSignInProvider but holds a Provider of SocialSignInProvider; when get runs it
   * yields the SocialSignInProvider value itself, which is passed on unchanged.
   */
  private final Provider<SocialSignInProvider> socialSignInProvider;

  /**
   * Likewise a Provider whose value is a DispatcherProvider; the module method receives that
   * value, not this Provider wrapper.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider;

  public AppModule_ProvidesAccountSignInManagerFactory(AppModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider,
      Provider<NonceHelper> nonceHelperProvider,
      Provider<SocialSignInProvider> socialSignInProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.accountCredentialsRepositoryProvider = accountCredentialsRepositoryProvider;
    this.nonceHelperProvider = nonceHelperProvider;
    this.socialSignInProvider = socialSignInProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.subscribeNewsletterRepositoryProvider = subscribeNewsletterRepositoryProvider;
  }

  @Override
  public AccountSignInManager get() {
    // The six provider calls run left to right before the module method. If, for example, the
    // third one (nonceHelperProvider) fails, the last three are never queried and the module
    // method is never called.
    return providesAccountSignInManager(module, accountManagerProvider.get(), accountCredentialsRepositoryProvider.get(), nonceHelperProvider.get(), socialSignInProvider.get(), dispatcherProvider.get(), subscribeNewsletterRepositoryProvider.get());
  }

  /**
   * Takes arguments in the same order as the constructor; swapping two providers of different
   * types will not compile, which guards the wiring.
   */
  public static AppModule_ProvidesAccountSignInManagerFactory create(AppModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountCredentialsRepository> accountCredentialsRepositoryProvider,
      Provider<NonceHelper> nonceHelperProvider,
      Provider<SocialSignInProvider> socialSignInProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider) {
    return new AppModule_ProvidesAccountSignInManagerFactory(module, accountManagerProvider, accountCredentialsRepositoryProvider, nonceHelperProvider, socialSignInProvider, dispatcherProvider, subscribeNewsletterRepositoryProvider);
  }

  public static AccountSignInManager providesAccountSignInManager(AppModule instance,
      AccountManager accountManager, AccountCredentialsRepository accountCredentialsRepository,
      NonceHelper nonceHelper, SocialSignInProvider socialSignInProvider,
      DispatcherProvider dispatcherProvider,
      SubscribeNewsletterRepository subscribeNewsletterRepository) {
    // Returns the module's manager unchanged when it is non-null.
    return Preconditions.checkNotNull(instance.providesAccountSignInManager(accountManager, accountCredentialsRepository, nonceHelper, socialSignInProvider, dispatcherProvider, subscribeNewsletterRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
