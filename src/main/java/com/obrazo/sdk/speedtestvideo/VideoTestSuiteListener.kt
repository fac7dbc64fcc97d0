/*
 * A single callback through which a test suite reports every one of its events.
 */
package com.obrazo.sdk.speedtestvideo

internal interface VideoTestSuiteListener {
    fun onEvent(event: VideoTestSuiteListenerEvent)
}
