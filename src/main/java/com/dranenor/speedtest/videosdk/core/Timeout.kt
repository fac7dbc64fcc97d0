/*
 * Lists two timeout kinds as plain constants: loading and playback.
 */
package com.dranenor.speedtest.videosdk.core

enum class Timeout {
    LOADING,
    PLAYBACK
}
