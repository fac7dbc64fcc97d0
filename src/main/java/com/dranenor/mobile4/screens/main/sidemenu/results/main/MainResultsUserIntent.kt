package com.dranenor.mobile4.screens.main.sidemenu.results.main

import android.app.Activity

/** The results page's user actions (tabs, share and delete of the shown tab's results). */
interface MainResultsUserIntent {
    fun clearResultListModel()

    fun onSpeedTabSelected()

    fun onVideoTabSelected()

    fun shareResults(viewType: ResultViewType, activity: Activity)

    fun deleteResults(viewType: ResultViewType, activity: Activity)
}
