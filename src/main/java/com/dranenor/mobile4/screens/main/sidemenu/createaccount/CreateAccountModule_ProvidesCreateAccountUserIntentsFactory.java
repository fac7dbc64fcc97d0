/*
 * Turns the module's provideIntents method into a Factory of CreateAccountActions. Storing the
 * module and four providers costs nothing, and the dependencies are resolved only inside get().
 * Each get() call asks all four providers and calls provideIntents once, so the result is new
 * unless the module itself returns a shared object.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CreateAccountActions from four dependencies: sign-in manager, web-view navigation
 * manager, newsletter repository and analytics. Whether these are shared with other factories
 * depends only on the providers passed in.
 */
public final class CreateAccountModule_ProvidesCreateAccountUserIntentsFactory implements Factory<CreateAccountActions> {
  private final CreateAccountModule module;

  private final Provider<AccountSignInManager> accountSignInManagerProvider;

  /**
   * Supplies the navigation manager for the side menu's web view. It is the only dependency of
   * this factory that the interactor factory for account creation does not also take.
   */
  private final Provider<SideMenuWebViewNavigationManager> navigationManagerProvider;

  private final Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider;

  private final Provider<AccountAnalytics> accountAnalyticsProvider;

  public CreateAccountModule_ProvidesCreateAccountUserIntentsFactory(CreateAccountModule module,
      Provider<AccountSignInManager> accountSignInManagerProvider,
      Provider<SideMenuWebViewNavigationManager> navigationManagerProvider,
      Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    this.module = module;
    this.accountSignInManagerProvider = accountSignInManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.subscribeNewsletterRepositoryProvider = subscribeNewsletterRepositoryProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
  }

  public static CreateAccountModule_ProvidesCreateAccountUserIntentsFactory create(
      CreateAccountModule module, Provider<AccountSignInManager> accountSignInManagerProvider,
      Provider<SideMenuWebViewNavigationManager> navigationManagerProvider,
      Provider<SubscribeNewsletterRepository> subscribeNewsletterRepositoryProvider,
      Provider<AccountAnalytics> accountAnalyticsProvider) {
    return new CreateAccountModule_ProvidesCreateAccountUserIntentsFactory(module, accountSignInManagerProvider, navigationManagerProvider, subscribeNewsletterRepositoryProvider, accountAnalyticsProvider);
  }

  /**
   * Static so callers holding concrete dependencies can skip the providers. Arguments reach
   * provideIntents in the same order they arrive here: sign-in manager, navigation manager,
   * newsletter repository, analytics. If the module returns null, checkNotNullFromProvides throws.
   */
  public static CreateAccountActions providesCreateAccountUserIntents(CreateAccountModule instance,
      AccountSignInManager accountSignInManager,
      SideMenuWebViewNavigationManager navigationManager,
      SubscribeNewsletterRepository subscribeNewsletterRepository,
      AccountAnalytics accountAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntents(accountSignInManager, navigationManager, subscribeNewsletterRepository, accountAnalytics));
  }

  @Override
  public CreateAccountActions get() {
    // All four providers are queried in declaration order before the module is called. If any
    // provider throws, the module is never called and no partial result is produced.
    return providesCreateAccountUserIntents(module, accountSignInManagerProvider.get(), navigationManagerProvider.get(), subscribeNewsletterRepositoryProvider.get(), accountAnalyticsProvider.get());
  }
}
