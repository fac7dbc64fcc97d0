package com.dranenor.downdetectorcore.business.pushNotification

import com.dranenor.downdetectorcore.business.SiteOrigin
import com.dranenor.downdetectorcore.domain.Site

/**
 * Outcome of looking up a site id in the loaded site list; both cases keep the origin of the
 * request.
 */
sealed class SiteLookupResult {
    data class Success(val site: Site, val origin: SiteOrigin) : SiteLookupResult()

    /**
     * The site could not be found in the loaded list, so only the requested id and [companyName] are known.
     */
    data class Failed(val siteId: Int, val companyName: String, val origin: SiteOrigin) : SiteLookupResult()
}
