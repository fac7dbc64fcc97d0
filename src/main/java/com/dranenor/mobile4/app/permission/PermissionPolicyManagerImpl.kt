/*
 * Routes permission request outcomes to the auto-revoke and location re-prompt policies, always
 * checking auto-revoke first. attach subscribes to request results until detach. Backing out of a
 * request re-evaluates which policy applies, while completed results go to the first policy that
 * claims them. Policy states reach observers through the shared PermissionsPolicyStatePublisher.
 */
package com.dranenor.mobile4.app.permission

import com.dranenor.framework.VisibleForTesting
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.rx.manageWith

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class PermissionPolicyManagerImpl(
    private val permissionRequestManager: PermissionRequestManager,
    private val autoRevokePolicy: AutoRevokePolicy,
    private val otpForLocationPermissionPolicy: OtpForLocationPermissionPolicy,
    private val permissionPolicyStatePublisher: PermissionsPolicyStatePublisher,
    private val onBoardingSettings: OnBoardingSettings
) : PermissionPolicyManager, PermissionPolicyManagerLifecycle {

    /**
     * Holds the attach subscription; clear in detach disposes it but keeps the container reusable
     * for a later attach.
     */
    private val lifecycleDisposables = CompositeDisposable()

    override fun attach() {
        permissionRequestManager.permissionRequestResultsObservable()
            .doOnNext {
                when (it) {
                    is PermissionRequestResult.BackedOut -> {
                        evaluateCurrentPolicyState()
                    }
                    is PermissionRequestResult.Complete -> {
                        handlePermissionsResults(it.results)
                    }
                }
            }.doOnSubscribe {
                // Evaluating on subscribe gives a policy state as soon as attach runs, before any
                // request result arrives.
                evaluateCurrentPolicyState()
            }.subscribeWith(alarmingObserverNoOp())
            .manageWith(lifecycleDisposables)
    }

    override fun detach() {
        lifecycleDisposables.clear()
    }

    override fun observePolicyStateChanges(): Observable<PermissionsPolicyState> =
        permissionPolicyStatePublisher.observePolicyStateChanges()

    /**
     * Passes the permission results to the first policy that can handle them.
     */
    private fun handlePermissionsResults(
        permissionsResult: List<PermissionState>
    ) {
        // If neither policy claims the results, they are dropped and no state is published.
        when {
            autoRevokePolicy.canHandleResult() -> {
                autoRevokePolicy.handlePermissionsResults(permissionsResult)
            }
            otpForLocationPermissionPolicy.canHandleResult() -> {
                otpForLocationPermissionPolicy.handlePermissionsResults(permissionsResult)
            }
        }
    }

    override fun displayPermissions() {
        when {
            autoRevokePolicy.canExecute() -> {
                // Calls executePolicy directly, skipping the pre-prompt that run would publish.
                autoRevokePolicy.executePolicy()
            }
        }
    }

    @VisibleForTesting
    fun evaluateCurrentPolicyState() {
        // Nothing is evaluated or published until onboarding is complete.
        if (!onBoardingSettings.isOnBoardingCompleted()) return
        when {
            autoRevokePolicy.canExecute() -> {
                autoRevokePolicy.run()
            }
            otpForLocationPermissionPolicy.canExecute() -> {
                otpForLocationPermissionPolicy.run()
            }
            else -> {
                permissionPolicyStatePublisher.publish(PermissionsPolicyState.NotRequired)
            }
        }
    }
}
