/*
 * Bridges the Amplify Hub's DataStore channel into Rx subjects. startObservingDataStoreHub
 * subscribes once and turns each hub event into a typed event on one subject, while a READY event
 * marks the sync subject true. stopObservingDataStoreHub unsubscribes and clears the token so that
 * a later start subscribes again. The sync flag is reset only when the caller says the user is not
 * signed in.
 */
package com.dranenor.mobile4.app.data.accounts.amplify

import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.DataStoreChannelEventName
import com.amplifyframework.hub.HubCategoryBehavior
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.amplifyframework.hub.SubscriptionToken
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class AmplifyHubPublisherImpl (
    private val hub: HubCategoryBehavior =  Amplify.Hub
) : AmplifyHubPublisher {

    private val dataStoreEventSubject: BehaviorSubject<DataStoreChannelEventName> =
        BehaviorSubject.create()

    /**
     * Holds the live hub subscription. Null means not subscribed.
     */
    private val subscriptionToken = AtomicReference<SubscriptionToken?>(null)

    private val isInitialSyncedSubject = BehaviorSubject.createDefault(false)

    override fun observeDataStoreEvents(): Observable<DataStoreChannelEventName> {
        return dataStoreEventSubject;
    }

    override fun observeIsInitialSynced(): Observable<Boolean> {
        // distinctUntilChanged keeps repeated READY events from emitting true again.
        return isInitialSyncedSubject.distinctUntilChanged();
    }

    /**
     * Starts observing the DataStore Hub for events.
     */
    override fun startObservingDataStoreHub() {
        // A subscription is made and its token stored only if none is held.
        if (subscriptionToken.get() != null) return
        subscriptionToken.compareAndSet(
            null,
            hub.subscribe(HubChannel.DATASTORE) { hubEvent: HubEvent<*> ->
                try {
                    // Names that fromString rejects are logged and dropped. The READY check below
                    // still runs for them.
                    dataStoreEventSubject.onNext(DataStoreChannelEventName.fromString(hubEvent.name))
                } catch (e: IllegalArgumentException) {
                    Timber.d("Unknown DataStore event: ${hubEvent.name} error: $e")
                }

                if (DataStoreChannelEventName.READY.toString() == hubEvent.name)
                    isInitialSyncedSubject.onNext(true)
            })
    }

    override fun stopObservingDataStoreHub(isSignedIn : Boolean) {
        subscriptionToken.get()?.let { hub.unsubscribe(it) }
        subscriptionToken.set(null)

        // A signed-in stop keeps the synced flag, so a later start does not wait for READY again.
        if (!isSignedIn)
            isInitialSyncedSubject.onNext(false)
    }
}
