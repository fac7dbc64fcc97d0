package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import io.reactivex.Observable

/**
 * Reads the choice from the HomeScreenManager that the user intent writes through.
 */
class HomeScreenInteractorImpl(private val homeScreenManager: HomeScreenManager) : HomeScreenInteractor {

    override fun observeHomeScreen(): Observable<HomeScreenTab> =
        homeScreenManager.observeHomeScreenOption()
}
