/*
 * Starts loading a site's details, exposes them as a state stream, and allows the load to be
 * cancelled.
 */
package com.dranenor.downdetectorcore.business.sitedetail

import com.badoo.reaktive.observable.Observable

interface GetSiteDetailsUseCase {
    fun execute(
        siteId: Int,
        siteName: String,
        slug: String,
        fromPush: Boolean,
    )

    val state: Observable<SiteDetailState>
    fun cancel()
}
