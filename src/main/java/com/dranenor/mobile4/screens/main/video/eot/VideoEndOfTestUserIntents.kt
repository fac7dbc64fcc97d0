package com.dranenor.mobile4.screens.main.video.eot

/** What the video test's end-of-test screen lets the user do: go to the outage tab, run a speed test, dismiss, share. */
interface VideoEndOfTestUserIntents {
    fun navigateToStatusTab()

    fun runSpeedtest()

    fun dismiss()

    fun shareResult(guid: String)

    fun onResultShared(guid: String)

    fun onResultShareErrorShown(guid: String)
}
