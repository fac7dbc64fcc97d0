/*
 * Re-requests location and phone permissions after PermissionsAccounting reports an auto-reset.
 * When run sees NotRequired it publishes a pre-prompt state; when it sees any state other than
 * NotRequired or the pre-prompt, executePolicy builds a permission list chosen by API level.
 * executePolicy then sends that list to PermissionRequestManager under request code 9997 and
 * publishes AutoRevokePermissionsPolicyState. Results come back through handlePermissionsResults,
 * which either marks the reset handled or calls executePolicy again.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.app.permissions.PermissionsChecker

@OpenForTesting
class AutoRevokePolicy(
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionsChecker: PermissionsChecker,
    private val permissionRequestManager: PermissionRequestManager,
    private val permissionPolicyStatePublisher: PermissionsPolicyStatePublisher,
    private val permissionsUtil: PermissionsUtils
) : PermissionPolicy {

    /**
     * Execution and result handling share the same auto-reset flag, so markAutoResetCompleted
     * switches this policy off for both.
     */
    override fun canExecute(): Boolean = permissionsAccounting.isAutoResetDetected()

    override fun run() {
        // first turns the stream into a Single that falls back to NotRequired if the stream
        // completes empty; the subscription is disposed straight after subscribing, so only a
        // state delivered during subscribe is acted on.
        permissionPolicyStatePublisher.observePolicyStateChanges()
            .first(PermissionsPolicyState.NotRequired).subscribe { state ->
                when (state) {
                    is PermissionsPolicyState.NotRequired -> {
                        // The first pass only announces the pre-prompt; the request itself waits
                        // for a later run that sees another state, or for displayPermissions.
                        permissionPolicyStatePublisher.publish(PermissionsPolicyState.AutoRevokePrePrompt)

                    }
                    is PermissionsPolicyState.AutoRevokePrePrompt -> {
                        //the pre-prompt is already showing, nothing to do
                    }
                    else -> {
                        executePolicy()
                    }
                }
            }.dispose()
    }

    override fun canHandleResult(): Boolean = permissionsAccounting.isAutoResetDetected()

    override fun handlePermissionsResults(permissionsStates: List<PermissionState>) {
        // Done when background location was among the answered permissions, when the device is
        // below Android 10, or when location is still denied on Android 11 and up; for example,
        // results holding only fine and coarse on Android 10 fall through and request again.
        if (permissionsStates.find { it.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION } != null ||
            permissionsUtil.isPreAndroid10() ||
            foregroundLocationDeniedAtLeast11()
        ) {
            permissionsAccounting.markAutoResetCompleted()
        } else {
            //background location was not part of the results, request the remaining permissions again
            executePolicy()
        }
    }

    private fun foregroundLocationDeniedAtLeast11() =
        (!permissionsChecker.isLocationPermissionGranted() && permissionsUtil.isAtLeastAndroid11())

    fun executePolicy() {
        // A location downgrade recorded before the auto-reset ends the policy without making any
        // request.
        if (permissionsAccounting.isLocationDowngradedBeforeAutoRevoke()) {
            permissionsAccounting.markAutoResetCompleted()
        } else {
            val permissionsList = if (permissionsUtil.isPreAndroid11()) {
                getPermissionsRequiredPre11()
            } else {
                getPermissionsRequired11()
            }

            // request code of the auto-revoke permissions request
            permissionRequestManager.preparePermissionRequest(
                9997,
                permissionsList
            ).subscribe()

            // Published right after subscribing to the request preparation, without waiting for it
            // to emit.
            permissionPolicyStatePublisher.publish(PermissionsPolicyState.AutoRevokePermissionsPolicyState)
        }
    }

    /**
     * Permissions to request again after an auto-revoke on Android 11 and above.
     */
    @VisibleForTesting
    fun getPermissionsRequired11(): List<String> {
        // A permission counts as negated when it is not granted and the request manager reports
        // that it can no longer be requested after onboarding; the four flags go to
        // permissionStrings in coarse, fine, background, phone order.
        val phoneNegated =
            !permissionsChecker.isTelephonyPermissionGranted() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.READ_PHONE_STATE
            )

        val isCoarseLocationNegated =
            !permissionsChecker.isCoarseLocationPermissionGranted() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

        // Fine location also needs coarse to be negated or background to be granted already.
        val isFineLocationNegated =
            !permissionsChecker.isFineLocationPermissionGranted() &&
                    (isCoarseLocationNegated || permissionsChecker.isBackgroundLocationPermissionGranted()) && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        // A negated phone permission always suppresses background; from Android 10 background is
        // also included only while it is still requestable, e.g. location granted, background not
        // granted, phone granted and background requestable gives true.
        val isBackgroundLocationNegated =
            if (permissionsUtil.isAtLeastAndroid10()) {
                !permissionsChecker.isBackgroundLocationPermissionGranted() &&
                        permissionsChecker.isLocationPermissionGranted() &&
                        permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                            (Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        ) && !phoneNegated
            } else {
                !permissionsChecker.isBackgroundLocationPermissionGranted() &&
                        permissionsChecker.isLocationPermissionGranted() && !phoneNegated
            }

        return permissionStrings(
            isCoarseLocationNegated,
            isFineLocationNegated,
            isBackgroundLocationNegated,
            phoneNegated
        )
    }

    /**
     * Permissions to request again after an auto-revoke before Android 11.
     */
    @VisibleForTesting
    fun getPermissionsRequiredPre11(): List<String> {
        // Same phone rule as the Android 11 list.
        val phoneNegated =
            !permissionsChecker.isTelephonyPermissionGranted() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.READ_PHONE_STATE
            )

        //background location is negated if we do not have permission and we are not requesting phone.
        val isBackgroundLocationNegated =
            !permissionsChecker.isBackgroundLocationPermissionGranted() && !phoneNegated && permissionsUtil.isAtLeastAndroid10() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                (Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) && (permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) || permissionsChecker.isLocationPermissionGranted())

        // When phone is negated or coarse cannot be requested, coarse is negated only if it is
        // also not granted; otherwise it is included on Android 10 and up when not granted, e.g.
        // with phone granted and coarse requestable but not granted, this gives false on Android 9
        // and true on Android 10.
        val isCoarseLocationNegated = if (phoneNegated ||
            !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            (!permissionsChecker.isCoarseLocationPermissionGranted() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        } else {
            (!permissionsChecker.isCoarseLocationPermissionGranted() && permissionsUtil.isAtLeastAndroid10())
        }

        // Mirrors the coarse rule for fine location.
        val isFineLocationNegated = if (phoneNegated ||
            !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            (!permissionsChecker.isFineLocationPermissionGranted() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(
                Manifest.permission.ACCESS_FINE_LOCATION
            ))
        } else {
            (!permissionsChecker.isFineLocationPermissionGranted() && permissionsUtil.isAtLeastAndroid10())
        }

        return permissionStrings(
            isCoarseLocationNegated,
            isFineLocationNegated,
            isBackgroundLocationNegated,
            phoneNegated
        )
    }
}
