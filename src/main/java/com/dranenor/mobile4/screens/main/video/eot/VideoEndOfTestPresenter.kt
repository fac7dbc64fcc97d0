package com.dranenor.mobile4.screens.main.video.eot

import androidx.lifecycle.r

/**
 * onReady starts feeding stateStream; onUnready is its counterpart.
 */
interface VideoEndOfTestPresenter {
    fun onReady()
    fun stateStream(): r<UiState>;
    fun onUnready()
}
