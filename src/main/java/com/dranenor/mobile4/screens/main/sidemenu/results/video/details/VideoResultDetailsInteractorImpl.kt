/*
 * Passes each details interactor call straight to one collaborator and keeps no state of its own.
 * Result lookup goes to the results manager, the open event goes to side menu analytics, and share
 * state comes from the share intent manager. Every call returns whatever stream or effect that
 * collaborator gives.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtestengine.videostore.Result

import io.reactivex.Observable
import io.reactivex.Single

class VideoResultDetailsInteractorImpl(
    private val resultsManager: ResultsManager,
    private val sideMenuAnalyticsManager: SideMenuAnalyticsManager,
    private val videoResultShareIntentManager: VideoResultShareIntentManager
) : VideoResultDetailsInteractor {

    override fun getResult(resultGuid: String): Single<Result> {
        return resultsManager.getVideoResultByGuid(resultGuid)
    }

    override fun logOpenScreenEvent() {
        sideMenuAnalyticsManager.openVideoResultDetails()
    }

    override fun observeVideoResultShareState(): Observable<VideoShareData> {
        return videoResultShareIntentManager.observeVideoResultShareState()
    }
}
