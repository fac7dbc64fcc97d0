package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenTab

/**
 * A tap on a row of the default-home-screen list.
 */
interface HomeScreenUserIntentContract {
    fun selectHomeScreen(homeScreen: HomeScreenTab)
}
