package com.dranenor.speedtest.videosdk.core

/**
 * Tells the video test when the app is about to go to the background; a running test then ends
 * as failed with UserBackgrounded.
 */
interface ApplicationStateProvider {
    /** The one listener to tell; replaces any earlier one. */
    fun setListener(listener: Listener)

    fun clearListener()

    interface Listener {
        fun applicationWillBeBackgrounded()
    }
}
