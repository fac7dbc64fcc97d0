package com.dranenor.speedtest.downdetector.presentation.sitelist

/**
 * The favourite star of a list row: hidden, asking to sign in, on, off, or off and not available
 * because the favourites are full.
 */
enum class FavoriteState {
    HIDDEN,
    SIGNEDOUT,
    SELECTED,
    UNSELECTED,
    DISABLED,
}
