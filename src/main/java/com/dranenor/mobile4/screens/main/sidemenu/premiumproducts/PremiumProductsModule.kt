/*
 * Wires the premium-products page as a chain. The interactor, built from purchase, billing,
 * sign-in and subscription sources, feeds the presenter. The presenter and the user intents then
 * feed the view model factory. PremiumProductsAnalytics comes from outside this module and is
 * shared by the presenter and the user intents.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import android.content.Context
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.views.CustomTabOpener
import com.dranenor.speedtest.purchase.BillingClient
import com.dranenor.speedtest.purchase.PurchaseDataSource
import dagger.Module
import dagger.Provides

/**
 * The premium-products page's bindings, in the form its factories (BillingPresenterFactory,
 * PremiumProductsFactory, PremiumScreenFactory, PremiumViewModelFactory) call.
 */
@Module
class PremiumProductsModule {

    /**
     * Binds PremiumProductsInteractor to the repository implementation; providePremiumProducts
     * receives it as its interactor.
     */
    @Provides
    fun provideBillingPresenter(
        dataSource: PurchaseDataSource,
        client: BillingClient,
        accountSignInManager: AccountSignInManager,
        downdetectorRepository: DDSubscriptionRepository,
    ): PremiumProductsInteractor =
        PremiumProductsRepositoryImpl(dataSource, client, accountSignInManager, downdetectorRepository)

    @Provides
    fun providePremiumProducts(
        interactor: PremiumProductsInteractor,
        analytics: PremiumProductsAnalytics,
    ): PremiumProductsPresenterContract = PremiumProductsPresenter(interactor, analytics)

    /**
     * The user intents get the same PurchaseDataSource type as the interactor, here named
     * premiumPurchaseManager, plus the side menu and a custom tab opener.
     */
    @Provides
    fun providePremiumScreen(
        context: Context,
        premiumPurchaseManager: PurchaseDataSource,
        analytics: PremiumProductsAnalytics,
        sideMenu: SideMenuView,
        tabOpener: CustomTabOpener,
    ): PremiumProductsUserIntents =
        PremiumProductsUserIntentsImpl(context, premiumPurchaseManager, analytics, sideMenu, tabOpener)

    /**
     * Receives exactly the two inputs that PremiumProductsViewModel's constructor takes.
     */
    @Provides
    fun provideViewModel(
        presenter: PremiumProductsPresenterContract,
        userIntents: PremiumProductsUserIntents,
    ): PremiumProductsViewModelFactory = PremiumProductsViewModelFactory(presenter, userIntents)
}
