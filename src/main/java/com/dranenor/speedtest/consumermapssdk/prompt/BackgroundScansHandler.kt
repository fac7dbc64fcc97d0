package com.dranenor.speedtest.consumermapssdk.prompt

/**
 * The user's opt-in to background coverage scans; null until the user has answered.
 */
interface BackgroundScansHandler {
    fun getOptIn(): Boolean?

    fun setOptIn(optIn: Boolean)
}
