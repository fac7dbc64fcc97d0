/*
 * When Downdetector push is enabled, combines the sign-in state, notification permission and FCM
 * token streams, and starts an account state sync whenever a combination with a successful sign-in
 * gets through. combineLatest emits only once all three sources have emitted, then again on any
 * change. distinctUntilChanged drops repeats where both states are successful sign-ins with
 * unchanged permission and token. The subscription is added to the "App Scoped" scope.
 */
package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager
import com.dranenor.speedtest.vpn.AccountManager
import io.reactivex.Observable

class DowndetectorSignInObserver(
    private val accountSignInManager: AccountSignInManager,
    private val accountManager: AccountManager,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val fcmTokenManager: FcmTokenManager,
    private val downdetectorFlags: DowndetectorFlags
) : DowndetectorPushFcmTokenSynchronizer {
    /**
     * Packs the three latest values into one Triple so they can be compared as a unit.
     */
    private fun combineSignInState(
        signInState: SignInState,
        isNotificationPermissionGranted: Boolean,
        token: String
    ): Triple<SignInState, Boolean, String> {
        return Triple(signInState, isNotificationPermissionGranted, token)
    }

    /**
     * Returning true drops next. Two successes in a row with the same permission and token start
     * no new sync. A change in permission or token while
     * signed in does emit again.
     */
    private fun isSameSignInState(
        prev: Triple<SignInState, Boolean, String>,
        next: Triple<SignInState, Boolean, String>
    ): Boolean {
        // SignInState is compared only by type, so two different SignInSuccess instances count as
        // equal. Any pair involving a non-success state is never dropped.
        return (prev.first is SignInState.SignInSuccess &&
                next.first is SignInState.SignInSuccess) &&
                prev.second == next.second &&
                prev.third == next.third
    }

    private fun syncAccountOnSignIn(triple: Triple<SignInState, Boolean, String>) {
        if (triple.first is SignInState.SignInSuccess) {
            // The sync is started without waiting; the permission and token are not passed to it.
            accountManager.syncStAccountState().subscribe()
        }
    }

    override fun initialize() {
        // The flag is read once here; enabling it later has no effect until initialize() runs
        // again.
        if (!downdetectorFlags.ddPushEnabled) return
        val signInStates = accountSignInManager.observeSignInState()
        val permissionGranted = notificationPermissionManager.observeNotifcationPermission()
        val tokens = fcmTokenManager.observeToken()
        Observable.combineLatest(signInStates, permissionGranted, tokens, ::combineSignInState)
            .distinctUntilChanged(::isSameSignInState)
            .subscribeWith(ObserverFactories.nextOf(::syncAccountOnSignIn))
            .addToScope("App Scoped")
    }
}
