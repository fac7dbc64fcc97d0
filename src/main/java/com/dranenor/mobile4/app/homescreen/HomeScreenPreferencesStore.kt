package com.dranenor.mobile4.app.homescreen

import com.dranenor.extensions.onApplicationLifetime
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.InstallReferrerManager
import com.dranenor.mobile4.screens.main.MainScreenEvent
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
    private val homeScreenOptionSubject: BehaviorSubject<HomeScreenDestination> =
            BehaviorSubject.createDefault(loadHomeScreenOption())

    override val homeScreenOptionObservable: Observable<HomeScreenDestination>
        get() = homeScreenOptionSubject

    override val homeScreenOption: HomeScreenDestination
        get() = homeScreenOptionSubject.value ?: HomeScreenDestination.SPEEDTEST

    // Always returns false. The flag written by markOnboardingShown is not read here.
    override fun shouldShowOnboarding(): Boolean {
        return false
    }

    override fun markOnboardingShown() {
        settingsDb.setBoolean(DOWNDETECTOR_ONBOARDING_SHOWN_KEY, true)
    }

    private fun loadHomeScreenOption(): HomeScreenDestination {
        // valueOf throws IllegalArgumentException if the stored string is not a constant name, so
        // renaming a HomeScreenDestination constant breaks stored values. SPEEDTEST.name is passed
        // as the default.
        return HomeScreenDestination.valueOf(
                settingsDb.getString(HOME_SCREEN_OPTION_KEY, HomeScreenDestination.SPEEDTEST.name)!!
        )
    }

    override fun setHomeScreenOption(
            homeScreenOption: HomeScreenDestination,
            locationOption: HomeScreenAction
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
        installReferrerManager.observeMainScreenEvents().subscribeWith(
                ObserverFactories.nextOf { event: MainScreenEvent ->
                    handleHomeScreenEvent(
                            event
                    )
                }).onApplicationLifetime("App Scoped")
    }

    private fun handleHomeScreenEvent(event: MainScreenEvent) {
        // Only SPEED and DOWN_DETECTOR change the option; all other events are ignored.
        when (event) {
            MainScreenEvent.SPEED ->
                    setHomeScreenOption(
                            HomeScreenDestination.SPEEDTEST,
                            HomeScreenAction.INSTALL_REFERRER
                    )
            MainScreenEvent.DOWN_DETECTOR ->
                    setHomeScreenOption(
                            HomeScreenDestination.DOWNDETECTOR,
                            HomeScreenAction.INSTALL_REFERRER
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
