/*
 * Sends account analytics by logging screen opens and events directly, and by deriving login,
 * sign-up, logout and user identity updates from the sign-in state stream. initialize must be
 * called first; it waits on the app visibility stream and only then subscribes to sign-in states.
 * Each state goes through a scan step that compares it with the previous one to log login or
 * sign-up, then through handleSignInState, which sets the user type and id. The method and flow
 * set by updateMethodType and updateUserInitiatedType are read when the event is logged, so they
 * must be set before sign-in succeeds.
 */
package com.dranenor.mobile4.app.data.accounts.analytics

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.track
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.tools.logging.EventLogger
import java.util.concurrent.atomic.AtomicReference

class AccountAnalyticsTracker(
    private val appVisibilityDetector: AppVisibilityDetector,
    private val accountSignInManager: AccountSignInManager,
) : AccountAnalytics {

    /**
     * The defaults EMAIL and SIGNIN hold until the setters are called; the atomics let the setters
     * and the sign-in stream read and write these values from different threads.
     */
    private val loginMethod = AtomicReference<AccountAnalytics.MethodType>(AccountAnalytics.MethodType.EMAIL)
    private val authFlowType = AtomicReference(AccountAnalytics.UserInitiatedMethodType.SIGNIN)

    private fun subscribeToSignInState() {
        // scan passes the first state straight downstream without calling the reducer, so a
        // sign-in that is already successful at subscription logs no login or sign-up event.
        accountSignInManager.observeSignInState()
            .scan { oldState, newState ->
                reduceSignInState(oldState, newState)
            }
            .subscribeWith(ObserverFactories.nextOf { handleSignInState(it) })
            .track("app scoped")
    }

    // Logs a login or a sign-up once a processing sign-in turns into a success
    private fun reduceSignInState(
        oldState: SignInState,
        newState: SignInState,
    ): SignInState {
        // Requiring the processing state first means a repeated success, such as Success followed
        // by Success, logs nothing. Processing followed by Success with the flow set to SIGNUP
        // logs one sign_up event, carrying the hash as the user id.
        if (oldState is SignInState.SignInProcessing && newState is SignInState.SignInSuccess) {
            if (authFlowType.get() == AccountAnalytics.UserInitiatedMethodType.SIGNIN) {
                sendAccountSignedIn(newState.hash)
                return newState
            } else if (authFlowType.get() == AccountAnalytics.UserInitiatedMethodType.SIGNUP) {
                sendAccountSignUp(newState.hash)
                return newState
            }
        }
        return newState
    }

    private fun handleSignInState(signInState: SignInState) {
        // Runs after the reducer for every state, so Processing followed by Success logs the login
        // event first and then sets the signed-in type and the user id; states other than those
        // listed change nothing.
        when (signInState) {
            is SignInState.SignInSuccess -> onSignedIn(signInState.hash)
            is SignInState.Reset -> onSignedOut()
            is SignInState.SignInError -> sendAccountSignInFailed()
            is SignInState.Idle,
            SignInState.Cancelled -> sendAccountType(AccountAnalytics.AccountType.ANONYMOUS)
            else -> Unit
        }
    }

    private fun onSignedIn(userId: String) {
        sendAccountType(AccountAnalytics.AccountType.SIGNEDIN)
        sendAccountId(userId)
    }

    private fun onSignedOut() {
        sendAccountSignedOut()
        // Passing null clears both the user id and the user id property that were set on sign-in.
        sendAccountId(null)
    }

    override fun sendAccountSignedIn(userId: String) {
        EventLogger.logEvent(
            AccountAnalytics.EVENT_SIGNED_IN,
            mapOf(
                AccountAnalytics.ATTR_ACCOUNT_USER_ID to userId,
                AccountAnalytics.ATTR_SIGNIN_PLATFORM to AccountAnalytics.PLATFORM_TYPE,
                AccountAnalytics.ATTR_METHOD_TYPE to loginMethod.get().value
            )
        )
    }

    override fun sendAccountSignUp(userId: String) {
        EventLogger.logEvent(
            AccountAnalytics.EVENT_SIGN_UP,
            mapOf(
                AccountAnalytics.ATTR_ACCOUNT_USER_ID to userId,
                AccountAnalytics.ATTR_SIGNUP_PLATFORM to AccountAnalytics.PLATFORM_TYPE,
                AccountAnalytics.ATTR_METHOD_TYPE to loginMethod.get().value
            )
        )
    }

    override fun sendAccountSignedOut() {
        EventLogger.logEvent(AccountAnalytics.EVENT_SIGNED_OUT)
    }

    override fun sendOpenAccountSignInScreen() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.SCREEN_NAME_SIGNIN)
    }

    override fun sendOpenAccountSignOutScreen() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.SCREEN_NAME_SIGNOUT)
    }

    override fun sendOpenForgotPasswordScreen() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.SCREEN_NAME_FORGOT_PASSWORD)
    }

    override fun sendOpenDeleteAccountScreen() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.SCREEN_NAME_DELETE_ACCOUNT)
    }

    override fun sendAccountDeleted() {
        EventLogger.logEvent(AccountAnalytics.EVENT_ACCOUNT_DELETED)
        sendAccountId(null)
    }

    override fun sendOpenCreateAccountScreen() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.SCREEN_NAME_CREATE_ACCOUNT)
    }

    override fun sendResultsCreateAccountClicked() {
        EventLogger.logEvent(AccountAnalytics.EVENT_RESULTS_CREATE_ACCOUNT)
    }

    override fun sendResultsSignInClicked() {
        EventLogger.logEvent(AccountAnalytics.EVENT_RESULTS_SIGNIN)
    }

    override fun sendDeviceResultsOnlyToggleState(enabled: Boolean) {
        // The flag is sent as the string "true" or "false".
        EventLogger.logEvent(
            AccountAnalytics.EVENT_RESULTS_SHOW_DEVICE_RESULTS,
            mapOf(AccountAnalytics.ATTR_SHOW_DEVICE_RESULTS_ONLY to enabled.toString())
        )
    }

    override fun sendAccountSignInFailed() {
        EventLogger.logEvent(AccountAnalytics.EVENT_SIGNIN_FAILED)
    }

    override fun sendAccountType(accountType: AccountAnalytics.AccountType) {
        EventLogger.setUserProperty(AccountAnalytics.ATTR_ACCOUNT_USER_TYPE, accountType.value)
    }

    override fun sendAccountId(userId: String?) {
        EventLogger.setUserId(userId)
        EventLogger.setUserProperty(AccountAnalytics.ATTR_ACCOUNT_USER_ID, userId)
    }

    override fun updateMethodType(methodType: AccountAnalytics.MethodType) {
        loginMethod.set(methodType)
    }

    override fun updateUserInitiatedType(userInitiatedMethodType: AccountAnalytics.UserInitiatedMethodType) {
        authFlowType.set(userInitiatedMethodType)
    }

    override fun initialize() {
        // Each call adds a new subscription, and sign-in tracking starts only when the callback
        // given to completableOf runs.
        appVisibilityDetector.observeVisibility()
            .subscribeWith(ObserverFactories.completableOf {
                subscribeToSignInState()
            })
            .track("app scoped")
    }

}
