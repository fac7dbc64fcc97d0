package com.dranenor.downdetectorcore.business.pushNotification

import com.badoo.reaktive.observable.Observable
import com.dranenor.downdetectorcore.business.SiteOrigin

/**
 * Looks a site up in the country's list (refreshing it first) for a push or top-outage tap, and
 * publishes whether it was found.
 */
interface PushSiteChecker {
    fun check(siteId: Int, companyName: String, origin: SiteOrigin)

    fun getState(): Observable<SiteLookupResult>
}
