package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import io.reactivex.Observable

/**
 * What HomeScreenFragment asks of its presenter: the list states, started by onReady and stopped by
 * dispose (one onReady per dispose).
 */
interface HomeScreenPresenterContract {
    fun getViewStates(): Observable<List<HomeScreenViewState>>

    fun onReady()

    fun dispose()
}
