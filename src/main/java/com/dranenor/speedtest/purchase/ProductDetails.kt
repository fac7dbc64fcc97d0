/*
 * Holds a product's type, display price, currency code, exact decimal price and optional trial
 * length in days.
 */
package com.dranenor.speedtest.purchase

import java.math.BigDecimal

data class ProductDetails(
    val productType: ProductType,
    val formattedPrice: String,
    val currencyCode: String,
    val price: BigDecimal,
    val trialDays: Int? = null,
) {
    /**
     * The output begins with O2ProductDetails, not the class name.
     */
    override fun toString(): String {
        return "O2ProductDetails(productType=$productType, formattedPrice=$formattedPrice, currencyCode=$currencyCode, price=$price, trialDays=$trialDays)"
    }
}
