package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.app.AppVisibilityDetector

/**
 * Copies the device's stored results into the signed-in account's store when the app is visible.
 */
interface ResultsMigrator {
    fun initialize(appVisibilityDetector: AppVisibilityDetector)
}
