/*
 * Idle, Initializing and Completed are the steps DefaultAppInitialization moves through, in that
 * order.
 */
package com.dranenor.mobile4.app

sealed class AppInitState {
    object Idle : AppInitState()
    object Initializing : AppInitState()
    object Completed : AppInitState()
}
