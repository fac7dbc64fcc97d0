package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import io.reactivex.Observable

/**
 * The chosen home screen, now and on every later change.
 */
interface HomeScreenInteractor {
    fun observeHomeScreen(): Observable<HomeScreenTab>
}
