package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.app.AppVisibilityDetector

/**
 * Gives stored results that predate accounts the ids the account store needs, once, when the app
 * is visible.
 */
interface ResultsBackfiller {
    fun initialize(appVisibilityDetector: AppVisibilityDetector)
}
