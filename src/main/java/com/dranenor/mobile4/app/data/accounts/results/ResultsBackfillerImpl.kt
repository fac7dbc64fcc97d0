package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverNoOp
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.speedtestengine.SettingsDb

/**
 * Backfills results without a guid when the app is first visible and a guid needs to be generated.
 */
class ResultsBackfillerImpl(
    private val localResultsDataSource: ResultsDataSource,
    private val settingsDb: SettingsDb
) :
    ResultsBackfiller {

    /**
     * Runs on app visibility until the done flag exists. The flag is written only after the
     * backfill completes, so a failed run is retried on the next visibility.
     */
    private fun backFillResultsWithGuids() {
        // runs until the done flag has been stored in settings
        if (!settingsDb.doesSettingExist("db_backfill_guids_done:Boolean")) {
            localResultsDataSource.backFillResultsWithGuids()
                .doOnComplete {
                    markEmptyGuidsTaskDone()
                }
                .subscribeWith(alarmingCompletableObserverNoOp())
                .nop("app scoped")
        }
    }

    private fun markEmptyGuidsTaskDone() {
        // Only the setting's existence is checked, so any stored value counts as done.
        settingsDb.setSettingBoolean("db_backfill_guids_done:Boolean", true)
    }

    override fun initialize(appVisibilityDetector: AppVisibilityDetector) {
        appVisibilityDetector.onAppVisible()
            .subscribeWith(
                alarmingCompletableObserverOf {
                    backFillResultsWithGuids()
                }
            )
            .nop("app scoped")
    }
}
