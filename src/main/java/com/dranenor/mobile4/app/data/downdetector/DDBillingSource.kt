package com.dranenor.mobile4.app.data.downdetector

/**
 * The store through which a Downdetector subscription is billed.
 */
enum class DDBillingSource {
    APPLE_APP_STORE,
    GOOGLE_PLAY,
    STRIPE,
    PROMO_TOKEN_STORE
}
