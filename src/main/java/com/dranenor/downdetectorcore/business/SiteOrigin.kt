package com.dranenor.downdetectorcore.business

/**
 * Where the user came to a site's detail from.
 */
enum class SiteOrigin {
    PUSH,
    SITE_LIST,
    TOP_OUTAGES,
    UNKNOWN
}
