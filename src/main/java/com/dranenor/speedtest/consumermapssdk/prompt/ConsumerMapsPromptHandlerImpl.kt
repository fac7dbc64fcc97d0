/*
 * Runs a step-by-step location and background-scan prompt flow and pushes each prompt it chooses
 * to the registered listeners. One rule is picked at construction and decides every next prompt.
 * The user's answers come back through processAcceptedPrompt and processRejectedPrompt, and
 * permission dialog results arrive through a subscription made in init. Each path that produces a
 * prompt logs an "open" analytics event and then notifies listeners. A flag held by the data
 * source marks the flow complete, and once it is set getInitialPromptToShow does nothing. Prompts
 * are not buffered, so listeners must be added before any prompt is produced.
 */
package com.dranenor.speedtest.consumermapssdk.prompt

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequestResultProxy
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PromptRule

class ConsumerMapsPromptHandlerImpl(
    rules: List<PromptRule>,
    private val analytics: PromptAnalytics,
    private val bgScansHandler: BackgroundScansHandler,
    private val dataSource: ConsumerMapsPromptDataSource,
    permissionsManagerProxy: AppPermissionsManagerProxy
) : ConsumerMapsPromptHandler {

    /**
     * The first rule in list order whose applies() returns true, chosen once. It is null when the
     * list is empty or no rule applies, and then every prompt-producing method returns without
     * logging or notifying.
     */
    private val rule: PromptRule?
    private val listeners = mutableListOf<ConsumerMapsPromptHandler.Listener>()

    init {
        rule = rules.firstOrNull { it.applies() }
        // The subscription starts inside the constructor and its handle is discarded. A result
        // that arrives before any listener is added still logs its analytics, but sendNewPrompt
        // then loops over an empty list.
        permissionsManagerProxy.permissionRequestResultsObservable().subscribeWith(alarmingObserverOf { proxy: PermissionRequestResultProxy ->
            when (proxy) {
                is PermissionRequestResultProxy.BackedOut -> {
                    // The flag must be cleared before the restart, because getInitialPromptToShow
                    // returns at once while the flow is marked complete.
                    dataSource.setPromptFlowIncomplete()
                    getInitialPromptToShow()
                }

                is PermissionRequestResultProxy.Complete -> {
                    // One granted permission is enough to advance. For example, results [denied,
                    // granted] lead to the next step. An empty results list counts as nothing
                    // granted and ends the flow.
                    if (proxy.results.any { it.granted }) {
                        processStepAfterPermission()
                    } else {
                        dataSource.setPromptFlowComplete()
                    }
                }
            }
        }).nop("Local subscription")
    }

    /**
     * Duplicates are kept, so a listener added twice receives each prompt twice.
     */
    override fun addListener(listener: ConsumerMapsPromptHandler.Listener) {
        listeners.add(listener)
    }

    override fun clearListeners() {
        listeners.clear()
    }

    /**
     * Starts the flow, or restarts it after the user backs out of the permission dialog.
     */
    override fun getInitialPromptToShow() {
        if (dataSource.isPromptFlowComplete()) {
            return
        }
        // With no rule, or no initial prompt from the rule, nothing is logged or sent.
        val prompt = rule?.getInitialPrompt() ?: return
        logOpenPromptAnalytics(prompt)
        sendNewPrompt(prompt)
    }

    /**
     * This path does not check the completion flag. The events run in order: the allow event is
     * logged, opt-in and completion are updated, then the rule is asked for the next prompt.
     */
    override fun processAcceptedPrompt(prompt: ConsumerMapsPrompt) {
        logAllowPromptAnalytics(prompt)
        enableBgScanningIfAppropriate(prompt)
        // Accepting UpgradePreciseLocation marks the flow complete. Any prompt the rule returns
        // after that is still sent in this call.
        setPromptFlowCompleteIfAppropriate(prompt)

        val newPrompt = rule?.processPrompt(prompt) ?: return
        logOpenPromptAnalytics(newPrompt)
        sendNewPrompt(newPrompt)
    }

    /**
     * Rejecting any prompt ends the whole flow, and the rule is not asked for a next prompt.
     */
    override fun processRejectedPrompt(prompt: ConsumerMapsPrompt) {
        dataSource.setPromptFlowComplete()
        logRejectPromptAnalytics(prompt)
    }

    /**
     * Runs only when at least one requested permission was granted.
     */
    private fun processStepAfterPermission() {
        val prompt = rule?.processPermissionResponse() ?: return
        logOpenPromptAnalytics(prompt)
        sendNewPrompt(prompt)
    }

    /**
     * Listeners are called in the order they were added.
     */
    private fun sendNewPrompt(newPrompt: ConsumerMapsPrompt) {
        for (listener in listeners) {
            listener.onPromptToShow(newPrompt)
        }
    }

    /**
     * Of all prompts, only acceptance of UpgradePreciseLocation ends the flow here.
     */
    private fun setPromptFlowCompleteIfAppropriate(prompt: ConsumerMapsPrompt) {
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation) {
            dataSource.setPromptFlowComplete()
        }
    }

    /**
     * Both enable variants turn opt-in on. Other prompts leave it unchanged, and this method never
     * turns it off.
     */
    private fun enableBgScanningIfAppropriate(prompt: ConsumerMapsPrompt) {
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning) {
            bgScansHandler.setOptIn(true)
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation) {
            bgScansHandler.setOptIn(true)
        }
    }

    /**
     * All three log methods group the prompts the same way. The background permission and
     * enable-scanning prompts share one event, the two foreground location prompts share one, and
     * the three tutorial variants share one. Any prompt not listed sends no event.
     */
    private fun logAllowPromptAnalytics(prompt: ConsumerMapsPrompt) {
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission ||
            prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning
        ) {
            analytics.sendEnableBackgroundScanningAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation) {
            analytics.sendEnablePreciseLocationAndBackgroundScanningAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation) {
            analytics.sendUpgradePreciseLocationAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission ||
            prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission
        ) {
            analytics.sendEnableForegroundLocationAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn ||
            prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff ||
            prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption
        ) {
            analytics.sendEnableBackgroundLocationTutorialNext()
        }
    }

    /**
     * Called just before listeners receive a prompt, so each shown prompt is logged once per send,
     * whatever the number of listeners.
     */
    private fun logOpenPromptAnalytics(prompt: ConsumerMapsPrompt) {
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission ||
            prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning
        ) {
            analytics.sendOpenEnableBackgroundScanningScreen()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation) {
            analytics.sendOpenEnablePreciseLocationAndBackgroundScanningScreen()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation) {
            analytics.sendOpenUpgradePreciseLocationScreen()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission ||
            prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission
        ) {
            analytics.sendOpenEnableForegroundLocationScreen()
        } else if (prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn ||
            prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff ||
            prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption
        ) {
            analytics.sendOpenEnableBackgroundLocationTutorialScreen()
        }
    }

    /**
     * Called only from processRejectedPrompt, after the flow has already been marked complete.
     */
    private fun logRejectPromptAnalytics(prompt: ConsumerMapsPrompt) {
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission ||
            prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning
        ) {
            analytics.sendEnableBackgroundScanningDoNotAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation) {
            analytics.sendEnablePreciseLocationAndBackgroundScanningDoNotAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation) {
            analytics.sendUpgradePreciseLocationDoNotAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission ||
            prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission
        ) {
            analytics.sendEnableForegroundLocationDoNotAllow()
        } else if (prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn ||
            prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff ||
            prompt == AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption
        ) {
            analytics.sendEnableBackgroundLocationTutorialClose()
        }
    }
}
