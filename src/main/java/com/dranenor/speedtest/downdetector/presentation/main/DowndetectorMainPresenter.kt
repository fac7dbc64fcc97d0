package com.dranenor.speedtest.downdetector.presentation.main

/**
 * What the user does on the outage tab: report a problem, answer or close its dialogs.
 */
interface DowndetectorMainPresenter {

    fun resetDialog()

    fun onIndicatorSelected(
        siteId: Int,
        siteName: String,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        activeProblems: Boolean,
        possibleProblems: Boolean,
    )

    fun dismissDialog()

    fun onDialogCancelled()

    fun setDontShowAgain(dontShowAgain: Boolean)

    fun onRetry()

    fun onFavoritesCleared()
}
