/*
 * Keeps the user's preferred home tab in a BehaviorSubject seeded from SettingsDb, so observers
 * get the current tab at once and then every later change. setHomeScreen is the only place the
 * subject changes: it emits the tab, then persists it together with where the choice came from.
 * initialize lets the install referrer status override the tab, and its subscription is never
 * disposed here.
 */
package com.dranenor.mobile4.app.homescreen

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.screens.main.InstallReferrerManager
import com.dranenor.mobile4.screens.main.InstallReferrerStatus
import com.dranenor.speedtestengine.SettingsDb

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class HomeScreenManagerImpl(
    private val settingsDb: SettingsDb,
    private val installReferrerManager: InstallReferrerManager
) : HomeScreenManager {

    companion object {
        const val PREF_KEY_HOME_SCREEN_OPTION = "home_screen_option:String"
        const val PREF_KEY_HOME_SCREEN_LOCATION_OPTION =
            "home_screen_location_option:String"
        const val PREF_KEY_DOWNDETECTOR_MINI_ONBOARDING_SHOWN =
            "downdetector_mini_onboarding_shown:Boolean"
    }

    /**
     * Read once at construction, so SettingsDb must be usable before this object is created. Later
     * writes to that key made elsewhere do not reach the subject.
     */
    private val subject: BehaviorSubject<HomeScreenTab> =
        BehaviorSubject.createDefault(getSavedOrDefaultHomeScreen())

    override fun initialize() {
        installReferrerManager.observeInstallReferrerStatus()
            .subscribeWith(alarmingObserverOf { status ->
                when (status) {
                    // A referrer status overrides any earlier choice, including one made in
                    // settings, and records INSTALL_REFERRER as its source. Any other status
                    // leaves the tab unchanged.
                    InstallReferrerStatus.DOWN_DETECTOR -> {
                        setHomeScreen(
                            HomeScreenTab.DOWNDETECTOR,
                            HomeScreenLocationOption.INSTALL_REFERRER
                        )
                    }
                    InstallReferrerStatus.SPEED -> {
                        setHomeScreen(
                            HomeScreenTab.SPEEDTEST,
                            HomeScreenLocationOption.INSTALL_REFERRER
                        )
                    }
                    else -> {}
                }
            }).nop("App Scoped")
    }

    private fun getSavedOrDefaultHomeScreen(): HomeScreenTab {
        // A missing key defaults to SPEEDTEST. A stored string that is not a HomeScreenTab name
        // makes valueOf throw IllegalArgumentException, which fails construction.
        return HomeScreenTab.valueOf(
            settingsDb.safeGetString(
                PREF_KEY_HOME_SCREEN_OPTION,
                HomeScreenTab.SPEEDTEST.toString()
            )!!
        )
    }

    /**
     * Falls back to SPEEDTEST if the subject holds no value.
     */
    override fun getHomeScreenOption(): HomeScreenTab = subject.value ?: HomeScreenTab.SPEEDTEST

    override fun observeHomeScreenOption(): Observable<HomeScreenTab> = subject

    override fun setHomeScreen(
        homeScreenOption: HomeScreenTab,
        locationOption: HomeScreenLocationOption
    ) {
        subject.onNext(homeScreenOption)
        settingsDb.setSettingString(PREF_KEY_HOME_SCREEN_OPTION, homeScreenOption.name)
        settingsDb.setSettingString(PREF_KEY_HOME_SCREEN_LOCATION_OPTION, locationOption.name)
    }

    override fun shouldShowDowndetectorMiniOnboarding(): Boolean {
        return false
    }

    override fun setDowndetectorMiniOnboardingShown() {
        settingsDb.setSettingBoolean(PREF_KEY_DOWNDETECTOR_MINI_ONBOARDING_SHOWN, true)
    }
}
