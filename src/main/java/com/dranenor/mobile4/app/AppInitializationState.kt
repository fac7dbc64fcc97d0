/*
 * Initialization moves from NotInitialized to Initializing to Initialized; each state is a
 * singleton object.
 */
package com.dranenor.mobile4.app

sealed class AppInitializationState {
    object Initialized: AppInitializationState()
    object Initializing: AppInitializationState()
    object NotInitialized: AppInitializationState()
}
