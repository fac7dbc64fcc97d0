package com.dranenor.mobile4.app.permission

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.tools.logging.EventLogger

/**
 * Re-prompts for the location permissions that are missing by publishing a permission request,
 * or dismisses the policy when none are missing.
 */
@ClassMarker
class LocationPermissionRepromptPolicy(
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionsChecker: PermissionChecker,
    private val permissionsPolicyStatePublisher: PermissionsPolicyStatePublisher,
    private val permissionUtils: PermissionsUtils,
) : PermissionPolicy {

    /**
     * Every state change publishes Dismissed, whatever states are passed in.
     */
    override fun handlePermissionsResults(permissionsStates: List<PermissionState>) {
        permissionsPolicyStatePublisher.publish(PermissionsPolicyState.NotRequired)
    }

    override fun canHandleResult(): Boolean {
        // Reprompting needs both the requester to have it enabled and location to be
        // granted already.
        return permissionUtils.isAtLeastAndroid11() && permissionsChecker.hasLocation()
    }

    override fun canExecute(): Boolean {
        return permissionsAccounting.isOTPForLocationPermissionDetected()
    }

    @VisibleForTesting
    fun getMissingLocationPermissions(): List<String> {
        // Permissions are collected only while no location permission is granted. Once it is held the
        // list is empty, so run() publishes Dismissed.
        if (!permissionsChecker.hasLocation()) {
            return buildPermissionList(
                !permissionsChecker.hasCoarseLocation(),
                !permissionsChecker.hasFineLocation()
            )
        }
        return emptyList()
    }

    override fun run() {
        val permissionRequest = getMissingLocationPermissions()
        if (permissionRequest.isNotEmpty()) {
            // The grant states are logged only when a request is about to be published, and before
            // it is published.
            EventLogger.logEvent(
                KEY_LOCATION_REPROMPT, mapOf(
                    KEY_COARSE_LOCATION to permissionsChecker.hasCoarseLocation().toString(),
                    KEY_FINE_LOCATION to permissionsChecker.hasFineLocation().toString()
                )
            )
            permissionsPolicyStatePublisher.publish(PermissionsPolicyState.OTPForLocationPermissionsPolicyState(permissionRequest))
        } else {
            permissionsPolicyStatePublisher.publish(PermissionsPolicyState.NotRequired)
        }
    }


    private companion object {
        const val KEY_COARSE_LOCATION = "coarseLocationPermission"
        const val KEY_FINE_LOCATION = "fineLocationPermission"
        const val KEY_LOCATION_REPROMPT = "locationPermissionReprompt"
    }
}
