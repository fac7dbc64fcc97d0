/*
 * On data-store teardown, clears cached favorites, stops forwarding result changes and stops
 * watching the Amplify hub as signed out.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher
import com.dranenor.mobile4.screens.main.downdetector.favorites.FavoritesDataSource

class AccountSignOutHandler(
    val favoritesDataSource: FavoritesDataSource,
    val accountResultsDataSource: AccountResultsDataSource,
    val amplifyHubPublisher: AmplifyHubPublisher
) : DataStoreDisposer {

    /**
     * The three steps run in a fixed order, and each one targets a separate collaborator.
     */
    override fun disposeDataStoreObservers() {
        favoritesDataSource.clearCache()
        accountResultsDataSource.stopDatastoreChangeObserve()
        amplifyHubPublisher.stopObservingDataStoreHub(isSignedIn = false)
    }
}
