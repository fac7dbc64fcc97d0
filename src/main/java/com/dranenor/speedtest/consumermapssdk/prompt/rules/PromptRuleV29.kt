/*
 * Decides the consumer maps prompts on devices at or below Android Q. applies gates the rule by
 * SDK level, getInitialPrompt picks the first prompt, and processPrompt maps a shown prompt to its
 * follow-up. Background scan opt-in, granted location permissions and the request policy are read
 * fresh on each call.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.rules

import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.BackgroundScansPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicy

/**
 * Prompt flow for devices running Android Q or lower.
 *
 * This prompt flow handles enabling background scanning and requesting
 * background location permissions.
 */
class PromptRuleV29(
    private val bgScansHandler: BackgroundScansHandler,
    private val permissionsChecker: PermissionsChecker,
    private val permissionsPromptPolicy: PermissionsPromptPolicy,
    private val permissionsManagerProxy: AppPermissionsManagerProxy,
    private val permissionsFlowHandler: ConsumerMapsPermissionsFlowHandler
) : PromptRule {

    /**
     * Android Q itself is included, so API 29 and every lower level qualify.
     */
    override fun applies(): Boolean =
        AndroidVersion.getSdkVersion() <= Build.VERSION_CODES.Q

    /**
     * Both conditions yield the same enable-background-scanning prompt; the permission checks run
     * only when the opt-in is not an explicit false.
     */
    override fun getInitialPrompt(): ConsumerMapsPrompt? =
        when {
            shouldEnableBgScans() -> BackgroundScansPrompt.EnableBackgroundScanning
            shouldRequestBackgroundLocation() ->
                BackgroundScansPrompt.EnableBackgroundScanning
            else -> null
        }

    override fun processPrompt(prompt: ConsumerMapsPrompt): ConsumerMapsPrompt? =
        when (prompt) {
            is BackgroundScansPrompt.EnableBackgroundScanning ->
                getPermissionsStepIfRequired()
            else ->
                null
        }

    /**
     * Only an explicit false counts; any other opt-in value skips this branch.
     */
    private fun shouldEnableBgScans(): Boolean =
        bgScansHandler.getOptIn() == false

    /**
     * Returns null on both paths; its only effect is launching the permission flow when the policy
     * returns a permission list.
     */
    private fun getPermissionsStepIfRequired(): ConsumerMapsPrompt? {
        val permissions = permissionsPromptPolicy.getPermissionsToRequest()
        if (permissions != null) {
            permissionsFlowHandler.launchPermissionFlow(
                99980,
                permissions
            )
            return null
        }

        // There is no need to prompt the user or otherwise handle permissions for bg locations.
        return null
    }

    override fun processPermissionResponse(): ConsumerMapsPrompt? =
        null

    /**
     * True only when foreground or background location is missing, the policy has permissions, and
     * the proxy allows requesting them after onboarding; for example, foreground granted and
     * background denied leaves the decision to the proxy.
     */
    private fun shouldRequestBackgroundLocation(): Boolean {
        val foregroundGranted = permissionsChecker.isLocationPermissionGranted()
        val requestRequired = !foregroundGranted || !permissionsChecker.isBackgroundLocationPermissionGranted()

        // A null policy result returns false before the grant state is considered.
        val permissions = permissionsPromptPolicy.getPermissionsToRequest() ?: return false

        if (!requestRequired) {
            return false
        }

        return permissionsManagerProxy.canRequestAnyPermissionAfterOnboarding(*permissions.toTypedArray())
    }
}
