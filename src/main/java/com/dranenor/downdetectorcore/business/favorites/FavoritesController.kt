package com.dranenor.downdetectorcore.business.favorites

/**
 * The graph's name for the favourites manager.
 */
interface FavoritesController : DowndetectorFavoritesManager
