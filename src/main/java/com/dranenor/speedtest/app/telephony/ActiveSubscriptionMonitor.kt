package com.dranenor.speedtest.app.telephony

import android.os.Build
import io.reactivex.Observable

/**
 * Reports each change of the active data subscription. initialize() starts listening.
 */
interface ActiveSubscriptionMonitor {
    fun subscriptionChangeObservable(): Observable<ActiveSubscriptionChange>

    fun initialize()

    companion object {
        /** The active data subscription listener exists from Android 10 (Q). */
        @JvmStatic
        fun minApiRequired(): Int = Build.VERSION_CODES.Q
    }
}

/** The new active data subscription id. */
data class ActiveSubscriptionChange(val subId: Int)

/** A bare signal that the active cell network may have changed; observers re-query what they need. */
object ActiveCellNetworkChange
