/*
 * Defines a reactive view of DataStore hub events and of initial-sync status, plus starting and
 * stopping the hub subscription.
 */
package com.dranenor.mobile4.app.data.accounts.amplify

import com.amplifyframework.datastore.DataStoreChannelEventName
import io.reactivex.Observable

interface AmplifyHubPublisher {
    fun observeDataStoreEvents(): Observable<DataStoreChannelEventName>
    fun observeIsInitialSynced(): Observable<Boolean>
    fun startObservingDataStoreHub()
    fun stopObservingDataStoreHub(isSignedIn : Boolean)

}
