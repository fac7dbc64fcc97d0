package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource

class DataStoreDisposerImpl(
    val favoritesDataSource: DowndetectorFavoritesDataSource,
    val accountResultsDataSource: AccountResultsDataSource,
    val amplifyHubPublisher: AmplifyHubPublisher
) : DataStoreDisposer {
    /**
     * Stops the favorites, results and hub observers in that order. The hub stop is told the user
     * is not signed in, so the initial-sync flag is reset.
     */
    override fun disposeDataStoreObservers() {
        favoritesDataSource.clearObservables()
        accountResultsDataSource.stopDatastoreChangeObserve()
        amplifyHubPublisher.stopObservingDataStoreHub(isSignedIn = false)
    }
}
