package com.dranenor.mobile4.screens.main.navigation

import com.dranenor.speedtest.app.AnalyticsOption
import io.reactivex.Observable

/**
 * The main screen's tab bar as a tab's own navigation reaches it: a tab with nothing left to go
 * back to hands the back step to the tab bar.
 */
interface TabBarNavigationManager {

    fun dismissTab()

    /** The tabs the main screen's bottom bar selects. */
    fun observeSelectedTab(): Observable<AnalyticsOption>
}
