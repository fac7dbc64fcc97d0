/*
 * Keeps the latest ServiceState for each SIM subscription and publishes the whole set as a map
 * keyed by subscription id. initialize creates the shared map once, then rebuilds the
 * per-subscription listeners right away and again each time the combined active cell network
 * monitor emits. Each listener callback stores a ServiceStateData stamped with elapsed realtime
 * and wall-clock time, then emits a copy of the map. The map is only read or replaced under
 * synchronized(this). Below API 24 every entry point returns early and nothing is tracked.
 */
package com.dranenor.telephony

import android.content.Context
import android.os.SystemClock
import android.telephony.ServiceState
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getSubscriptionManager
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ListenerState
import com.dranenor.androidcompat.ServiceStateListener
import com.dranenor.androidcompat.SubscriptionCompat2
import com.dranenor.androidcompat.TelephonyListenerRegistry
import com.dranenor.androidcompat.getAllSubscriptionsDeprecated
import com.dranenor.extensions.ignoreDisposable
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.Stable
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

@ClassMarker
class ServiceStateMonitor(private val context: Context, private val combinedActiveCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor) {

    /**
     * Assigned only in initialize, so getServiceState and state callbacks need initialize to have
     * run first; reading it earlier throws.
     */
    private lateinit var serviceStateMap: MutableMap<Int, ServiceStateData>
    private val subscriptions = mutableListOf<SubscriptionEntry>()
    /**
     * A BehaviorSubject hands its latest map to each new subscriber straight away.
     */
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Map<Int, ServiceStateData>>()
    private val stateObservable: Observable<Map<Int, ServiceStateData>> = stateSubject

    /**
     * Inner, so its callback can reach onServiceStateUpdated on the owning monitor; one entry is
     * made per subscription on each refresh.
     */
    private inner class SubscriptionEntry(
        val subId: Int,
        private val defaultDataSubscription: Boolean
    ) : ServiceStateListener {

        /**
         * Set right after construction in refreshSubscriptions, and read by syncSubscriptions to
         * stop that registration.
         */
        lateinit var telephonyListener: ListenerState

        fun isDefaultDataSubscription(): Boolean {
            return defaultDataSubscription
        }

        /**
         * Null states are dropped, so no entry is created or changed for them.
         */
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            if (serviceState != null) {
                onServiceStateUpdated(this.subId, serviceState, this.defaultDataSubscription)
            }
        }
    }

    /**
     * We always start from a clean slate, stop listening on all the old subs and get rid of them
     */
    private fun syncSubscriptions() {
        if (AndroidVersion.sdkInt() < 24) {
            return
        }

        val telephonyManager = context.getTelephonyManager()
        for (subscription in subscriptions) {
            // Stopping uses a TelephonyManager scoped to the same subscription id that was used to
            // register.
            val m = telephonyManager.createForSubscriptionId(subscription.subId)
            TelephonyListenerRegistry.stopListening(subscription.telephonyListener, m)
        }

        subscriptions.clear()
    }

    private fun refreshSubscriptions() {
        if (AndroidVersion.sdkInt() < 24) {
            return
        }

        val subscriptionManager = context.getSubscriptionManager() ?: return
        val telephonyManager = context.getTelephonyManager()
        // Runs before new listeners are made, so old registrations are stopped and the list is
        // empty before it is refilled.
        syncSubscriptions()

        // Snapshot taken under the lock so that the loop below can read it without holding the
        // lock.
        val existingSubs = synchronized(this) {
            serviceStateMap.toMap()
        }
        // Only the states of subscriptions that are still present are carried over
        val activeSubs = mutableMapOf<Int, ServiceStateData>()

        // Null means there is no default data subscription, so no entry is flagged.
        val activeDataSubId: Int? = SubscriptionCompat2.getDefaultDataSubscriptionId().value

        val allSubArray = subscriptionManager.getAllSubscriptionsDeprecated()
        for (i in 0 until allSubArray.size()) {
            // For example, subscriptions 1 and 2 with default data id 2 give entry 1 false and
            // entry 2 true.
            val sub = SubscriptionEntry(
                allSubArray.keyAt(i),
                activeDataSubId != null && allSubArray.keyAt(i) == activeDataSubId
            )

            sub.telephonyListener = TelephonyListenerRegistry.createServiceStateListener(
                telephonyManager.createForSubscriptionId(allSubArray.keyAt(i)),
                sub
            )
            subscriptions.add(sub)

            // A newly seen subscription gets no map entry until its first callback arrives.
            if (existingSubs.contains(allSubArray.keyAt(i))) {
                activeSubs[allSubArray.keyAt(i)] = existingSubs[allSubArray.keyAt(i)]!!
            }
        }
        synchronized(this) {
            serviceStateMap = activeSubs.toMutableMap()
        }
        // Emits even when the map is empty, for example when no subscriptions remain.
        stateSubject.onNext(activeSubs)
    }

    fun getServiceState(subId: Int): ServiceStateData? {
        synchronized(this) {
            return serviceStateMap[subId]
        }
    }

    fun getServiceStateUpdates(): Observable<Map<Int, ServiceStateData>> {
        return stateObservable
    }

    fun initialize() {
        if (AndroidVersion.sdkInt() < 24) {
            return
        }

        synchronized(this) {
            // The check and the assignment share one lock, so a second call throws instead of
            // registering twice.
            if (this::serviceStateMap.isInitialized) {
                throw IllegalStateException("ServiceStateMonitor is already listening")
            } else {
                serviceStateMap = mutableMapOf()
            }
        }

        // Refreshes run on the main thread; this class keeps no handle to dispose the stream.
        combinedActiveCellNetworkChangeMonitor.activeCellNetworkChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf({ refreshSubscriptions() }))
            .ignoreDisposable("Application scoped stream")

        refreshSubscriptions()
    }

    @Stable
    protected fun  onServiceStateUpdated(subId: Int, serviceState: ServiceState, defaultDataSubscription: Boolean) {
        // The copy is built under the lock so the emitted map is not changed later by the next
        // update.
        var map = mutableMapOf<Int, ServiceStateData>()
        synchronized(this) {
            serviceStateMap[subId] =
                ServiceStateData(
                    serviceState,
                    defaultDataSubscription,
                    SystemClock.elapsedRealtime(),
                    Date()
                )
            for ((key, value) in serviceStateMap) {
                map[key] = value
            }
        }
        // Emitted outside the lock, so subscribers run without holding the monitor.
        stateSubject.onNext(map)
    }
}
