package com.dranenor.mobile4.app.data.downdetector

/**
 * The Downdetector subscription tier of the account.
 */
enum class DDSubscriptionType {
    DD_FREE,
    DD_LEGACY_T1,
    DD_LEGACY_T2,
    DD_LEGACY_T3,
    DD_PRO_T1,
    DD_PRO_T2,
    DD_PRO_T3
}
