package com.dranenor.commoncardsframework.topOutage

/**
 * Represents a state of loading sites.
 */
sealed class SitesState {
    /**
     * Indicates successful loading of sites. However, sites can be empty.
     */
    data class Success(val sites: List<CardsSite>) : SitesState()

    /**
     * An exception while loading sites.
     */
    data class Error(val error: Throwable) : SitesState()

    /**
     * Indicates sites have not been requested yet.
     */
    data object None : SitesState()
}
