/*
 * Routes permission-request results to one of two location policies and decides which policy runs
 * once onboarding is done. attach subscribes to the request manager's results, and the act of
 * subscribing triggers resolvePendingRequest. After that, a BackedOut result triggers
 * resolvePendingRequest again, and a Complete result goes to applyRequestResults. The auto-revoke
 * policy is checked before the reprompt policy, and policy state reaches observers through the
 * shared publisher.
 */
package com.dranenor.mobile4.app.permission

import com.dranenor.framework.VisibleForTesting
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.rx.addTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Untangles the auto-revoke bundle, OTP flow, and system prompt flows into a single policy manager
 */
class PermissionFlowCoordinator(
    private val permissionRequestManager: PermissionRequestManager,
    private val autoRevokePolicy: PermissionsCoordinator,
    private val otpForLocationPermissionPolicy: LocationPermissionRepromptPolicy,
    private val permissionPolicyStatePublisher: PermissionsPolicyStatePublisher,
    private val onBoardingSettings: OnBoardingSettings,
) : PermissionPolicyManager,
    PermissionPolicyManagerLifecycle {
    /**
     * Holds the result subscription; clear() in detach keeps the container usable, so attach can
     * subscribe again later.
     */
    private val disposables = CompositeDisposable()

    override fun attach() {
        permissionRequestManager.permissionRequestResultsObservable()
            .doOnNext(this::handleRequestEvent)
            .doOnSubscribe(::onSubscribeStarted)
            .subscribeWith(ObserverFactories.ignoringNext())
            .addTo(disposables)
    }

    private fun handleRequestEvent(result: PermissionRequestResult) {
        when (result) {
            is PermissionRequestResult.BackedOut -> resolvePendingRequest()
            is PermissionRequestResult.Complete -> applyRequestResults(result.results)
        }
    }

    /**
     * Runs when attach subscribes, so a pending policy is resolved at once instead of waiting for
     * the first result.
     */
    private fun onSubscribeStarted(disposable: Disposable) = resolvePendingRequest()

    override fun detach() = disposables.clear()

    override fun observePolicyStateChanges() = permissionPolicyStatePublisher.observePolicyStateChanges()

    /**
     * Only the auto-revoke policy is asked to prompt here; when it cannot execute, nothing is
     * requested.
     */
    override fun displayPermissions() =
        autoRevokePolicy.takeIf { it.canExecute() }
            ?.requestLocationPermissions() ?: Unit

    /**
     * Normalizes the results of a permission change to the currently active
     * policy
     */
    private fun applyRequestResults(states: List<PermissionState>) {
        when {
            // If neither policy can handle the result, the states are dropped without publishing
            // anything.
            autoRevokePolicy.canHandleResult() ->
                autoRevokePolicy.handlePermissionsResults(states)
            otpForLocationPermissionPolicy.canHandleResult() ->
                otpForLocationPermissionPolicy.handlePermissionsResults(states)
        }
    }

    /**
     * Calls either the AutoRevoke or OtpForLocation policy after the onboarding
     * flow is complete.
     */
    @VisibleForTesting
    fun resolvePendingRequest() {
        // Before onboarding is completed, this returns without running a policy or publishing any
        // state.
        if (!onBoardingSettings.isOnBoardingCompleted()) {
            return
        }
        when {
            autoRevokePolicy.canExecute() -> autoRevokePolicy.run()
            otpForLocationPermissionPolicy.canExecute() -> otpForLocationPermissionPolicy.run()
            else -> permissionPolicyStatePublisher.publish(PermissionsPolicyState.NotRequired)
        }
    }
}
