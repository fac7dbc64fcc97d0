package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Observable

/** The video results list's source: the stored results, and a request to (re)load them. */
interface VideoResultsInteractor {
    fun videoTestResultsState(): Observable<List<Result>>

    fun fetchVideoResults()
}
