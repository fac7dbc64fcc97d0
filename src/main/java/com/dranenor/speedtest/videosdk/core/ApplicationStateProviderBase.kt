package com.dranenor.speedtest.videosdk.core

/**
 * The app side of [ApplicationStateProvider]: holds the listener of the video test to tell when
 * the app is about to go to the background; the subclass decides when to tell it.
 */
abstract class ApplicationStateProviderBase : ApplicationStateProvider {
    @set:JvmName("assignListener")
    var listener: ApplicationStateProvider.Listener? = null

    override fun setListener(listener: ApplicationStateProvider.Listener) {
        this.listener = listener
    }

    override fun clearListener() {
        listener = null
    }
}
