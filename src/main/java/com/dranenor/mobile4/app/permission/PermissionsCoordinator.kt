/*
 * Decides which location and phone permissions to re-request after PermissionsAccounting reports
 * an automatic reset, and sends the request through PermissionRequestManager. run takes the first
 * published policy state, falling back to NotRequired, and then publishes a pre-prompt state, does
 * nothing, or starts the request. handlePermissionsResults later either requests again or clears
 * the reset flag. The permission list comes from one of two builders chosen by platform version,
 * each mixing live grants from PermissionChecker with canRequestAnyPermissionAfterOnboarding
 * answers.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.app.permissions.PermissionChecker

@ClassMarker
open class PermissionsCoordinator(
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionsChecker: PermissionChecker,
    private val permissionRequestManager: PermissionRequestManager,
    private val permissionPolicyStatePublisher: PermissionsPolicyStatePublisher,
    private val permissionsUtil: PermissionsUtils,
) : PermissionPolicy {

    /**
     * True on R or later when no location permission is held.
     */
    private fun isSettingsRedirectNeeded(): Boolean {
        // Used only to hold back an immediate re-request in handlePermissionsResults.
        return !permissionsChecker.hasLocation() && permissionsUtil.isAtLeastAndroid11()
    }

    override fun canHandleResult(): Boolean {
        return permissionsAccounting.isAutoResetDetected()
    }

    override fun canExecute(): Boolean {
        // Same condition as canHandleResult; since it includes the sticky flag it stays true until
        // markAutoResetCompleted or reset clears it.
        return permissionsAccounting.isAutoResetDetected()
    }


    override fun handlePermissionsResults(permissionsStates: List<PermissionState>) {
        val  backgroundLocationPermissionState = permissionsStates.firstOrNull {
            it.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION }
        // Requests again only when the results hold no background-location entry, the device is Q
        // or later, and some location is held or the device is below R; every other case ends the
        // flow by clearing the reset flag. Example: on R with no location held the redirect check
        // is true, so the flag is cleared.
        if (backgroundLocationPermissionState == null &&
            !permissionsUtil.isPreAndroid10() &&
            !isSettingsRedirectNeeded()) {
            requestLocationPermissions()
        } else {
            permissionsAccounting.markAutoResetCompleted()
        }
    }

    fun requestLocationPermissions() {
        // A recorded grant lost within the 90-day window ends the flow by clearing the reset flag,
        // and nothing is requested.
        if (permissionsAccounting.isLocationDowngradedBeforeAutoRevoke()) {
            permissionsAccounting.markAutoResetCompleted()
            return
        }
        // Below R the pre-R builder runs, from R on the other one.
        val res = if (permissionsUtil.isPreAndroid11()) {
            buildPermissionsBeforeR()
        } else {
            buildPermissionsFromR()
        }
        // An empty list is still passed on; the stream is subscribed without callbacks and the
        // policy state below is published right away, without waiting for any emission.
        permissionRequestManager.preparePermissionRequest(
            requestCode = 9997,
            permissions = res
        ).subscribe()
        permissionPolicyStatePublisher.publish(PermissionsPolicyState.AutoRevokePermissionsPolicyState)
    }

    private fun handleFirstState(state: PermissionsPolicyState) {
        // NotRequired, which is also the fallback from run, only publishes the pre-prompt state;
        // an existing pre-prompt state leads to nothing, and any other state starts the request.
        when (state) {
            is PermissionsPolicyState.NotRequired -> {
                permissionPolicyStatePublisher.publish(PermissionsPolicyState.AutoRevokePrePrompt)
            }
            is PermissionsPolicyState.AutoRevokePrePrompt -> {}
            else -> {
                requestLocationPermissions()
            }
        }

    }

    override fun run() {
        // Handles the first published state, falling back to Dismissed when none is emitted.
        permissionPolicyStatePublisher.observePolicyStateChanges().first(
            PermissionsPolicyState.NotRequired)
            .subscribe{
                // first(NotRequired) supplies NotRequired when the stream completes empty; because
                // the subscription is disposed right after subscribe, this runs only for a value
                // delivered during subscribe.
                handleFirstState(it)
            }
            .dispose()
    }
    @VisibleForTesting
    fun buildPermissionsFromR(): List<String> {
            // Read phone is requested when READ_PHONE_STATE is not held and no rationale
            // would show.
            val readPhoneGranted = permissionsChecker.hasReadPhoneState()
            val readPhonePermission = !readPhoneGranted &&
                    !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.READ_PHONE_STATE)
            // canRequestAnyPermissionAfterOnboarding is negated for coarse, fine and read phone
            // but not for background. Example on R: nothing held and every such call false gives
            // coarse, fine and read phone, while background stays out because no location is held.
            val coarseLocationPermission = !permissionsChecker.hasCoarseLocation() && !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_COARSE_LOCATION)
            // Fine is added only alongside coarse or when background is already held.
            val fineLocationPermission = !permissionsChecker.hasFineLocation() &&
                    (coarseLocationPermission || permissionsChecker.hasBackgroundLocation()) &&
                    !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_FINE_LOCATION)
            // Background needs some location already held and is left out whenever read phone is
            // being asked for; the else branch drops only the canRequest condition and is reached
            // below Q.
            val backgroundLocationPermission = if (permissionsUtil.isAtLeastAndroid10()) {
                !permissionsChecker.hasBackgroundLocation() && permissionsChecker.hasLocation() && permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_BACKGROUND_LOCATION) && !readPhonePermission
            } else {
                !permissionsChecker.hasBackgroundLocation() && permissionsChecker.hasLocation() && !readPhonePermission
            }
            return buildPermissionList(
                coarse = coarseLocationPermission,
                fine = fineLocationPermission,
                background = backgroundLocationPermission,
                readPhone = readPhonePermission
            )
    }

    @VisibleForTesting
    fun buildPermissionsBeforeR(): List<String> {
        val readPhoneGranted = permissionsChecker.hasReadPhoneState()

        // Same read-phone rule as the R-and-later builder.
        val readPhone = !readPhoneGranted &&
                !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.READ_PHONE_STATE)

        // Background needs Q or later, no read-phone request, a false canRequest answer for
        // background, and either some location held or true canRequest answers for both fine and
        // coarse.
        val backgroundLocationPermission = !permissionsChecker.hasBackgroundLocation() &&
                !readPhone &&
                permissionsUtil.isAtLeastAndroid10() &&
                (!permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) &&
                (
                        (permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_FINE_LOCATION) &&
                                permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_COARSE_LOCATION)) ||
                                permissionsChecker.hasLocation()
                        )
        // With no read-phone request and a true canRequest for coarse, coarse is asked for only on
        // Q or later; otherwise it is asked for when canRequest is false. A held coarse grant
        // excludes it either way. Example on Q, nothing held, read phone held, every canRequest
        // true: coarse and fine are asked for, background is not.
        val coarsePermission = if (!readPhone &&
            permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            !permissionsChecker.hasCoarseLocation() && permissionsUtil.isAtLeastAndroid10()
        } else {
            !permissionsChecker.hasCoarseLocation() &&
                    !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // Mirrors the coarse rule with the fine-location checks.
        val fineLocationPermission = if (!readPhone &&
            permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_FINE_LOCATION)) {
            !permissionsChecker.hasFineLocation() && permissionsUtil.isAtLeastAndroid10()
        } else {
            !permissionsChecker.hasFineLocation() &&
                    !permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return buildPermissionList(
            coarse = coarsePermission,
            fine = fineLocationPermission,
            background = backgroundLocationPermission,
            readPhone = readPhone
        )
    }
}
