/*
 * Robolectric tests for PermissionPolicyManagerImpl with its two policies, AutoRevokePolicy and
 * OtpForLocationPermissionPolicy. The manager, the policies and the state publisher share one
 * accounting fake, one recording request manager and the real permissions checker. A test sets
 * flags on the accounting fake, attaches the manager, and pushes request results through the
 * fake's subject. It then checks the published policy states, the requests prepared, and whether
 * auto-reset was marked complete.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.views.permission.PermissionUserIntentsImpl
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission policies as PermissionPolicyManagerImpl runs them on the main screen: auto-revoke
 * (pre-prompt, request, result) and the one-time location grant, against the real permissions
 * checker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionPolicyFlowTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val checker = PermissionsManagerImpl(app).also { it.initialize() }
    /**
     * Its flags decide which policy applies, and autoResetCompleted shows whether a policy
     * finished.
     */
    private val accounting = RecordingAccounting()
    private val requests = RecordingRequestManager()
    private val statePublisher = PermissionsPolicyStatePublisherImpl()
    private val settings = Settings()
    private val utils = PermissionsUtilsImpl()
    /**
     * Both policies and the manager share the same publisher, so a state one of them publishes is
     * what observePolicyStateChanges shows.
     */
    private val autoRevoke = AutoRevokePolicy(accounting, checker, requests, statePublisher, utils)
    private val otp = OtpForLocationPermissionPolicy(accounting, checker, statePublisher, utils)
    private val manager = PermissionPolicyManagerImpl(requests, autoRevoke, otp, statePublisher, settings)

    @Test
    fun autoRevokeShowsPrePromptThenRequestsAndCompletesOnResult() {
        // isAutoResetDetected stays true until markAutoResetCompleted is called.
        accounting.autoReset = true
        val states = manager.observePolicyStateChanges().test()

        // Attaching evaluates the policies. The state goes from NotRequired to the auto-revoke
        // pre-prompt without any request being prepared yet.
        manager.attach()
        states.assertValues(PermissionsPolicyState.NotRequired, PermissionsPolicyState.AutoRevokePrePrompt)

        // The user accepts the pre-prompt.
        PermissionUserIntentsImpl(requests, manager).onPrePromptAcknowledge()
        // Acknowledging the pre-prompt prepares exactly one request, with code 9997, that includes
        // coarse location, and moves the state on.
        assertEquals(9997, requests.prepared.single().requestCode)
        assertTrue(requests.prepared.single().permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        assertEquals(PermissionsPolicyState.AutoRevokePermissionsPolicyState, states.values().last())

        // A result that includes background location ends the auto-revoke handling.
        requests.results.onNext(
            PermissionRequestResult.Complete(9997, listOf(PermissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION, false)))
        )
        assertTrue(accounting.autoResetCompleted)
        manager.detach()
    }

    @Test
    fun autoRevokeAfterLocationDowngradeRequestsNothing() {
        // With downgraded set, displayPermissions prepares no request, yet auto-revoke is still
        // marked complete.
        accounting.autoReset = true
        accounting.downgraded = true
        manager.attach()

        manager.displayPermissions()
        assertTrue(requests.prepared.isEmpty())
        assertTrue(accounting.autoResetCompleted)
    }

    @Test
    fun expiredOneTimeLocationGrantAsksForLocationAgain() {
        accounting.otp = true
        val states = manager.observePolicyStateChanges().test()

        manager.attach()
        // The one-time-grant state lists coarse and fine location as the permissions to ask for
        // again.
        assertEquals(
            PermissionsPolicyState.OTPForLocationPermissionsPolicyState(
                listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            ),
            states.values().last()
        )

        // Once location is granted again, the answer clears the policy state.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        checker.updatePermissionsState().blockingAwait()
        requests.results.onNext(PermissionRequestResult.Complete(9997, listOf(PermissionState(Manifest.permission.ACCESS_FINE_LOCATION, true))))
        assertEquals(PermissionsPolicyState.NotRequired, states.values().last())
    }

    @Test
    fun nothingIsEvaluatedBeforeOnboardingEndsOrWhenNoPolicyApplies() {
        // While onboarding is not complete, attach publishes nothing beyond NotRequired, even with
        // auto-reset detected.
        settings.completed = false
        accounting.autoReset = true
        val states = manager.observePolicyStateChanges().test()
        manager.attach()
        states.assertValues(PermissionsPolicyState.NotRequired)
        manager.detach()

        settings.completed = true
        accounting.autoReset = false
        // A stale pre-prompt state is published before attach. Once no policy applies, attach has
        // to replace it with NotRequired without marking anything complete.
        statePublisher.publish(PermissionsPolicyState.AutoRevokePrePrompt)
        manager.attach()
        assertEquals(PermissionsPolicyState.NotRequired, states.values().last())
        assertFalse(accounting.autoResetCompleted)
    }

    /**
     * Onboarding settings fake that only reports the completed flag; the page it reports is fixed
     * at COMPLETE_PAGE.
     */
    private class Settings : OnBoardingSettings {
        var completed = true
        override fun updatePage(state: OnboardingStatePage) = Unit
        override fun getCurrentPage(): OnboardingStatePage = OnboardingStatePage.COMPLETE_PAGE
        override fun isOnBoardingCompleted(): Boolean = completed
        override fun markOnBoardingComplete() {
            completed = true
        }
    }

    /**
     * Accounting fake. Only the auto-reset, downgrade and one-time-grant flags vary; the
     * notification and end-of-test settings are fixed at false or ignored.
     */
    private class RecordingAccounting : PermissionsAccounting {
        var autoReset = false
        var downgraded = false
        var otp = false
        var autoResetCompleted = false
        override fun recordPermissions(vararg permissions: String) = Unit
        /**
         * Turns false once the policy marks auto-reset complete, so the same reset is not reported
         * twice.
         */
        override fun isAutoResetDetected(): Boolean = autoReset && !autoResetCompleted
        override fun markAutoResetCompleted() {
            autoResetCompleted = true
        }
        override fun isLocationDowngradedBeforeAutoRevoke(): Boolean = downgraded
        override fun isOTPForLocationPermissionDetected(): Boolean = otp
        override fun getEotDontAskAgain(): Boolean = false
        override fun setEotDontAskAgain(dontAskAgain: Boolean) = Unit
        override fun isEotNotificationPromptExceedThreshold(): Boolean = false
        override fun setEotNotificationPromptShown() = Unit
        override fun getNotificationExplicitAcknowledge(): Boolean = false
        override fun setNotificationExplicitAcknowledge() = Unit
        override fun setEnabled(enabled: Boolean) = Unit
        override fun isNotificationPermissionGranted(): Boolean = false
        override fun reset() = Unit
    }

    /**
     * Request manager fake: it records prepared requests and lets the test push results.
     */
    private class RecordingRequestManager : PermissionRequestManager {
        val prepared = mutableListOf<PermissionRequest>()
        /**
         * A PublishSubject keeps no values, so results pushed before the manager subscribes in
         * attach are never seen.
         */
        val results: PublishSubject<PermissionRequestResult> = PublishSubject.create()
        /**
         * Emits the requests recorded at the moment of subscription; requests added later reach
         * only later subscribers.
         */
        override fun observeRequests(): Observable<PermissionRequest> = Observable.fromIterable(prepared)
        override fun permissionRequestResultsObservable(): Observable<PermissionRequestResult> = results
        override fun preparePermissionRequest(requestCode: Int, permissions: List<String>): Completable =
            Completable.fromAction { prepared.add(PermissionRequest(requestCode, permissions)) }
        override fun completePermissionRequest(
            requestCode: Int,
            results: List<SystemPermissionRequestResult>,
            screenName: String?
        ): Completable = Completable.complete()
        override fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String): Boolean = false
        /**
         * Reports every permission as not granted and no permission as requestable.
         */
        override fun checkPermissionsGranted(vararg permissions: String): Single<Boolean> = Single.just(false)
    }
}
