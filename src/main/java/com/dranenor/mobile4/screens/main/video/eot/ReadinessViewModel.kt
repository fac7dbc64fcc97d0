package com.dranenor.mobile4.screens.main.video.eot

import androidx.lifecycle.LiveData

/**
 * The end-of-test view model's lifecycle and state (EotViewModel implements it; written from its
 * overrides, the tree held none): onReady starts the state stream, onUnready stops it.
 */
interface ReadinessViewModel {
    fun getState(): LiveData<EndOfTestUiState>

    fun onReady()

    fun onUnready()
}
