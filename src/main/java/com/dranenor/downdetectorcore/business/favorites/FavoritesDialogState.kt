/*
 * Enumerates the dialog states the favorites presenter can hold, with Hidden meaning none. Both
 * over-limit variants extend TooManyFavorites, so callers can read accountTier from either one.
 * Being data classes, two of them are equal when their tiers match.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.dranenor.downdetectorcore.extras.SubscriptionType

sealed class FavoritesDialogState {

    object EmptyList : FavoritesDialogState()

    object Hidden : FavoritesDialogState()

    object Intro : FavoritesDialogState()

    object Refreshing : FavoritesDialogState()

    object PushPermission : FavoritesDialogState()

    object Rating : FavoritesDialogState()

    sealed class TooManyFavorites : FavoritesDialogState() {
        abstract val accountTier: SubscriptionType
    }
    data class TooManyFavoritesUpgradeDialog(override val accountTier: SubscriptionType) : TooManyFavorites()

    data class TooManyFavoritesMaxDialog(override val accountTier: SubscriptionType) : TooManyFavorites()
    object ProUpgrade : FavoritesDialogState()
    object LegacyUpgrade : FavoritesDialogState()
    object Upgrade : FavoritesDialogState()
}
