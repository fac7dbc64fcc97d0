/*
 * Declares the contract for refreshing the site list and observing refresh progress.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable

interface RefreshSiteListUseCase {
    val state: Observable<RefreshSiteListState>
    fun execute(refreshSiteDetails: Boolean, pushSiteId: Int? = null)
}
