/*
 * Declares what the video result details screen needs from outside: a stored result by guid, an
 * open-screen analytics event, and share-state updates.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtestengine.videostore.Result

import io.reactivex.Observable
import io.reactivex.Single

interface VideoResultDetailsInteractor {
    fun getResult(resultGuid: String): Single<Result>

    fun logOpenScreenEvent()

    fun observeVideoResultShareState(): Observable<VideoShareData>
}
