package com.dranenor.speedtest.downdetector.presentation.sitelist

/** What the favourites header shows besides the count. */
enum class FavoriteHeaderState { SIGNED_OUT, NO_FAVORITES, REMOVE_FAVORITES_MAX, REMOVE_FAVORITES_UPGRADE, HIDDEN }
