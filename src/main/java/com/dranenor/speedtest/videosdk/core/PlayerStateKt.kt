/*
 * Groups PlayerState values: Preparing and Ready count as active, Stopped and Idle as stopped.
 */
package com.dranenor.speedtest.videosdk.core

internal fun PlayerState.isActive(): Boolean = isActiveState(this)

internal fun PlayerState.isStopped(): Boolean = isStoppedState(this)

private fun isActiveState(state: PlayerState): Boolean {
    return (state == PlayerState.Preparing || state == PlayerState.Ready)
}

private fun isStoppedState(state: PlayerState): Boolean {
    return (state == PlayerState.Stopped || state == PlayerState.Idle)
}
