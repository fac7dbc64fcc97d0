/*
 * Republishes active-subscription callbacks from the telephony system as ActiveSubscriptionChange
 * events, registering the platform listener only while telephony permission is granted. initialize
 * must be called first: it subscribes to permission updates for the application's lifetime, then
 * attempts the first registration. Each later grant of read-phone-state runs the registration step
 * again, which releases any earlier listener before creating a new one.
 */
package com.dranenor.speedtest.app.telephony

import android.content.Context
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.registerActiveSubscriptionListener
import com.dranenor.androidcompat.release
import com.dranenor.extensions.asApplication
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.app.permissions.PermissionsManager
import com.dranenor.speedtest.app.permissions.PermissionsUpdate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class TelephonySubscriptionMonitor(private val context: Context,
                                   private val permissionsManager: PermissionsManager,
                                   private val permissionsChecker: PermissionsChecker
                                   ) : ActiveSubscriptionMonitor {

    /**
     * The listener most recently registered, or null before any registration; the next update
     * releases it.
     */
    private var subscriptionListener: TelephonyListener? = null
    /**
     * A PublishSubject does not replay, so subscribers see only the changes that occur after they
     * subscribe.
     */
    private val subscriptionChangeSubject = PublishSubject.create<ActiveSubscriptionChange>()

    private fun handlePermissionChange(permissionsUpdate: PermissionsUpdate) {
        if (permissionsUpdate.isReadPhoneStateGranted) {
            updateSubscriptionListener()
        }
    }

    private fun updateSubscriptionListener() {
        if (subscriptionListener != null) {
            // Releasing first keeps repeated permission grants from stacking several listeners on
            // the telephony manager.
            subscriptionListener!!.release(context.getTelephonyManager())
        }
        if (permissionsChecker.isTelephonyPermissionGranted()) {
            subscriptionListener = registerActiveSubscriptionListener(context) { subId: Int ->
                emitSubscription(subId)
            }
        }
    }

    // Every change of the active data subscription is reported.
    private fun emitSubscription(subId: Int) {
        subscriptionChangeSubject.onNext(ActiveSubscriptionChange(subId))
    }

    override fun subscriptionChangeObservable(): Observable<ActiveSubscriptionChange> {
        return subscriptionChangeSubject
    }

    override fun initialize() {
        // Observing on the main thread means registration and release run there, whichever thread
        // publishes the permission update.
        permissionsManager.permissionsStateChangeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ObserverFactories.nextOf(::handlePermissionChange))
                .asApplication("Application scoped stream")

        updateSubscriptionListener()
    }

}
