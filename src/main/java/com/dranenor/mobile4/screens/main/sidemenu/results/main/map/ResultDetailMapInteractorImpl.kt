/*
 * Implements the map interactor by delegating to ResultsManager, which looks up a speed test
 * result by its local GUID.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager

class ResultDetailMapInteractorImpl(
    private val resultsManager: ResultsManager
) : ResultDetailMapInteractor {

    override fun fetchResultItem(localGuid: String) = resultsManager.getSpeedTestResult(localGuid)
}
