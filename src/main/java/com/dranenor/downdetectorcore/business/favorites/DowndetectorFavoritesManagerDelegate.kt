/*
 * Storage side driven by the favorites manager: it fetches, saves and removes site ids for the set
 * user id, and reports stored id lists back through onPublish.
 */
package com.dranenor.downdetectorcore.business.favorites

interface DowndetectorFavoritesManagerDelegate {
    fun clearDataSourceObservables()
    fun fetchFavoriteSites()
    fun saveFavoriteSite(siteId: Int)
    fun removeFavoriteSite(siteId: Int)
    fun sendFavoritesCountAnalytic(
        isSignedIn: Boolean,
        userId: String,
    )
    fun setUserId(id: String)
    fun setListener(listener: DowndetectorFavoritesListener)

    interface DowndetectorFavoritesListener {
        fun onPublish(siteIds: List<Int>)
    }
}
