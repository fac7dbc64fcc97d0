package com.dranenor.commoncardsframework.topOutage

/**
 * Represents a state of top disruptions card.
 */
sealed class TopOutageViewState {
    /**
     * Loading state should be shown initially when top disruptions is loaded.
     */
    data class Loading(val allowLinksState: Boolean) : TopOutageViewState()

    /**
     * A state appearing in case of some connectivity problems.
     */
    data object Error : TopOutageViewState()

    /**
     * Success state indicates there are sites to show.
     */
    data class Outages(
        val sites: List<TopOutageSiteViewState>,
        val allowLinksState: Boolean
    ) : TopOutageViewState()

    /**
     * Success state indicates no outages found.
     */
    data class NoOutages(val allowLinksState: Boolean) : TopOutageViewState()
}
