/*
 * The fragment starts the presenter once, then observes UI state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import androidx.lifecycle.LiveData

interface MainResultsPresenter {
    fun onCreate()

    fun stateStream(): LiveData<MainResultsUiState>
}
