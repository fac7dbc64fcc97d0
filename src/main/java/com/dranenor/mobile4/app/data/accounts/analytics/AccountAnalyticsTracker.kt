package com.dranenor.mobile4.app.data.accounts.analytics

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.track
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.tools.logging.EventLogger
import java.util.concurrent.atomic.AtomicReference

/**
 * Turns sign-in state changes into analytics events and user properties.
 */
class AccountAnalyticsTracker(
    private val appVisibilityDetector: AppVisibilityDetector,
    private val accountSignInManager: AccountSignInManager,
) : AccountAnalytics {

    /**
     * Used when nothing has been set: email method, sign-in flow.
     */
    private val loginMethod = AtomicReference<AccountAnalytics.LoginMethod>(AccountAnalytics.LoginMethod.EMAIL)
    private val authFlowType = AtomicReference(AccountAnalytics.AuthFlowType.SIGNIN)

    private fun subscribeToSignInState() {
        // scan without a seed emits the first state unchanged, so a stream that starts with
        // SignInSuccess logs no login or sign-up.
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
        // Only the processing-to-success transition counts. A success that follows another success
        // logs nothing.
        if (oldState is SignInState.SignInProcessing && newState is SignInState.SignInSuccess) {
            if (authFlowType.get() == AccountAnalytics.AuthFlowType.SIGNIN) {
                trackLogin(newState.hashValue)
                return newState
            } else if (authFlowType.get() == AccountAnalytics.AuthFlowType.SIGNUP) {
                trackSignUp(newState.hashValue)
                return newState
            }
        }
        return newState
    }

    private fun handleSignInState(signInState: SignInState) {
        // Unlike the reducer, this runs on every emission, so each success re-sets the user id and
        // each reset logs a logout.
        when (signInState) {
            is SignInState.SignInSuccess -> onSignedIn(signInState.hashValue)
            is SignInState.Reset -> onSignedOut()
            is SignInState.SignInError -> trackSignInFailed()
            is SignInState.Idle,
            SignInState.Cancelled -> setAccountType(AccountAnalytics.AccountType.ANONYMOUS)
            else -> Unit
        }
    }

    private fun onSignedIn(userId: String) {
        setAccountType(AccountAnalytics.AccountType.SIGNEDIN)
        setUserId(userId)
    }

    private fun onSignedOut() {
        // The logout event is logged before the user id is cleared.
        trackLogout()
        setUserId(null)
    }

    override fun trackLogin(userId: String) {
        EventLogger.logEvent(
            AccountAnalytics.LOGIN,
            mapOf(
                AccountAnalytics.USER_ID to userId,
                AccountAnalytics.LOGIN_PLATFORM to AccountAnalytics.ANDROID,
                AccountAnalytics.METHOD to loginMethod.get().value
            )
        )
    }

    override fun trackSignUp(userId: String) {
        EventLogger.logEvent(
            AccountAnalytics.SIGN_UP,
            mapOf(
                AccountAnalytics.USER_ID to userId,
                AccountAnalytics.SIGN_UP_PLATFORM to AccountAnalytics.ANDROID,
                AccountAnalytics.METHOD to loginMethod.get().value
            )
        )
    }

    override fun trackLogout() {
        EventLogger.logEvent(AccountAnalytics.LOGOUT)
    }

    override fun trackSignIn() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.USER_SIGN_IN)
    }

    override fun trackSignOutModalShown() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.USER_SIGN_OUT_MODAL)
    }

    override fun trackForgotPassword() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.USER_FORGOT_PASSWORD)
    }

    override fun trackDeleteAccount() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.USER_DELETE_ACCOUNT)
    }

    override fun trackAccountDeleted() {
        // Logged before the user id is cleared, as on sign-out.
        EventLogger.logEvent(AccountAnalytics.USER_ACCOUNT_DELETED)
        setUserId(null)
    }

    override fun trackCreateAccount() {
        AnalyticsEvents.logOpenScreen(AccountAnalytics.USER_CREATE_ACCOUNT)
    }

    override fun trackResultsCreateAccount() {
        EventLogger.logEvent(AccountAnalytics.RESULTS_CREATE_ACCOUNT)
    }

    override fun trackResultsSignIn() {
        EventLogger.logEvent(AccountAnalytics.RESULTS_SIGN_IN)
    }

    override fun trackDeviceResultsToggle(enabled: Boolean) {
        // The flag is sent as the string "true" or "false".
        EventLogger.logEvent(
            AccountAnalytics.SHOW_DEVICE_RESULTS_ONLY_TOGGLE,
            mapOf(AccountAnalytics.DEVICE_RESULTS_TOGGLE_SETTING to enabled.toString())
        )
    }

    override fun trackSignInFailed() {
        EventLogger.logEvent(AccountAnalytics.USER_SIGN_IN_FAILED)
    }

    override fun setAccountType(accountType: AccountAnalytics.AccountType) {
        EventLogger.setUserProperty(AccountAnalytics.USER_TYPE, accountType.value)
    }

    override fun setUserId(userId: String?) {
        // The logger's user id and the userId property always get the same value, including null.
        EventLogger.setUserId(userId)
        EventLogger.setUserProperty(AccountAnalytics.USER_ID, userId)
    }

    override fun setLoginMethod(methodType: AccountAnalytics.LoginMethod) {
        loginMethod.set(methodType)
    }

    override fun setAuthFlowType(userInitiatedMethodType: AccountAnalytics.AuthFlowType) {
        authFlowType.set(userInitiatedMethodType)
    }

    /**
     * Sign-in tracking is only set up from the callback passed here, never at construction.
     */
    override fun initialize() {
        appVisibilityDetector.observeVisibility()
            .J0(ObserverFactories.completableOf {
                subscribeToSignInState()
            })
            .track("app scoped")
    }

}
