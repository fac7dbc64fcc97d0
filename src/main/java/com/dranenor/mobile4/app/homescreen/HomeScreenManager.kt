package com.dranenor.mobile4.app.homescreen

import io.reactivex.Observable

/**
 * The tab the app opens on (Speedtest or Downdetector), where the user chose it, and the
 * Downdetector mini onboarding flag.
 */
interface HomeScreenManager {
    fun initialize()

    fun getHomeScreenOption(): HomeScreenTab

    fun observeHomeScreenOption(): Observable<HomeScreenTab>

    fun setHomeScreen(homeScreenOption: HomeScreenTab, locationOption: HomeScreenLocationOption)

    fun shouldShowDowndetectorMiniOnboarding(): Boolean

    fun setDowndetectorMiniOnboardingShown()
}
