/*
 * Turns the account sign-in state stream into the sign-in listener's callback. SignInSuccess
 * publishes true with its user id, and every other state publishes false. bind subscribes for the
 * app's lifetime and never disposes, so each further call adds another subscription. The listener
 * may be set before or after bind, but states emitted while it is null are lost.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState

class DowndetectorSignInManagerDelegateImpl(
        private val signInManager: AccountSignInManager
) : DowndetectorSignInManagerDelegate {

    private var listener: DowndetectorSignInManager.SignInListener? = null

    override fun bind() {
        signInManager.observeSignInState()
                .subscribeWith(alarmingObserverOf {
                    when (it) {
                        is SignInState.SignInSuccess -> listener?.publishState(true, it.userId)
                        else -> listener?.publishState(false)
                    }
                })
                .nop("App Scoped")
    }

    override fun setListener(signInListener: DowndetectorSignInManager.SignInListener) {
        listener = signInListener
    }

}
