package com.dranenor.mobile4.screens.main.navigation

import com.dranenor.mobile4.app.Navigator

/**
 * The tab bar's side of a tab's back step: a tab with nothing left to go back to hands it to the
 * main screen's back stack ([Navigator]), as the main screen's own back press does. An empty stack
 * leaves the screen where it is.
 */
class TabBarNavigationManagerImpl(private val navigator: Navigator) : TabBarNavigationManager {

    override fun dismissTab() {
        navigator.popScreenSingle().subscribe({}, {})
    }
}
