package com.dranenor.mobile4.screens.main.downdetector

/**
 * Keeps the push token registered for outage alerts while the user is signed in.
 */
interface DowndetectorPushFcmTokenSynchronizer {
    fun initialize()
}
