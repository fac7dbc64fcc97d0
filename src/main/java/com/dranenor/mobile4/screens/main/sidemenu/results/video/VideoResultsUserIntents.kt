package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.mobile4.app.data.accounts.results.VideoTestResultsSort
import com.dranenor.speedtestengine.videostore.Result

/** The video results list's user actions: sort, delete, open a result's details. */
interface VideoResultsUserIntents {
    fun fetchVideoResults(type: VideoTestResultsSort)

    fun deleteResult(guid: String)

    fun deleteResult(selectedResult: Result)

    fun displayResultDetails(guid: String)
}
