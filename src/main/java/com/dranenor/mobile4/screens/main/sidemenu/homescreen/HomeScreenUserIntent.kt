package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenAction
import com.dranenor.mobile4.app.homescreen.HomeScreenDestination
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics

internal class HomeScreenUserIntent(
    private val homeScreenManager: HomeScreenManager,
    private val analytics: DowndetectorDialogAnalytics
) : HomeScreenUserIntentContract {

    override fun selectHomeScreen(homeScreen: HomeScreenDestination) {
        // The selection is recorded with SETTINGS as its action, then the matching analytics event
        // is sent. A new destination needs its own branch.
        homeScreenManager.selectScreen(homeScreen, HomeScreenAction.SETTINGS)
        when (homeScreen) {
            HomeScreenDestination.SPEEDTEST -> analytics.onSpeedtestSelected()
            HomeScreenDestination.DOWNDETECTOR -> analytics.onDowndetectorSelected()
        }
    }
}
