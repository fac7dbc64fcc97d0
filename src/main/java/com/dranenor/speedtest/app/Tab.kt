package com.dranenor.speedtest.app

/**
 * The main screen's tabs; None stands for no tab selected.
 */
sealed class Tab {
    object None : Tab()
    object Speed : Tab()
    object Video : Tab()
    object Vpn : Tab()
    object Coverage : Tab()
}

/** Tells observers which tab the user selected. */
interface TabSelectionStateObservable {
    fun observeChanges(): io.reactivex.Observable<Tab>

    /** The same selections as the main screen's tab positions: Speed A, Video B, Coverage D, others E. */
    fun observeTabSelection(): io.reactivex.Observable<AnalyticsOption>
}

/** Where the screens report the tab the user selected. */
interface TabSelectionStatePublisher {
    fun onTabSelected(tab: Tab)
}
