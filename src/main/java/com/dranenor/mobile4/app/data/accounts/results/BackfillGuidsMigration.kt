/*
 * Runs a one-time backfill of GUIDs into locally stored results, gated by a boolean flag in
 * SettingsDb. The check runs from the visibility observer's callback. Because the flag is written
 * only after the local completable completes, a failed or unfinished run is tried again the next
 * time runIfNeeded runs.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.addToAppScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtestengine.SettingsDb

internal class BackfillGuidsMigration(
    private val localResultsDataSource: ResultsDataSource,
    private val settingsDb: SettingsDb
) : ResultsBackfiller {

    override fun initialize(appVisibilityDetector: AppVisibilityDetector) {
        appVisibilityDetector.observeVisibility()
            .subscribeWith(ObserverFactories.completableOf { runIfNeeded() })
            .addToAppScope("app scoped")
    }

    private fun runIfNeeded() {
        // The default is false, so a fresh install or cleared settings run the backfill.
        if (!settingsDb.getBoolean(BACKFILL_GUIDS_DONE, false)) {
            // The flag is only stored once the local task has completed.
            localResultsDataSource.backFillResultsWithGuids()
                .doOnComplete { markBackfillDone() }
                .subscribeWith(ObserverFactories.emptyCompletable())
                .addToAppScope("app scoped")
        }
    }

    private fun markBackfillDone() {
        settingsDb.putBoolean(BACKFILL_GUIDS_DONE, true)
    }

    companion object {
        /**
         * This key records completion, so changing it would make existing installs run the
         * backfill again.
         */
        private const val BACKFILL_GUIDS_DONE = "db_backfill_guids_done:Boolean"
    }
}
