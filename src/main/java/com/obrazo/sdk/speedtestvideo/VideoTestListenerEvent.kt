package com.obrazo.sdk.speedtestvideo

/**
 * Base of the events the video test's parts send each other: player events, suite events and
 * engine events.
 */
sealed class VideoTestListenerEvent
