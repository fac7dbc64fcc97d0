/*
 * Contract for loading, toggling and observing a user's favorite sites, plus cancelling its
 * subscriptions.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.observable.Observable

interface DowndetectorFavoritesManager {
    fun observeFavorites(): Observable<FavoriteSitesState>
    fun fetchFavorites()
    fun updateFavoriteSite(siteId: Int, added: Boolean)
    fun cancel()
}
