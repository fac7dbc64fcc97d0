package com.dranenor.mobile4.screens.main.downdetector.dialogs

/**
 * Sends each home-screen event through the selection dialog's logger, which records the event
 * and the chosen target. The graph hands this one object out under both names (AppModule provides
 * it, AppComponent.downdetectorDialogAnalytics() returns it), so it is the dialog's analytics too.
 */
class HomeScreenAnalyticsImpl(
    private val logger: DowndetectorDialogAnalytics = HomeSelectionLogger()
) : HomeScreenAnalytics, DowndetectorDialogAnalytics by logger {
    override fun sendHomeSelectSpeedtest() = logger.logSpeedtestSelected()

    override fun sendHomeSelectDowndetector() = logger.logDowndetectorSelected()

    override fun sendHomeSelectionDismissed() = logger.logDismissed()

    override fun sendOpenScreenOnboardingHomeDD() = logger.logOnboardingSelected()

    override fun sendHomeSelectSpeedtestSettings() = logger.logSpeedtestSettingsSelected()

    override fun sendHomeSelectDowndetectorSettings() = logger.logDowndetectorSettingsSelected()
}
