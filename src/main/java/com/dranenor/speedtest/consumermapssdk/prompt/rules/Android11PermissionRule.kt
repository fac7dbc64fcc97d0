/*
 * Picks the next prompt from the opt-in and the current grants, and launches the system request
 * itself when a step needs one, returning null then. getInitialPrompt starts the flow,
 * processPrompt follows an accepted prompt, and processPermissionResponse follows the system
 * dialog. Its open hooks let Android12PermissionRule add precise location.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.rules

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
 * Prompt flow for Android 11, where background location is asked for apart from (and after)
 * foreground location: background scans, then foreground location, then a tutorial for the
 * "Allow all the time" choice, then the background request.
 */
open class Android11PermissionRule(
    protected val bgScansHandler: BackgroundScansHandler,
    protected val permissionsChecker: PermissionsChecker,
    private val permissionsPromptPolicy: PermissionsPromptPolicy,
    private val permissionsFlowHandler: ConsumerMapsPermissionsFlowHandler
) : PromptRule {

    /**
     * Only API 30 exactly; Android12PermissionRule takes 31 and up.
     */
    override fun applies(): Boolean = AndroidVersion.getSdkVersion() == Build.VERSION_CODES.R

    /**
     * Order matters: an opt-in of false wins even when permissions are missing, while null (not
     * yet answered) falls through to the permission checks.
     */
    override fun getInitialPrompt(): ConsumerMapsPrompt? = when {
        bgScansHandler.getOptIn() == false -> BackgroundScansPrompt.EnableBackgroundScanning
        !permissionsChecker.isLocationPermissionGranted() -> BackgroundScansPrompt.EnableForegroundLocationPermission
        !permissionsChecker.isBackgroundLocationPermissionGranted() -> BackgroundScansPrompt.AllowBackgroundLocationPermission
        else -> null
    }

    /**
     * Accepting EnableBackgroundScanning without foreground location launches the request and
     * returns null. With foreground granted but background not, it returns the tutorial.
     */
    override fun processPrompt(prompt: ConsumerMapsPrompt): ConsumerMapsPrompt? = when (prompt) {
        // The background request goes to the system only after the tutorial.
        is PermissionsTutorialPrompt -> requestPermissions()
        BackgroundScansPrompt.AllowBackgroundLocationPermission -> tutorialPrompt()
        else -> when {
            needsForeground() -> requestPermissions()
            // Both granted: the flow ends.
            permissionsChecker.isBackgroundLocationPermissionGranted() -> null
            else -> tutorialPrompt()
        }
    }

    /** Once foreground location is granted, background location is asked for. */
    override fun processPermissionResponse(): ConsumerMapsPrompt? =
        if (!needsForeground()) backgroundStep() else null

    protected open fun needsForeground(): Boolean = !permissionsChecker.isLocationPermissionGranted()

    protected open fun tutorialPrompt(): ConsumerMapsPrompt =
        PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption

    /**
     * Reached only once foreground location is granted.
     */
    private fun backgroundStep(): ConsumerMapsPrompt? =
        if (permissionsChecker.isBackgroundLocationPermissionGranted()) null
        else BackgroundScansPrompt.AllowBackgroundLocationPermission

    protected open fun permissionsToRequest(): List<String>? = permissionsPromptPolicy.getPermissionsToRequest()

    private fun requestPermissions(): ConsumerMapsPrompt? {
        // A null list launches nothing, and the result is still null, so the flow stops here.
        permissionsToRequest()?.let { permissionsFlowHandler.launchPermissionFlow(REQUEST_CODE, it) }
        return null
    }

    private companion object {
        /**
         * Sent with every request this rule or its subclass launches.
         */
        const val REQUEST_CODE = 99980
    }
}
