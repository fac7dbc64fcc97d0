package com.dranenor.mobile4.screens.main.downdetector.dialogs

/**
 * Events of the home-screen selection dialog (speed test or outages first).
 */
interface DowndetectorDialogAnalytics {
    fun logDowndetectorSelected()

    fun logDowndetectorSettingsSelected()

    fun logSpeedtestSettingsSelected()

    fun logSpeedtestSelected()

    fun logDismissed()

    fun logOnboardingSelected()
}
