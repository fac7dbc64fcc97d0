/*
 * Provides the map page's interactor and presenter as a chain: ResultsManager feeds
 * ResultDetailMapInteractorImpl, and the presenter receives that interactor. The presenter
 * therefore reaches stored results only through the interactor.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import dagger.Module
import dagger.Provides

/**
 * Builds the result map page's interactor (over the app's results) and presenter.
 */
@Module
class ResultDetailMapModule {

    @Provides
    fun providesResultDetailMapInteractor(resultsManager: ResultsManager): ResultDetailMapInteractor =
        ResultDetailMapInteractorImpl(resultsManager)

    @Provides
    fun providesResultDetailMapPresenter(resultDetailMapInteractor: ResultDetailMapInteractor): ResultDetailMapPresenter =
        ResultDetailMapPresenter(resultDetailMapInteractor)
}
