package com.dranenor.commoncardsframework.topOutage

/**
 * The sites behind the card, as the store last published them: a tapped row is looked up here by
 * its id to get the whole site.
 */
class TopOutageCardData(private val topOutageStore: TopOutageStore) {
    fun site(id: Int): CardsSite? =
        (topOutageStore.sitesState.value as? SitesState.Success)?.sites?.firstOrNull { it.id == id }
}
