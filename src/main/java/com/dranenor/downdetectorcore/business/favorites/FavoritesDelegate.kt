package com.dranenor.downdetectorcore.business.favorites

/**
 * The platform side of SiteFavoritesManager's favourites (the other generation of
 * DowndetectorFavoritesManagerDelegate): it stores and syncs the signed-in user's favourite sites
 * and hands each stored list back to its listener.
 */
interface FavoritesDelegate {

    fun setListener(listener: Listener)

    /** The sign-in state as the favourites count is reported for ("0" when signed out). */
    fun onSignInStateChanged(signedIn: Boolean, userId: String)

    fun setFavoritesLimit(limit: Int)

    /** The account tier as SubscriptionType.toTierValue gives it. */
    fun setAccountTier(tier: Int)

    fun setUserId(userId: String)

    /** Starts following the user's stored favourites. */
    fun startSync()

    fun stopSync()

    fun addFavorite(siteId: Int)

    fun removeFavorite(siteId: Int)

    interface Listener {
        /** The stored favourites changed: these are all of them now. */
        fun replaceFavorites(siteIds: List<Int>)
    }
}
