package com.dranenor.speedtest.downdetector.presentation.sitelist

/** Pull to refresh on the site list: allowed, not allowed, or running. */
enum class FavoritesAllowance { Allowing, NotAllowing, Refreshing }
