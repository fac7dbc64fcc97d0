/*
 * Handles the user picking a home tab in settings by saving it through the manager with the
 * SETTINGS location, then sending the analytics event for that tab.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenLocationOption
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics

class HomeScreenUserIntentImpl(private val homeScreenManager: HomeScreenManager,
    private val analytics: HomeScreenAnalytics) : HomeScreenUserIntentContract {

    override fun selectHomeScreen(homeScreen: HomeScreenTab) {
        this.homeScreenManager.setHomeScreen(homeScreen, HomeScreenLocationOption.SETTINGS)
        // The event is sent only after the choice is saved; a tab not listed in these branches is
        // saved without sending any event.
        when (homeScreen) {
            HomeScreenTab.SPEEDTEST -> this.analytics.sendHomeSelectSpeedtestSettings()
            HomeScreenTab.DOWNDETECTOR -> this.analytics.sendHomeSelectDowndetectorSettings()
        }
    }
}
