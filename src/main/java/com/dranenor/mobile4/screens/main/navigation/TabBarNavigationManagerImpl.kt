package com.dranenor.mobile4.screens.main.navigation

import com.dranenor.mobile4.app.Navigator
import com.dranenor.speedtest.app.AnalyticsOption
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The tab bar's side of a tab's back step: a tab with nothing left to go back to hands it to the
 * main screen's back stack ([Navigator]), as the main screen's own back press does. An empty stack
 * leaves the screen where it is.
 */
class TabBarNavigationManagerImpl(private val navigator: Navigator) : TabBarNavigationManager {

    override fun dismissTab() {
        navigator.popScreenSingle().subscribe({}, {})
    }

    override fun observeSelectedTab(): Observable<AnalyticsOption> = selectedTabs

    companion object {
        // One bus for the app: the graph builds a manager per request, the activity publishes here.
        private val selectedTabs: PublishSubject<AnalyticsOption> = PublishSubject.create()

        /** The bottom bar selected the tab at position (MainLayout's: 0 Internet, 1 Video, 2 Downdetector, 3 Coverage). */
        @JvmStatic
        fun onTabSelected(position: Int) {
            selectedTabs.onNext(
                when (position) {
                    0 -> AnalyticsOption.OptionA
                    1 -> AnalyticsOption.OptionB
                    2 -> AnalyticsOption.OptionC
                    3 -> AnalyticsOption.OptionD
                    else -> AnalyticsOption.OptionE
                }
            )
        }
    }
}
