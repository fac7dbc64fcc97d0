/*
 * Robolectric tests for the onboarding permission rules and the onboarding state publisher. Each
 * rule is picked by request code and answered, and the test checks the state it returns and the
 * page it writes to an in-memory settings fake. The rules see a real permissions checker that the
 * test updates after granting permissions through the shadow application. The returned states are
 * then fed to OnBoardingStatePublisherImpl, and the test checks which of them it emits and in what
 * order.
 */
package com.dranenor.mobile4.app.data.onboarding

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRule
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRuleBackground
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRuleForegroundLocation
import com.dranenor.mobile4.app.data.onboarding.rules.permissions.PermissionPromptRulePhone
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Onboarding: the step each answered system prompt leads to, and the states the publisher lets
 * through in the order the flow publishes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Initialized as soon as it is built. JUnit makes a new test instance per test, so each test
     * gets its own checker and settings, and grants from one test do not carry into another.
     */
    private val checker = PermissionsManagerImpl(app).also { it.initialize() }
    /**
     * The same fake goes to the location and phone rules, so any page a rule records can be read
     * back through settings.currentPage in the assertions.
     */
    private val settings = Settings()
    /**
     * The order matters because answer() takes the first rule whose applies() accepts the code.
     */
    private val rules: List<PermissionPromptRule> = listOf(
        PermissionPromptRuleForegroundLocation(settings),
        PermissionPromptRulePhone(checker, settings),
        PermissionPromptRuleBackground()
    )

    /**
     * Kotlin's first throws NoSuchElementException when no rule accepts the code, so this helper
     * only suits codes that some rule handles.
     */
    private fun answer(requestCode: Int): OnBoardingState = rules.first { it.applies(requestCode) }.processPermissionResponse()

    @Test
    fun grantedLocationLeadsThroughPhoneToBackgroundScans() {
        val publisher = OnBoardingStatePublisherImpl()
        // test() subscribes before anything is published. The expected list starts with
        // NotInitialized, so the publisher hands its current state to a new subscriber.
        val states = publisher.onBoardingState().test()
        publisher.publishState(OnBoardingState.ForegroundPermissionsRationale)
        publisher.publishState(OnBoardingState.ForegroundPermissionsSystemPrompt)

        // The grant is only visible to the rules once updatePermissionsState has finished, and
        // blockingAwait waits for that. The phone rule's answer depends on it: without location
        // granted, the phone answer ends onboarding (see the next test).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        checker.updatePermissionsState().blockingAwait()

        // The answer for code 2000 must move to the phone prompt and record PHONE_PAGE. The phone
        // answer for 2001 then moves to the background rationale and records BACKGROUND_PAGE.
        val afterLocation = answer(2000)
        assertEquals(OnBoardingState.PhonePermissionSystemPrompt, afterLocation)
        assertEquals(OnboardingStatePage.PHONE_PAGE, settings.currentPage)
        publisher.publishState(afterLocation)

        val afterPhone = answer(2001)
        assertEquals(OnBoardingState.BackgroundPermissionRationale, afterPhone)
        assertEquals(OnboardingStatePage.BACKGROUND_PAGE, settings.currentPage)
        publisher.publishState(afterPhone)
        // The tutorial and the system prompt are published by the test itself, not produced by a
        // rule. They fill the steps between the rationale and the last answer, so the publisher
        // accepts each one as a valid next step.
        publisher.publishState(OnBoardingState.BackgroundPermissionTutorial(OnBoardingTutorialType.PRECISE))
        publisher.publishState(OnBoardingState.BackgroundPermissionSystemPrompt)
        // The answer for code 2002 gives OnBoardingCompleted, which is the last value expected
        // below.
        publisher.publishState(answer(2002))

        states.assertValues(
            OnBoardingState.NotInitialized,
            OnBoardingState.ForegroundPermissionsRationale,
            OnBoardingState.ForegroundPermissionsSystemPrompt,
            OnBoardingState.PhonePermissionSystemPrompt,
            OnBoardingState.BackgroundPermissionRationale,
            OnBoardingState.BackgroundPermissionTutorial(OnBoardingTutorialType.PRECISE),
            OnBoardingState.BackgroundPermissionSystemPrompt,
            OnBoardingState.OnBoardingCompleted
        )
    }

    @Test
    fun withoutLocationThePhoneAnswerEndsOnboarding() {
        // No location permission is granted in this test, so the phone answer skips the background
        // pages and goes straight to completion. The page moves from the fake's FOREGROUND_PAGE
        // start to COMPLETE_PAGE.
        assertEquals(OnBoardingState.OnBoardingCompleted, answer(2001))
        assertEquals(OnboardingStatePage.COMPLETE_PAGE, settings.currentPage)
    }

    @Test
    fun backedOutPromptsMoveOnInsteadOfRepeating() {
        // Backing out of the 2000 prompt leads to the phone rationale, and backing out of the 2002
        // prompt finishes onboarding, so neither prompt is shown again.
        assertEquals(OnBoardingState.PhonePermissionRationale, rules.first { it.applies(2000) }.processBackOut())
        assertEquals(OnBoardingState.OnBoardingCompleted, rules.first { it.applies(2002) }.processBackOut())
        // No rule accepts 9997, so answer(9997) would throw.
        assertFalse(rules.any { it.applies(9997) })
    }

    @Test
    fun publisherDropsRepeatsLateConsentEventsAndAnythingAfterCompletion() {
        val publisher = OnBoardingStatePublisherImpl()
        val states = publisher.onBoardingState().test()

        // The second Loading is dropped as a repeat. The two states after Banner are rejected as
        // transitions from Banner, while ForegroundPermissionsRationale is accepted from Banner.
        publisher.publishState(OnBoardingState.Loading)
        publisher.publishState(OnBoardingState.Loading)
        publisher.publishState(OnBoardingState.Banner)
        // The consent SDK reporting late must not pull the flow back to the loading view.
        publisher.publishState(OnBoardingState.InitializationSucceed)
        // Skipping a step is not a valid transition either.
        publisher.publishState(OnBoardingState.PhonePermissionSystemPrompt)
        publisher.publishState(OnBoardingState.ForegroundPermissionsRationale)

        states.assertValues(OnBoardingState.NotInitialized, OnBoardingState.Loading, OnBoardingState.Banner, OnBoardingState.ForegroundPermissionsRationale)

        // A second publisher isolates the completion case: once OnBoardingCompleted is emitted, a
        // later Welcome is not let through.
        val finished = OnBoardingStatePublisherImpl()
        val finishedStates = finished.onBoardingState().test()
        finished.publishState(OnBoardingState.OnBoardingCompleted)
        finished.publishState(OnBoardingState.Welcome)
        finishedStates.assertValues(OnBoardingState.NotInitialized, OnBoardingState.OnBoardingCompleted)
        // Checks directly that NotInitialized may go to InitializationFailed, without emitting
        // anything.
        assertTrue(OnBoardingState.NotInitialized.isNextStateValid(OnBoardingState.InitializationFailed))
    }

    private class Settings : OnBoardingSettings {
        private var page = OnboardingStatePage.FOREGROUND_PAGE
        override fun updatePage(state: OnboardingStatePage) {
            page = state
        }
        override fun getCurrentPage(): OnboardingStatePage = page
        override fun isOnBoardingCompleted(): Boolean = page == OnboardingStatePage.COMPLETE_PAGE
        override fun markOnBoardingComplete() {
            page = OnboardingStatePage.COMPLETE_PAGE
        }
    }
}
