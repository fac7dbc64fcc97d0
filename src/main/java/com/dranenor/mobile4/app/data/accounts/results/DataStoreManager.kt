package com.dranenor.mobile4.app.data.accounts.results

import io.reactivex.Observable

/**
 * Starts the account's result store on sign-in and clears it on sign-out.
 */
interface DataStoreManager {
    fun initialize(amplifyInitializer: AmplifyInitializer)

    fun observeDataStoreState(): Observable<DataStoreState>

    /**
     * The signed-in account's key, empty when no one is signed in.
     */
    fun observeAccountKey(): Observable<String>
}
