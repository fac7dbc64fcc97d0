package com.dranenor.mobile4.screens.main.downdetector.dialogs

/**
 * Events of the home-screen choice, from the onboarding dialog and from settings.
 */
interface HomeScreenAnalytics {
    fun sendHomeSelectSpeedtest()

    fun sendHomeSelectDowndetector()

    fun sendHomeSelectionDismissed()

    fun sendOpenScreenOnboardingHomeDD()

    fun sendHomeSelectSpeedtestSettings()

    fun sendHomeSelectDowndetectorSettings()
}
