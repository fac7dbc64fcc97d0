package com.dranenor.mobile4.screens.main.sidemenu.results.main

import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Observable

/**
 * What the results page's presenter watches: the stored speed and video results and the sign-in
 * state.
 */
interface MainResultsInteractor {
    fun speedTestResultsState(): Observable<List<SpeedTestResult>>

    fun signInStateRx(): Observable<SignInState>

    fun videoResultsState(): Observable<List<Result>>
}
