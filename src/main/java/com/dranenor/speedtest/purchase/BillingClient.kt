package com.dranenor.speedtest.purchase

import io.reactivex.Single

/**
 * The store's billing connection as the premium-products screen sees it: the products the user
 * holds, loaded on demand.
 */
interface BillingClient {
    fun loadPurchases(): Single<List<ProductDetails>>
}
