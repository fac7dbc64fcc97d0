/*
 * Presenter contract that starts and stops updates and exposes UI state.
 */
package com.dranenor.mobile4.screens.main.video.eot

import androidx.lifecycle.LiveData

interface VideoEndOfTestPresenter {
    fun onReady()
    fun stateStream(): LiveData<UiState>;
    fun onUnready()
}
