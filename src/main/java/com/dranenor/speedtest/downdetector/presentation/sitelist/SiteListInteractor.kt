package com.dranenor.speedtest.downdetector.presentation.sitelist

import com.badoo.reaktive.observable.w
import com.badoo.reaktive.single.l

/**
 * Each state method returns a stream; the implementation below passes its collaborator's stream
 * through unchanged.
 */
interface SiteListInteractor {
    val ddPushEnabled: l
    val maxFavoriteCount: Int
    fun isTablet(): l
    fun refreshingSiteListState(): w
    fun searchInSiteListState(): w
    fun signInState(): w
    fun favoriteSitesState(): w
    fun siteListState(): w
    fun siteDetailState(): w
}
