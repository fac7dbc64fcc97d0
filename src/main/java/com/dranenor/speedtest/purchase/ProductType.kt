package com.dranenor.speedtest.purchase

/**
 * The products the app sells: the ad-free upgrade and the Downdetector Pro subscription.
 */
enum class ProductType {
    AD_FREE,
    DD_PRO,
}
