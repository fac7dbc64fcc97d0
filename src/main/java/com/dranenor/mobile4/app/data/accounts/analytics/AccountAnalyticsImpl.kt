/*
 * Turns sign-in state changes from AccountSignInManager into O2EventLog events and user
 * attributes, and forwards account screen-open and click events. initialize waits for the app to
 * become visible, then subscribes to the sign-in state stream. A scan step compares each state
 * with the one before it, so that a processing-to-success change yields a signed-in or sign-up
 * event. The observer after it sets the account type and user id attributes for every state. The
 * two AtomicReference fields are shared state: updateMethodType and updateUserInitiatedType must
 * run before a sign-in finishes for the event built from that change to reflect them.
 */
package com.dranenor.mobile4.app.data.accounts.analytics

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.analytics.AnalyticsDefs
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.ATTR_ACCOUNT_USER_ID
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.ATTR_ACCOUNT_USER_TYPE
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.ATTR_METHOD_TYPE
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.ATTR_SHOW_DEVICE_RESULTS_ONLY
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.ATTR_SIGNIN_PLATFORM
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.ATTR_SIGNUP_PLATFORM
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_ACCOUNT_DELETED
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_RESULTS_CREATE_ACCOUNT
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_RESULTS_SHOW_DEVICE_RESULTS
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_RESULTS_SIGNIN
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_SIGNED_IN
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_SIGNED_OUT
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_SIGNIN_FAILED
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.EVENT_SIGN_UP
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.PLATFORM_TYPE
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.SCREEN_NAME_CREATE_ACCOUNT
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.SCREEN_NAME_DELETE_ACCOUNT
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.SCREEN_NAME_FORGOT_PASSWORD
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.SCREEN_NAME_SIGNIN
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.Companion.SCREEN_NAME_SIGNOUT
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.MethodType.EMAIL
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.UserInitiatedMethodType.SIGNIN
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics.UserInitiatedMethodType.SIGNUP
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.accounts.signin.SignInState.Anonymous
import com.dranenor.mobile4.app.data.accounts.signin.SignInState.SignInError
import com.dranenor.mobile4.app.data.accounts.signin.SignInState.SignInProcessing
import com.dranenor.mobile4.app.data.accounts.signin.SignInState.SignInSuccess
import com.dranenor.mobile4.app.data.accounts.signin.SignInState.SignOut
import com.dranenor.tools.logging.O2EventLog

import java.util.concurrent.atomic.AtomicReference

/**
 * Analytics class responsible for sending account changes to analytics
 */
internal class AccountAnalyticsImpl (
    private val appVisibilityDetector: AppVisibilityDetector,
    private val accountSignInManager: AccountSignInManager
) : AccountAnalytics {

    /**
     * Read only when sign-in and sign-up events are built; stays EMAIL until updateMethodType is
     * called.
     */
    private val signInMethodType = AtomicReference<AccountAnalytics.MethodType>(EMAIL)

    /**
     * Chooses which event a processing-to-success change produces; defaults to SIGNIN until
     * updateUserInitiatedType changes it.
     */
    private val userInitiatedType = AtomicReference<AccountAnalytics.UserInitiatedMethodType>(SIGNIN)


    /**
     * Sets attributes only; the signed-in event itself comes from the scan step, so a success seen
     * without a prior processing state still updates type and id but sends no event.
     */
    private fun recordAccountSignedIn(hash: String) {
        sendAccountType(AccountAnalytics.AccountType.SIGNEDIN)
        sendAccountId(hash)
    }

    /**
     * Passing null to sendAccountId clears both the log's user id and the user id attribute.
     */
    private fun recordAccountSignedOut() {
        sendAccountSignedOut()
        sendAccountId(null)
    }

    /**
     * Both subscriptions are marked app scoped and never disposed, so each call to initialize adds
     * another pair of subscriptions.
     */
    override fun initialize() {
        appVisibilityDetector.onAppVisible()
            .subscribeWith(alarmingCompletableObserverOf {
                // Sign-in state is observed only after onAppVisible completes, so states emitted
                // before the app is first visible are not seen here.
                accountSignInManager.observeSignInState()
                    .scan { previousState: SignInState, newState: SignInState ->
                        if (previousState is SignInProcessing && newState is SignInSuccess) {
                            // RxJava scan without a seed passes the first state through without
                            // calling this lambda. For example, None, SignInProcessing,
                            // SignInSuccess("h") with SIGNIN calls the lambda with (Processing,
                            // Success), sends signed-in with "h", and the observer then records
                            // SIGNEDIN and id "h".
                            when {
                                userInitiatedType.get() == SIGNIN -> {
                                    sendAccountSignedIn(newState.hash)
                                    // Returns the same value as the final line; the early return
                                    // only skips the SIGNUP check.
                                    return@scan newState
                                }
                                userInitiatedType.get() == SIGNUP -> {
                                    sendAccountSignUp(newState.hash)
                                }
                            }
                        }
                        newState
                    }
                    .subscribeWith(alarmingObserverOf<SignInState> { state ->
                        when {
                            // Runs for every SignInSuccess, including the first emission, which
                            // scan forwards without comparing.
                            state is SignInSuccess -> {
                                recordAccountSignedIn(state.hash)
                            }
                            state is SignOut -> {
                                recordAccountSignedOut()
                            }
                            state is SignInError -> {
                                sendAccountSignInFailed()
                            }
                            // SignInProcessing matches no branch here and records nothing.
                            state is Anonymous || state == SignInState.None -> {
                                sendAccountType(AccountAnalytics.AccountType.ANONYMOUS)
                            }
                        }
                    })
                    .nop("app scoped")
            })
            .nop("app scoped")
    }

    /**
     * Sends the event before clearing the id, so the deletion is still logged under the current
     * user.
     */
    override fun sendAccountDeleted() {
        O2EventLog.addEvent(EVENT_ACCOUNT_DELETED)
        sendAccountId(null)
    }

    /**
     * Called with null from sign-out and account deletion to detach later events from the user.
     */
    override fun sendAccountId(hash: String?) {
        O2EventLog.setUserId(hash)
        O2EventLog.addAttr(ATTR_ACCOUNT_USER_ID, hash)
    }

    override fun sendAccountSignInFailed() {
        O2EventLog.addEvent(EVENT_SIGNIN_FAILED)
    }

    override fun sendAccountSignUp(userId: String) {
        // The method type is whatever updateMethodType last set, or EMAIL if it was never called.
        O2EventLog.addEvent(EVENT_SIGN_UP, mapOf(
                ATTR_ACCOUNT_USER_ID to userId,
                ATTR_SIGNUP_PLATFORM to PLATFORM_TYPE,
                ATTR_METHOD_TYPE to signInMethodType.get().value
        ))
    }

    override fun sendAccountSignedIn(userId: String) {
        O2EventLog.addEvent(EVENT_SIGNED_IN, mapOf(
                ATTR_ACCOUNT_USER_ID to userId,
                ATTR_SIGNIN_PLATFORM to PLATFORM_TYPE,
                ATTR_METHOD_TYPE to signInMethodType.get().value
        ))
    }

    override fun sendAccountSignedOut() {
        O2EventLog.addEvent(EVENT_SIGNED_OUT)
    }

    override fun sendAccountType(accountType: AccountAnalytics.AccountType) {
        O2EventLog.addAttr(ATTR_ACCOUNT_USER_TYPE, accountType.value)
    }

    /**
     * The flag is logged as the string "true" or "false".
     */
    override fun sendDeviceResultsOnlyToggleState(isChecked: Boolean) {
        O2EventLog.addEvent(EVENT_RESULTS_SHOW_DEVICE_RESULTS,
                mapOf(ATTR_SHOW_DEVICE_RESULTS_ONLY to isChecked.toString()))
    }

    override fun sendOpenAccountSignInScreen() {
        AnalyticsDefs.sendOpenScreenEvent(SCREEN_NAME_SIGNIN)
    }

    override fun sendOpenAccountSignOutScreen() {
        AnalyticsDefs.sendOpenScreenEvent(SCREEN_NAME_SIGNOUT)
    }

    override fun sendOpenCreateAccountScreen() {
        AnalyticsDefs.sendOpenScreenEvent(SCREEN_NAME_CREATE_ACCOUNT)
    }

    override fun sendOpenDeleteAccountScreen() {
        AnalyticsDefs.sendOpenScreenEvent(SCREEN_NAME_DELETE_ACCOUNT)
    }

    override fun sendOpenForgotPasswordScreen() {
        AnalyticsDefs.sendOpenScreenEvent(SCREEN_NAME_FORGOT_PASSWORD)
    }

    override fun sendResultsCreateAccountClicked() {
        O2EventLog.addEvent(EVENT_RESULTS_CREATE_ACCOUNT)
    }

    override fun sendResultsSignInClicked() {
        O2EventLog.addEvent(EVENT_RESULTS_SIGNIN)
    }

    override fun updateMethodType(methodType: AccountAnalytics.MethodType) {
        // Takes effect for the next sign-in or sign-up event built, not for events already sent.
        signInMethodType.set(methodType)
    }

    override fun updateUserInitiatedType(userInitiatedMethodType: AccountAnalytics.UserInitiatedMethodType) {
        // Only affects processing-to-success changes that the scan step sees after this call.
        userInitiatedType.set(userInitiatedMethodType)
    }
}
