/*
 * Serves the premium products interactor by adapting four Rx sources into Kotlin Flows: sign-in
 * state, purchase progress, product details and the subscription record. Each asFlow call yields a
 * cold Flow that subscribes to its Rx source when collected and disposes it when collection is
 * cancelled.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.downdetector.DDSubscription
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository
import com.dranenor.speedtest.purchase.BillingClient
import com.dranenor.speedtest.purchase.ProductDetails
import com.dranenor.speedtest.purchase.PurchaseDataSource
import com.dranenor.speedtest.purchase.PurchaseStep
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class PremiumProductsRepositoryImpl(
        private val purchaseDataSource: PurchaseDataSource,
        private val productDetailsDataSource: BillingClient,
        private val signInManager: AccountSignInManager,
        private val ddSubscriptionRepository: DDSubscriptionRepository
) : PremiumProductsInteractor {

    override fun observeSignInState(): Flow<SignInState> = signInManager.observeSignInState().asFlow()

    override fun observePurchaseProcessState(): Flow<PurchaseStep> = purchaseDataSource.observePurchaseProcessState().asFlow()

    /**
     * asFlow applies to ObservableSource, so the product load is first converted with
     * toObservable.
     */
    override fun observeProductDetails(): Flow<List<ProductDetails>> = productDetailsDataSource.loadPurchases().toObservable().asFlow()

    override fun observeDdSubscription(): Flow<Optional<DDSubscription>> = ddSubscriptionRepository.observeSubscriptions().asFlow()
}
