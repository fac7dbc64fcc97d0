package com.dranenor.commoncardsframework.mainview

import kotlinx.coroutines.flow.Flow

/**
 * The main view's presenter: the speed-test tab collects its view state from here.
 */
interface MainPresenter {
    fun observeViewState(): Flow<MainViewState>
}
