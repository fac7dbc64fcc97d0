/*
 * Handles a tap on a home-screen row by saving the tab through HomeScreenManager with the SETTINGS
 * location option, then logging the analytics event that matches the chosen tab.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenLocationOption
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics

internal class HomeScreenUserIntent(
    private val homeScreenManager: HomeScreenManager,
    private val analytics: DowndetectorDialogAnalytics
) : HomeScreenUserIntentContract {

    override fun selectHomeScreen(homeScreen: HomeScreenTab) {
        homeScreenManager.setHomeScreen(homeScreen, HomeScreenLocationOption.SETTINGS)
        // The event is logged after the save, with one event per tab value.
        when (homeScreen) {
            HomeScreenTab.SPEEDTEST -> analytics.logSpeedtestSettingsSelected()
            HomeScreenTab.DOWNDETECTOR -> analytics.logDowndetectorSettingsSelected()
        }
    }
}
