/*
 * Re-prompts for location when PermissionsAccounting reports isOTPForLocationPermissionDetected.
 * run publishes an OTPForLocationPermissionsPolicyState that carries the missing coarse and fine
 * permissions, or NotRequired when location is already granted. Any result this policy claims
 * resets the state to NotRequired.
 */
package com.dranenor.mobile4.app.permission

import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.tools.logging.O2EventLog

@OpenForTesting
class OtpForLocationPermissionPolicy(
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionsChecker: PermissionsChecker,
    private val permissionsPolicyStatePublisher: PermissionsPolicyStatePublisher,
    private val permissionUtils: PermissionsUtils
) : PermissionPolicy {

    override fun canExecute(): Boolean {
        return permissionsAccounting.isOTPForLocationPermissionDetected()
    }

    override fun run() {
        val permissionsList: List<String> = preparePermissions()

        if (permissionsList.isNotEmpty()) {
            // Logs the current coarse and fine grant states as strings before publishing the
            // re-prompt.
            O2EventLog.addEvent("locationPermissionReprompt", mapOf(
                    "coarseLocationPermission" to permissionsChecker.isCoarseLocationPermissionGranted().toString(),
                    "fineLocationPermission" to permissionsChecker.isFineLocationPermissionGranted().toString()
            ))
            permissionsPolicyStatePublisher.publish(
                PermissionsPolicyState.OTPForLocationPermissionsPolicyState(permissionsList)
            )
        } else {
            permissionsPolicyStatePublisher.publish(PermissionsPolicyState.NotRequired)
        }
    }


    /**
     * Results are claimed only on Android 11 and up once location is granted; in every other case
     * this policy leaves the results alone.
     */
    override fun canHandleResult(): Boolean {
        return permissionUtils.isAtLeastAndroid11() && permissionsChecker.isLocationPermissionGranted()
    }

    override fun handlePermissionsResults(permissionsStates: List<PermissionState>) {
        permissionsPolicyStatePublisher.publish(PermissionsPolicyState.NotRequired)
    }

    @VisibleForTesting
    fun preparePermissions(): List<String> {
        // Returns an empty list when location is granted, which run turns into NotRequired;
        // otherwise coarse and fine are each requested only if not granted.
        if (!permissionsChecker.isLocationPermissionGranted()) {
            val coarseLocationNegated =
                !permissionsChecker.isCoarseLocationPermissionGranted()
            val fineLocationNegated =
                !permissionsChecker.isFineLocationPermissionGranted()
            return permissionStrings(requestCoarseLocation = coarseLocationNegated, requestFineLocation = fineLocationNegated)
        }
        return listOf()
    }
}
