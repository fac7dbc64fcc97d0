/*
 * Extends the Android 11 flow for API 31 and up, treating missing fine location as a foreground
 * step. needsForeground, tutorialPrompt and permissionsToRequest are overridden, so the inherited
 * processPrompt and processPermissionResponse request coarse and fine location together and choose
 * the matching tutorial.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.rules

import android.Manifest
import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.BackgroundScansPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.PermissionsTutorialPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy

/**
 * Prompt flow for Android 12 and up: as on Android 11, plus precise location, which the user may
 * have turned off (coarse only); then the prompts ask for it with the foreground request, or on
 * its own (UpgradePreciseLocation).
 */
class Android12PermissionRule(
    bgScansHandler: BackgroundScansHandler,
    permissionsChecker: PermissionsChecker,
    permissionsPromptPolicy: PermissionsPromptPolicy,
    permissionsFlowHandler: ConsumerMapsPermissionsFlowHandler
) : Android11PermissionRule(bgScansHandler, permissionsChecker, permissionsPromptPolicy, permissionsFlowHandler) {

    /**
     * No overlap with the Android 11 rule, which takes only API 30.
     */
    override fun applies(): Boolean = AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.S

    private fun preciseMissing(): Boolean = !permissionsChecker.isFineLocationPermissionGranted()

    /**
     * Opt-in false with only coarse granted gives EnableBackgroundScanningWithPreciseLocation.
     * Opt-in null with coarse granted but not fine gives UpgradePreciseLocation. With both
     * granted, super checks background location.
     */
    override fun getInitialPrompt(): ConsumerMapsPrompt? = when {
        bgScansHandler.getOptIn() == false ->
            if (preciseMissing()) BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation
            else BackgroundScansPrompt.EnableBackgroundScanning
        !permissionsChecker.isLocationPermissionGranted() -> BackgroundScansPrompt.EnableLocationPermission
        preciseMissing() -> BackgroundScansPrompt.UpgradePreciseLocation
        else -> super.getInitialPrompt()
    }

    /**
     * So processPermissionResponse moves on to background location only after fine location is
     * granted as well.
     */
    override fun needsForeground(): Boolean = super.needsForeground() || preciseMissing()

    /**
     * Can be reached with precise location still off, because an accepted
     * AllowBackgroundLocationPermission goes straight to the tutorial.
     */
    override fun tutorialPrompt(): ConsumerMapsPrompt =
        if (preciseMissing()) PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff
        else PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn

    /** Precise location is asked for together with coarse, as Android 12 requires. */
    override fun permissionsToRequest(): List<String>? =
        if (needsForeground()) listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        else super.permissionsToRequest()
}
