/*
 * Once initialize is called with the push flag on, sign-in state, notification permission and the
 * FCM token are combined, and the account state is synced for each change that passes the filter
 * while the user is signed in. The subscription is kept for the lifetime of the app.
 */
package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager
import com.dranenor.speedtest.vpn.AccountManager
import io.reactivex.Observable

internal class DowndetectorPushFcmTokenSynchronizerImpl(
    private val accountSignInManager: AccountSignInManager,
    private val accountManager: AccountManager,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val fcmTokenManager: FcmTokenManager,
    private val downdetectorFlags: DowndetectorFlags,
) : DowndetectorPushFcmTokenSynchronizer {

    override fun initialize() {
        // The flag is read once, so turning it on later does not start syncing.
        if (!downdetectorFlags.ddPushEnabled) {
            return
        }

        // combineLatest emits only after each of the three sources has emitted at least once.
        Observable.combineLatest(
            accountSignInManager.observeSignInState(),
            notificationPermissionManager.observeNotifcationPermission(),
            fcmTokenManager.observeToken(),
            ::Triple,
        ).distinctUntilChanged { prev, new ->
            (prev.first is SignInState.SignInSuccess && new.first is SignInState.SignInSuccess ||
                prev.first == SignInState.None && new.first is SignInState.SignInSuccess) &&
                prev.second == new.second &&
                prev.third == new.third
        }
        .subscribeWith(
            alarmingObserverOf(
                onNext = { (signInState, _, _) ->
                    if (signInState is SignInState.SignInSuccess) {
                        // The sync result is subscribed without handlers, so its outcome is
                        // ignored.
                        accountManager.syncStAccountState()
                            .subscribe()
                    }
                },
            ),
        )
            .nop("App Scoped")
    }
}
