package com.dranenor.speedtest.downdetector.presentation.navigation

/**
 * Opens the site detail that an outage push names, once started.
 */
interface DowndetectorPushNavigator {
    fun initialize()
}
