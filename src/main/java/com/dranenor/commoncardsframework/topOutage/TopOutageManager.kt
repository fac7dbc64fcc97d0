package com.dranenor.commoncardsframework.topOutage

import kotlinx.coroutines.flow.StateFlow

/**
 * The top-outages card's side of the speed test: it asks for the outage list when a test has
 * finished and keeps the sites published back to it (the card's store).
 */
interface TopOutageManager : TopOutageStore {
    val requestState: StateFlow<TopOutageRequestState>
}

/** The top-outages presenter's name for [TopOutageManager]. */
typealias TopOutagesManager = TopOutageManager
