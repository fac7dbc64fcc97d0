/*
 * Passes the results page's three streams straight through from ResultsManager and
 * AccountSignInManager, with no mapping, filtering or threading.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Observable

/** The results page's streams, read from the results manager and the account sign-in manager. */
class MainResultsInteractorImpl(
    private val resultsManager: ResultsManager,
    private val accountSignInManager: AccountSignInManager
) : MainResultsInteractor {
    /**
     * Only observes the property; this interactor never asks ResultsManager to fetch.
     */
    override fun speedTestResultsState(): Observable<List<SpeedTestResult>> = resultsManager.allSpeedTestResults

    override fun signInStateRx(): Observable<SignInState> = accountSignInManager.observeSignInState()

    /**
     * Video results come from the same ResultsManager as the speed results.
     */
    override fun videoResultsState(): Observable<List<Result>> = resultsManager.videoTestResults
}
