package com.dranenor.mobile4.screens.main.maininternet.cards

/**
 * Connects the top-outages card's manager to the outage service; initialize starts following.
 */
interface TopOutagesBridge {
    fun initialize()
}
