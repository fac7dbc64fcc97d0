package com.dranenor.mobile4.app.permission

import com.dranenor.framework.VisibleForTesting
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.rx.RxDisposables
import io.reactivex.disposables.Disposable

/**
 * Untangles the auto-revoke bundle, OTP flow, and system prompt flows into a single policy manager
 */
class PermissionFlowCoordinator(
    private val permissionRequestManager: PermissionRequestManager,
    private val autoRevokePolicy: PermissionsCoordinator,
    private val otpForLocationPermissionPolicy: LocationPermissionRepromptPolicy,
    private val permissionPolicyStatePublisher: SubscriptionSource,
    private val onBoardingSettings: OnBoardingSettings,
) : PermissionFlow,
    PermissionFlowController {
    private val disposables = io.reactivex.disposables.b()

    override fun start() {
        // doOnSubscribe calls resolvePendingRequest as soon as start() subscribes, before any
        // result arrives. The subscription goes into disposables so stop() ends it.
        RxDisposables.addTo(
            permissionRequestManager.observeResults()
                .doOnNext(this::handleRequestEvent)
                .doOnSubscribe(::onSubscribeStarted)
                .subscribeWith(ObserverFactories.ignoringNext()),
            disposables
        )
    }

    private fun handleRequestEvent(result: PermissionResult) {
        when (result) {
            is PermissionResult.BackedOut -> resolvePendingRequest()
            is PermissionResult.Complete -> applyRequestResults(result.results)
        }
    }

    private fun onSubscribeStarted(disposable: Disposable) = resolvePendingRequest()

    override fun stop() = disposables.d()

    override fun observeResults() = permissionPolicyStatePublisher.observe()

    /**
     * Location permissions are requested only while the auto-revoke flow is visible; otherwise
     * this returns Unit and does nothing.
     */
    override fun revokeAutomatically() =
        autoRevokePolicy.takeIf { it.isPermissionFlowVisible() }
            ?.requestLocationPermissions() ?: Unit

    /**
     * Normalizes the results of a permission change to the currently active
     * policy
     */
    private fun applyRequestResults(states: List<PermissionState>) {
        // Auto-revoke takes priority. The reprompt policy sees results only when auto-revoke is
        // inactive and reprompting is allowed; otherwise the results are dropped.
        when {
            autoRevokePolicy.isPermissionFlowActive() ->
                autoRevokePolicy.onPermissionsStatesUpdated(states)
            otpForLocationPermissionPolicy.isRepromptAllowed() ->
                otpForLocationPermissionPolicy.onPermissionStatesChanged(states)
        }
    }

    /**
     * Calls either the AutoRevoke or OtpForLocation policy after the onboarding
     * flow is complete.
     */
    @VisibleForTesting
    fun resolvePendingRequest() {
        // Until onboarding completes, nothing is published, not even Dismissed.
        if (!onBoardingSettings.isOnBoardingComplete()) {
            return
        }
        when {
            autoRevokePolicy.isPermissionFlowVisible() -> autoRevokePolicy.run()
            otpForLocationPermissionPolicy.isAccountingSatisfied() -> otpForLocationPermissionPolicy.run()
            else -> permissionPolicyStatePublisher.publish(PermissionPolicyState.Dismissed.instance)
        }
    }
}
