/*
 * Records where a site navigation started and maps it to an analytics label and to and from the
 * business-layer SiteOrigin. Both SiteOrigin conversions are one-to-one over all four values, so
 * converting there and back returns the same constant.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

import com.dranenor.downdetectorcore.business.SiteOrigin

enum class NavigationOrigin {
    PUSH,
    TOP_OUTAGES,
    SITE_LIST,
    UNKNOWN;

    fun toAnalyticsString(): String {
        // These when expressions are exhaustive, so adding a constant breaks compilation until
        // every mapping here handles it.
        return when (this) {
            PUSH -> "ddPush"
            TOP_OUTAGES -> "topOutages"
            SITE_LIST -> "siteList"
            UNKNOWN -> "unknown"
        }
    }

    fun toNavigationOrigin(): SiteOrigin {
        return when (this) {
            PUSH -> SiteOrigin.PUSH
            TOP_OUTAGES -> SiteOrigin.TOP_OUTAGES
            SITE_LIST -> SiteOrigin.SITE_LIST
            UNKNOWN -> SiteOrigin.UNKNOWN
        }
    }

    companion object {
        fun fromNavigationOrigin(origin: SiteOrigin): NavigationOrigin {
            return when (origin) {
                SiteOrigin.PUSH -> PUSH
                SiteOrigin.TOP_OUTAGES -> TOP_OUTAGES
                SiteOrigin.SITE_LIST -> SITE_LIST
                SiteOrigin.UNKNOWN -> UNKNOWN
            }
        }
    }

}
