/*
 * Represents favorites as disabled, as allowed (current site ids, whether a site was just added,
 * and the limit), or as over the limit (ids and limit).
 */
package com.dranenor.downdetectorcore.business.favorites

sealed class FavoriteSitesState {
    object FavoritesDisabledState : FavoriteSitesState()

    data class FavoritesAllowedState(
        val currentFavorites: List<Int>,
        val added: Boolean,
        val maxFavorites: Int
    ) : FavoriteSitesState()

    data class TooManyFavoritesState(
        val currentFavorites: List<Int>,
        val maxFavorites: Int
    ) : FavoriteSitesState()
}
