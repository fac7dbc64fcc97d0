package com.dranenor.mobile4.app.homescreen

import com.dranenor.extensions.onApplicationLifetime
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.InstallReferrerManager
import com.dranenor.mobile4.screens.main.InstallReferrerStatus
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A [HomeScreenManager] that hooks in to install referrers to update the home screen option and
 * location. All options are persisted via a [SettingsDb] instance and the home screen option is
 * presented to the app via the [homeScreenOptionObservable] observable.
 */
class HomeScreenPreferencesStore
constructor(
        private val settingsDb: SettingsDb,
        private val installReferrerManager: InstallReferrerManager
) : HomeScreenManager {

    // Seeded from storage at construction, so subscribers get the persisted option immediately.
    private val homeScreenOptionSubject: BehaviorSubject<HomeScreenTab> =
            BehaviorSubject.createDefault(loadHomeScreenOption())

    override fun observeHomeScreenOption(): Observable<HomeScreenTab> = homeScreenOptionSubject

    override fun getHomeScreenOption(): HomeScreenTab =
        homeScreenOptionSubject.value ?: HomeScreenTab.SPEEDTEST

    // Always returns false. The flag written by markOnboardingShown is not read here.
    override fun shouldShowDowndetectorMiniOnboarding(): Boolean {
        return false
    }

    override fun setDowndetectorMiniOnboardingShown() {
        settingsDb.setBoolean(DOWNDETECTOR_ONBOARDING_SHOWN_KEY, true)
    }

    private fun loadHomeScreenOption(): HomeScreenTab {
        // valueOf throws IllegalArgumentException if the stored string is not a constant name, so
        // renaming a HomeScreenTab constant breaks stored values. SPEEDTEST.name is passed
        // as the default.
        return HomeScreenTab.valueOf(
                settingsDb.getString(HOME_SCREEN_OPTION_KEY, HomeScreenTab.SPEEDTEST.name)!!
        )
    }

    override fun setHomeScreen(
            homeScreenOption: HomeScreenTab,
            locationOption: HomeScreenLocationOption
    ) {
        // Observers are notified synchronously before the option is written to settings.
        homeScreenOptionSubject.onNext(homeScreenOption)
        settingsDb.setString(HOME_SCREEN_OPTION_KEY, homeScreenOption.name)
        // The location option is only persisted, never emitted.
        settingsDb.setString(HOME_SCREEN_LOCATION_OPTION_KEY, locationOption.name)
    }

    override fun initialize() {
        // The subscription lasts for the application lifetime. Calling initialize twice subscribes
        // twice, though the repeated writes are idempotent.
        installReferrerManager.observeInstallReferrerStatus().subscribeWith(
                ObserverFactories.nextOf { event: InstallReferrerStatus ->
                    handleHomeScreenEvent(
                            event
                    )
                }).onApplicationLifetime("App Scoped")
    }

    private fun handleHomeScreenEvent(event: InstallReferrerStatus) {
        // Only SPEED and DOWN_DETECTOR change the option; all other events are ignored.
        when (event) {
            InstallReferrerStatus.SPEED ->
                    setHomeScreen(
                            HomeScreenTab.SPEEDTEST,
                            HomeScreenLocationOption.INSTALL_REFERRER
                    )
            InstallReferrerStatus.DOWN_DETECTOR ->
                    setHomeScreen(
                            HomeScreenTab.DOWNDETECTOR,
                            HomeScreenLocationOption.INSTALL_REFERRER
                    )
            else -> {}
        }
    }

    companion object {
        /**
         * These keys are persisted, so changing one orphans values already stored under the old
         * key.
         */
        const val HOME_SCREEN_OPTION_KEY = "home_screen_option:String"
        const val HOME_SCREEN_LOCATION_OPTION_KEY = "home_screen_location_option:String"
        const val DOWNDETECTOR_ONBOARDING_SHOWN_KEY = "downdetector_mini_onboarding_shown:Boolean"
    }
}
