/*
 * Relays active-subscription changes from a telephony listener to subscribers through a subject.
 * initialize subscribes to permission updates on the main thread and then tries to register the
 * listener straight away. Every registration attempt first releases any listener this class
 * registered before, then registers a new one only if telephony permission is granted.
 */
package com.dranenor.speedtest.app.telephony

import android.content.Context
import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.registerActiveSubscriptionListener
import com.dranenor.androidcompat.release
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.speedtest.app.permissions.PermissionsUpdate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class ActiveSubscriptionMonitorV29(
    private val context: Context,
    private val permissionsManager: PermissionsManager,
    private val permissionsChecker: PermissionsChecker
) : ActiveSubscriptionMonitor {
    /**
     * A PublishSubject replays nothing, so a subscriber only sees changes emitted after it
     * subscribes.
     */
    private val subscriptionChangeSubject = PublishSubject.create<ActiveSubscriptionChange>()
    private var activeSubscriptionListener: TelephonyListener? = null

    override fun subscriptionChangeObservable(): Observable<ActiveSubscriptionChange> {
        return subscriptionChangeSubject
    }

    override fun initialize() {
        permissionsManager.permissionsStateChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                alarmingObserverOf<PermissionsUpdate> {
                    // Only updates that report read phone state as granted lead to a registration
                    // attempt; all other updates are ignored here.
                    if (it.isReadPhoneStateGranted) {
                        initializeActiveSubscriptionListener()
                    }
                }
            )
            .apply { nop("Application scoped stream") }

        // This immediate attempt covers a permission that was already granted before any update
        // arrives.
        initializeActiveSubscriptionListener()
    }

    private fun initializeActiveSubscriptionListener() {
        // Release any previously registered listener before registering a new one
        if (activeSubscriptionListener != null) {
            val telephonyManager = context.telephonyManager()
            activeSubscriptionListener!!.release(telephonyManager)
        }

        if (permissionsChecker.isTelephonyPermissionGranted()) {
            activeSubscriptionListener = registerActiveSubscriptionListener(context) {
                // Each value the listener passes in is wrapped in an ActiveSubscriptionChange and
                // pushed to current subscribers.
                subscriptionChangeSubject.onNext(ActiveSubscriptionChange(it))
            }
        }
    }
}
