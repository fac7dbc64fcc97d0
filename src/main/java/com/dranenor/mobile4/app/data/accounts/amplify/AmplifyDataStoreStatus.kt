/*
 * Turns DataStore hub events into streams: every recognised event name, a ready flag, and a flag
 * for the first sync of one model. startObservingDataStoreHub must run before anything is emitted.
 * The hub callback feeds handleHubEvent, which writes all three subjects.
 * stopObservingDataStoreHub unsubscribes and, unless told to stay active, sets both flags back to
 * false.
 */
package com.dranenor.mobile4.app.data.accounts.amplify

import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.DataStoreChannelEventName
import com.amplifyframework.datastore.events.ModelSyncedEvent
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.amplifyframework.hub.HubCategoryBehavior
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.amplifyframework.hub.SubscriptionToken
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class AmplifyDataStoreStatus(
    private val hub: HubCategoryBehavior = Amplify.Hub,
) : AmplifyHubPublisher {

    /**
     * Has no initial value, so a new observer gets the last recognised event, or nothing before
     * one arrives.
     */
    private val eventSubject = BehaviorSubject.create<DataStoreChannelEventName>()

    private val subscriptionToken = AtomicReference<SubscriptionToken?>(null)

    private val readySubject = BehaviorSubject.createDefault(false)

    private val modelSyncedSubject = BehaviorSubject.createDefault(false)


    private fun handleHubEvent(hubEvent: HubEvent<*>) {
        try {
            // Names that fromString rejects are logged and dropped, but the READY and MODEL_SYNCED
            // checks below still run on the raw name.
            eventSubject.onNext(DataStoreChannelEventName.fromString(hubEvent.name))
        } catch (e: IllegalArgumentException) {
            Timber.d("Unknown DataStore event: ${hubEvent.name} error: $e")
        }
        if (DataStoreChannelEventName.READY.toString() == hubEvent.name) {
            readySubject.onNext(true)
        }

        if (DataStoreChannelEventName.MODEL_SYNCED.toString() == hubEvent.name) {
            val syncEvent = hubEvent.data as? ModelSyncedEvent
            // Only a sync event for the model class named here raises the flag; sync events for
            // other models are ignored.
            if (syncEvent != null && syncEvent.model == DowndetectorFavorite::class.java.simpleName) {
                modelSyncedSubject.onNext(true)
            }
        }
    }

    override fun observeIsInitialSynced(): Observable<Boolean> = readySubject.distinctUntilChanged()

    override fun startObservingDataStoreHub() {
        if (subscriptionToken.get() != null) return
        // Two concurrent callers may both pass the null check; the one that loses compareAndSet
        // drops its extra subscription, so only one stays registered.
        val token = hub.subscribe(HubChannel.DATASTORE) { handleHubEvent(it) }
        if (!subscriptionToken.compareAndSet(null, token)) {
            hub.unsubscribe(token)
        }
    }

    override fun observeDataStoreEvents(): Observable<DataStoreChannelEventName> {
        return eventSubject
    }

    fun observeModelSynced(): Observable<Boolean> {
        return modelSyncedSubject.distinctUntilChanged()
    }

    override fun stopObservingDataStoreHub(isActive: Boolean) {
        val token = subscriptionToken.get()
        if (token != null) {
            hub.unsubscribe(token)
        }
        subscriptionToken.set(null)
        // Status flags are only reset when not staying active
        if (!isActive) {
            readySubject.onNext(false)
            modelSyncedSubject.onNext(false)
        }
    }
}
