/*
 * Supplies a billing source whose purchase load always succeeds with an empty product list.
 */
package com.dranenor.speedtest.purchase.aosp

import com.dranenor.speedtest.purchase.BillingClient
import com.dranenor.speedtest.purchase.ProductDetails
import io.reactivex.Single

class AospPurchaseSource : BillingClient {

    override fun loadPurchases(): Single<List<ProductDetails>> = Single.just(emptyList())
}
