package com.dranenor.mobile4.app.data.accounts.results

/**
 * Stops everything that watches the account data store, before the store is cleared.
 */
interface DataStoreDisposer {
    fun disposeDataStoreObservers()
}
