/*
 * Supplies a PremiumProductsNavigator by passing a UserSuiteEngine, a SideMenuRequestDataSource, a
 * SignInSuccessActionRepository and a PremiumProductsRequests to AppModule.provideSideMenuRequest.
 * UserSuiteEngine is referenced without an import, so it lives in this package. get() resolves the
 * four providers left to right and delegates to the static provideSideMenuRequest.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsRequests;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a PremiumProductsNavigator from four dependencies: UserSuiteEngine, side menu request
 * source, sign-in success repository and premium product requests. All are fetched on every get().
 */
public final class SideMenuRequestFactory implements Factory<PremiumProductsNavigator> {
  private final AppModule module;

  /**
   * cardsProvider yields the UserSuiteEngine, the first module argument.
   */
  private final Provider<UserSuiteEngine> cardsProvider;

  /**
   * requestProvider yields the SideMenuRequestDataSource.
   */
  private final Provider<SideMenuRequestDataSource> requestProvider;

  /**
   * signinProvider yields the SignInSuccessActionRepository.
   */
  private final Provider<SignInSuccessActionRepository> signinProvider;

  /**
   * dataProvider yields the PremiumProductsRequests, the last module argument.
   */
  private final Provider<PremiumProductsRequests> dataProvider;

  private SideMenuRequestFactory(AppModule module, Provider<UserSuiteEngine> cardsProvider,
      Provider<SideMenuRequestDataSource> requestProvider,
      Provider<SignInSuccessActionRepository> signinProvider,
      Provider<PremiumProductsRequests> dataProvider) {
    this.module = module;
    this.cardsProvider = cardsProvider;
    this.requestProvider = requestProvider;
    this.signinProvider = signinProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public PremiumProductsNavigator get() {
    // Each get() costs four lookups and one module call, and none of the results are kept.
    return provideSideMenuRequest(module, cardsProvider.get(), requestProvider.get(), signinProvider.get(), dataProvider.get());
  }

  public static SideMenuRequestFactory create(AppModule module,
      Provider<UserSuiteEngine> cardsProvider,
      Provider<SideMenuRequestDataSource> requestProvider,
      Provider<SignInSuccessActionRepository> signinProvider,
      Provider<PremiumProductsRequests> dataProvider) {
    return new SideMenuRequestFactory(module, cardsProvider, requestProvider, signinProvider, dataProvider);
  }

  /**
   * Parameter names do not follow their types; interactor here is a SideMenuRequestDataSource. Go
   * by the types when changing the order.
   */
  public static PremiumProductsNavigator provideSideMenuRequest(AppModule instance,
      UserSuiteEngine manupulator, SideMenuRequestDataSource interactor,
      SignInSuccessActionRepository signInSuccess,
      PremiumProductsRequests productsRequests) {
    // A null navigator from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSideMenuRequest(manupulator, interactor, signInSuccess, productsRequests));
  }
}
