/*
 * Declares the streams PremiumProductsPresenter turns into the page state; PremiumProductsModule
 * binds it to PremiumProductsRepositoryImpl.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.downdetector.DDSubscription
import com.dranenor.speedtest.purchase.ProductDetails
import com.dranenor.speedtest.purchase.PurchaseStep
import java.util.Optional
import kotlinx.coroutines.flow.Flow

/**
 * The four inputs of the premium-products page.
 */
interface PremiumProductsInteractor {
    fun observeSignInState(): Flow<SignInState>

    /**
     * An empty Optional means there is no DDSubscription to show.
     */
    fun observeDdSubscription(): Flow<Optional<DDSubscription>>

    fun observePurchaseProcessState(): Flow<PurchaseStep>

    fun observeProductDetails(): Flow<List<ProductDetails>>
}
