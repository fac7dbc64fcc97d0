/*
 * Closed set of player states, each a singleton object compared by identity.
 */
package com.dranenor.speedtest.videosdk.core

internal sealed class PlayerState {
    object Ready : PlayerState()
    object Idle : PlayerState()
    object Preparing : PlayerState()
    object Stopped : PlayerState()
}
