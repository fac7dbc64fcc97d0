/*
 * Runs AccountAnalyticsImpl against a sign-in state subject and a visibility Completable, both
 * driven by the test. It captures what the analytics sends by registering an in-memory logger with
 * EventLogger. The values passed to updateUserInitiatedType and updateMethodType decide which
 * event name and attributes a later successful sign-in logs. Nothing is logged until the
 * visibility Completable completes, so each test completes it before the states it expects to see.
 */
package com.dranenor.mobile4.app.data.accounts

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalyticsImpl
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInProcessingState
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Account events and user attributes as the account analytics sends them to the event log. */
class AccountAnalyticsTest {

    /**
     * Records each call instead of sending it anywhere; removeAttribute stores null, so a removed
     * attribute still appears as a key.
     */
    private class Log : O2EventLogger {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        val attributes = mutableMapOf<String, String?>()
        var user: String? = null
        override fun getName() = "test"
        override fun setUserId(userId: String?) { user = userId }
        override fun setAttribute(attrName: String, attrValue: String?) { attributes[attrName] = attrValue }
        override fun removeAttribute(attrName: String) { attributes[attrName] = null }
        override fun addEvent(eventName: String, attrs: Map<String, Any?>) { events.add(eventName to attrs) }
    }

    /**
     * Registered when the test instance is built and removed in removeLog, so each test sees only
     * its own events.
     */
    private val log = Log().also { EventLogger.addEventLogger(it) }
    private val visible = CompletableSubject.create()
    /**
     * A BehaviorSubject, so the analytics receives the current state as soon as it subscribes in
     * initialize().
     */
    private val states = BehaviorSubject.createDefault<SignInState>(SignInState.Anonymous)

    private val signIn = object : AccountSignInManager {
        override fun signOutRequested() {}
        override fun signInRequested() {}
        override fun socialSignInRequested(type: IdentityType) {}
        override fun clearErrorState() {}
        override fun clearUnverifiedState() {}
        override fun observeSignInState(): Observable<SignInState> = states
    }
    private val visibility = object : AppVisibilityDetector {
        override fun initialize() {}
        override fun onAppVisible(): Completable = visible
    }
    /**
     * initialize() runs at construction, so the analytics is subscribed before any test pushes a
     * state.
     */
    private val analytics = AccountAnalyticsImpl(visibility, signIn).also { it.initialize() }

    @After
    fun removeLog() = EventLogger.ServiceLocator.remove(log)

    private fun success(hash: String) =
        SignInState.SignInSuccess("a@b.c", "token", "u1", hash, IdentityType.GOOGLE)

    @Test
    fun aGoogleSignInIsLoggedOnceTheAppIsVisibleAndASignOutClearsTheUser() {
        analytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNIN)
        analytics.updateMethodType(AccountAnalytics.MethodType.GOOGLE)
        states.onNext(SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN))
        // Nothing is logged yet because the app has not become visible.
        assertEquals(emptyList<Any>(), log.events)

        visible.onComplete()
        states.onNext(SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN))
        states.onNext(success("h1"))

        // userId is the hash argument h1 of SignInSuccess, not u1, and the method google comes
        // from updateMethodType.
        assertEquals(
            listOf("login" to mapOf("userId" to "h1", "loginPlatform" to "android", "method" to "google")),
            log.events
        )
        assertEquals("h1", log.user)
        assertEquals("signedIn", log.attributes["userType"])

        states.onNext(SignInState.SignOut)
        // Sign-out logs logout and sets the user id back to null.
        assertEquals("logout", log.events.last().first)
        assertEquals(null, log.user)
    }

    @Test
    fun aSignUpFlowIsLoggedAsSignUpAndAFailureAsFailed() {
        visible.onComplete()
        // There is no updateMethodType call here, so the method is email, and SIGNUP turns the
        // event into sign_up with signUpPlatform in place of loginPlatform.
        analytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNUP)
        states.onNext(SignInState.SignInProcessing(SignInProcessingState.SIGNING_IN))
        states.onNext(success("h2"))
        assertEquals("sign_up" to mapOf("userId" to "h2", "signUpPlatform" to "android", "method" to "email"), log.events.single())

        states.onNext(SignInState.SignInError("invalid_credentials", "wrong password", IdentityType.EMAIL_PASSWORD))
        // An error state is logged as userSignInFailed.
        assertEquals("userSignInFailed", log.events.last().first)
    }
}
