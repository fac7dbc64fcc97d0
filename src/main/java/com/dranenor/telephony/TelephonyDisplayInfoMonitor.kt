/*
 * Keeps the latest TelephonyDisplayInfo for each subscription and publishes the whole map on each
 * change. initialize runs on Android R or later. It creates the map, watches permission changes
 * and active cell network changes, and performs a first listener rebuild. Each rebuild unregisters
 * every existing listener, registers one per subscription, and drops stored data for subscriptions
 * that are gone. Each listener callback stores a timestamped entry and emits a copy of the map.
 * The instance lock guards the map; the listener list is changed only inside the rebuild.
 */
package com.dranenor.telephony

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyDisplayInfo
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getSubscriptionManager
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ServiceStateListener2
import com.dranenor.androidcompat.getAllSubscriptionsDeprecated
import com.dranenor.androidcompat.registerServiceStateListener
import com.dranenor.androidcompat.unregisterServiceStateListener
import com.dranenor.extensions.cancelInOnDestroy
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.speedtest.app.telephony.CombinedActiveCellNetworkChangeMonitor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Date

/**
 * Monitors [TelephonyDisplayInfo] changes for each active subscription and publishes
 * the latest [TelephonyDisplayData] keyed by subscription id.
 */
@ClassMarker
open class TelephonyDisplayInfoMonitor constructor(
    private val context: Context,
    private val permissionsManager: PermissionsManager,
    private val permissionsChecker: PermissionsChecker
) {

    // True when the app targets SDK 31 or above and runs on SDK 31 or above.
    private fun shouldListenForDisplayInfo(): Boolean {
        return targetsSdk31() && isAndroidSdkAtLeast31()
    }

    /**
     * Starts with an empty map, and new subscribers receive the latest map at once.
     */
    private val displayInfoSubject: BehaviorSubject<Map<Int, TelephonyDisplayData>> =
        BehaviorSubject.createDefault(emptyMap())

    val displayInfoObservable: Observable<Map<Int, TelephonyDisplayData>> =
        displayInfoSubject

    private val listeners = mutableListOf<SubscriptionDisplayInfoListener>()
    /**
     * Left uninitialized until initialize, which uses that state to reject a second call.
     * getDisplayInfo needs it set.
     */
    private lateinit var displayInfoMap: MutableMap<Int, TelephonyDisplayData>

    private fun registerSubscriptionCallbacks() {
        // Below N this returns before unregistering anything, and the listener list is left as it
        // is.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.N) return

        val telephonyManager = context.getTelephonyManager()

        // Unregister all existing callbacks
        listeners.forEach { listener ->
            telephonyManager
                .createForSubscriptionId(listener.subId)
                .unregisterServiceStateListener(listener)
        }
        listeners.clear()
    }

    private fun observePermissionChanges() {
        permissionsManager.permissionsStateChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                ObserverFactories.nextOf {
                    // Rebuilds on a permission change only when display info listening applies and
                    // phone-state access is granted; other permission changes are ignored.
                    if (shouldListenForDisplayInfo() && it.isReadPhoneStateGranted) {
                        rebuildSubscriptionCallbacks()
                    }
                }
            )
            .cancelInOnDestroy("Application scoped stream")
    }

    private fun isAndroidSdkAtLeast31(): Boolean {
        return AndroidVersion.getSdkInt() >= Build.VERSION_CODES.S
    }

    private fun updateDisplayInfo(subId: Int, telephonyDisplayInfo: TelephonyDisplayInfo) {
        var mapShallowCopy: MutableMap<Int, TelephonyDisplayData>

        // The timestamps and the map write happen under the lock, so concurrent callbacks from
        // different subscriptions cannot interleave their writes.
        synchronized(this) {

            val timeMs = SystemClock.elapsedRealtime()
            val date = Date()
            val data = TelephonyDisplayData(
                telephonyDisplayInfo = telephonyDisplayInfo,
                elapsedRealtime = timeMs,
                date = date
            )

            displayInfoMap[subId] = data

            // Need shallow copy for observable since this map will be updated
            mapShallowCopy = mutableMapOf()
            // Subscribers hold the copy, so later writes to displayInfoMap do not change a map
            // already emitted.
            for (entry in displayInfoMap) {
                mapShallowCopy[entry.key] = entry.value
            }
        }

        // Emitted after the lock is released.
        displayInfoSubject.onNext(mapShallowCopy)
    }

    private fun rebuildSubscriptionCallbacks() {
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.R) return

        val subscriptionManager = context.getSubscriptionManager() ?: return
        val telephonyManager = context.getTelephonyManager()

        // Old listeners are removed first, so each subscription ends up with exactly one listener
        // after the loop.
        registerSubscriptionCallbacks()

        var previousDisplayInfoMap: Map<Int, TelephonyDisplayData>

        synchronized(this) {
            previousDisplayInfoMap = this.displayInfoMap.toMap()
        }

        val newDisplayInfoMap = mutableMapOf<Int, TelephonyDisplayData>()

        // Example: with stored entries for subIds 1 and 2 and subscriptions now 2 and 3, the new
        // map keeps only 2; subId 3 gets an entry when its listener first fires.
        val allSubscriptions = subscriptionManager.getAllSubscriptionsDeprecated()
        for (i in 0 until allSubscriptions.size()) {
            val subId = allSubscriptions.keyAt(i)
            val subTelephonyManager = telephonyManager.createForSubscriptionId(subId)
            val listener = SubscriptionDisplayInfoListener(subId)
            listeners.add(listener)
            subTelephonyManager.registerServiceStateListener(listener)

            // Preserve prior data for active subscriptions
            previousDisplayInfoMap[subId]?.let {
                newDisplayInfoMap[subId] = it
            }
        }

        synchronized(this) {
            // The stored map is a separate copy from the one emitted below, so later callbacks
            // writing to it do not touch the emitted map.
            displayInfoMap = newDisplayInfoMap.toMutableMap()
        }

        displayInfoSubject.onNext(newDisplayInfoMap)
    }

    private fun checkAndRegisterListeners() {
        val needsListener = shouldListenForDisplayInfo()

        // On SDK 31 the display info listeners need the phone-state permission; without it the
        // rebuild waits for the permission's grant.
        if (needsListener && !permissionsChecker.isTelephonyPermissionGranted()) {
            return
        }

        // Runs at initialize and on every active cell network change, so the listeners follow the
        // current set of subscriptions.
        rebuildSubscriptionCallbacks()
    }

    private fun targetsSdk31(): Boolean {
        return context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S
    }

    /**
     * Returns null for a subId that has no reading yet, or whose data was dropped by a rebuild.
     */
    fun getDisplayInfo(subId: Int): TelephonyDisplayData? {
        synchronized(this) {
            return displayInfoMap[subId]
        }
    }

    fun initialize(
        combinedActiveCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor
    ) {
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.R) return

        synchronized(this) {
            if (this::displayInfoMap.isInitialized) {
                throw IllegalStateException("TelephonyDisplayInfoMonitor is already listening")
            }
            // Must be set before the rebuild below, which reads the map under the lock.
            displayInfoMap = mutableMapOf()
        }
        observePermissionChanges()
        checkAndRegisterListeners()
        observeActiveCellNetwork(combinedActiveCellNetworkChangeMonitor)
    }

    private fun observeActiveCellNetwork(combinedActiveCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor) {
        combinedActiveCellNetworkChangeMonitor.activeCellNetworkChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ObserverFactories.nextOf { checkAndRegisterListeners() })
            .cancelInOnDestroy("Application scoped stream")
    }

    /**
     * Inner class so each callback can reach the outer map and subject; subId stays fixed so the
     * listener can later be unregistered on the same scoped manager.
     */
    private inner class SubscriptionDisplayInfoListener(val subId: Int) : ServiceStateListener2() {
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            updateDisplayInfo(subId, telephonyDisplayInfo)
        }
    }
}
