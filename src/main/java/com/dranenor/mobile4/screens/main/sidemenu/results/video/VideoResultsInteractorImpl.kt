package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Observable

/** Reads the video results from the results manager; a fetch loads them in its default (date) order. */
class VideoResultsInteractorImpl(private val resultsManager: ResultsManager) : VideoResultsInteractor {
    override fun videoTestResultsState(): Observable<List<Result>> = resultsManager.videoTestResults

    override fun fetchVideoResults() {
        resultsManager.fetchVideoTestResults()
    }
}
