/*
 * Drives a multi-step permission prompt flow for a host screen. At construction it picks the first
 * rule that applies and subscribes to permission request results. Callers ask for the initial
 * prompt, then report accepted or rejected prompts. Each step records an analytics event, may
 * change the background scanning opt-in or mark the flow complete in the data source, and hands
 * the rule's next prompt to every registered listener. Permission results either restart from the
 * initial prompt when backed out, or advance the rule when at least one permission was granted;
 * otherwise they end the flow.
 */
package com.dranenor.speedtest.consumermapssdk.prompt

import com.dranenor.extensions.ignoreDisposable
import com.dranenor.framework.rx.nextOf
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequestResultProxy
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PromptRule

internal class DefaultPromptController(
    rules: List<PromptRule>,
    private val analytics: PromptAnalytics,
    private val bgScansHandler: BackgroundScansHandler,
    private val dataSource: ConsumerMapsPromptDataSource,
    permissionsManagerProxy: AppPermissionsManagerProxy
) : ConsumerMapsPromptHandler {

    /**
     * Chosen once at construction, in the rules' order. If no rule applies it stays null, and
     * every later step produces no prompt and notifies nobody.
     */
    private val activeRule = rules.firstOrNull() { it.applies() }

    /**
     * Listeners are notified in insertion order, and the list does not reject duplicates, so a
     * listener added twice receives each prompt twice.
     */
    private val listeners = mutableListOf<ConsumerMapsPromptHandler.Listener>()

    init {
        // Subscribed in the constructor, so results are handled even if getInitialPromptToShow was
        // never called.
        permissionsManagerProxy.permissionRequestResultsObservable()
            .subscribeWith(nextOf(::handleResult))
            .ignoreDisposable("Local subscription")
    }

    /**
     * Routes by result kind; the when covers both subtypes of PermissionRequestResultProxy used
     * here.
     */
    private fun handleResult(result: PermissionRequestResultProxy) =
            when (result) {
                is PermissionRequestResultProxy.Complete -> handleComplete(result)
                is PermissionRequestResultProxy.BackedOut -> handleBackout(result)
            }

    private fun handleBackout(backedOut: PermissionRequestResultProxy.BackedOut) {
        // Marks the flow incomplete before the restart, because getInitialPromptToShow returns
        // without notifying while the data source reports the flow complete.
        dataSource.setPromptFlowIncomplete()
        getInitialPromptToShow()
    }

    private fun handleComplete(complete: PermissionRequestResultProxy.Complete) {
        fun grantedCallback(): () -> Unit = {
            advanceToNextPrompt()
        }
        fun deniedCallback(): () -> Unit = {
            dataSource.setPromptFlowComplete()
        }
        // Granted advances the active rule. Denied, including an empty result list, ends the flow
        // in the data source, so later getInitialPromptToShow calls show nothing.
        checkPermissions(
            complete,
            grantedCallback(),
            deniedCallback()
        )
    }

    private fun advanceToNextPrompt() {
        // The rule decides the next prompt from the permission response. A null rule or a null
        // answer means no event is recorded and no listener is called.
        activeRule?.processPermissionResponse()?.let { res ->
            recordOutcomeEvent(res)
            notifyListeners(res)
        }
    }

    private fun checkPermissions(
        results: PermissionRequestResultProxy.Complete,
        grantedCallback: () -> Unit,
        deniedCallback: () -> Unit
    ) {
        // An empty result list counts as a denial.
        if (results.results.isEmpty()) {
            deniedCallback()
        } else {
            // a single granted permission is enough to advance
            var anyGranted = false
            // Example: results [A denied, B granted] stop at the second entry and lead to
            // grantedCallback, while [A denied, B denied] fall through to deniedCallback.
            for (result in results.results) {
                if (result.granted) {
                    anyGranted = true
                    break
                }
            }
            if (anyGranted) {
                grantedCallback()
            } else {
                deniedCallback()
            }
        }
    }

    private fun updateBgScans(prompt: ConsumerMapsPrompt) {
        // Only these two prompts turn the opt-in on; accepting any other prompt leaves the
        // background scanning setting untouched.
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning) {
            bgScansHandler.setOptIn(true)
        } else if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation) {
            bgScansHandler.setOptIn(true)
        }
    }

    private fun onPromptSkipped(prompt: ConsumerMapsPrompt) {
        // Accepting this prompt ends the flow in the data source, yet processAcceptedPrompt still
        // asks the rule for a following prompt afterwards.
        if (prompt == AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation) {
            dataSource.setPromptFlowComplete()
        }
    }

    private fun notifyListeners(res: ConsumerMapsPrompt) {
        listeners.forEach {
            it.onPromptToShow(res)
        }
    }


    /**
     * Records the analytics event for a prompt whose result has arrived.
     */
    private fun recordShownEvent(prompt: ConsumerMapsPrompt) {
        // Prompts not listed fall to the empty else branch and send nothing.
        when (prompt) {
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission,
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning -> {
                analytics.sendEnableBackgroundScanningAllow()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation -> {
                analytics.sendEnablePreciseLocationAndBackgroundScanningAllow()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation -> {
                analytics.sendUpgradePreciseLocationAllow()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission,
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission -> {
                analytics.sendEnableForegroundLocationAllow()
            }

            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn,
            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff,
            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption -> {
                analytics.sendEnableBackgroundLocationTutorialNext()
            }

            else -> {}
        }
    }

    /**
     * Records the analytics event for a prompt handed to the listeners.
     */
    private fun recordOutcomeEvent(prompt: ConsumerMapsPrompt) {
        // Uses the same prompt grouping as recordShownEvent but sends the screen-open events.
        when (prompt) {
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission,
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning -> {
                analytics.sendOpenEnableBackgroundScanningScreen()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation -> {
                analytics.sendOpenEnablePreciseLocationAndBackgroundScanningScreen()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation -> {
                analytics.sendOpenUpgradePreciseLocationScreen()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission,
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission -> {
                analytics.sendOpenEnableForegroundLocationScreen()
            }

            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn,
            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff,
            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption -> {
                analytics.sendOpenEnableBackgroundLocationTutorialScreen()
            }

            else -> {}
        }
    }

    /**
     * Records the analytics event for a dismissed prompt.
     */
    private fun recordActionEvent(prompt: ConsumerMapsPrompt) {
        // Uses the same grouping again, sending the do-not-allow or close events.
        when (prompt) {
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission,
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning -> {
                analytics.sendEnableBackgroundScanningDoNotAllow()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation -> {
                analytics.sendEnablePreciseLocationAndBackgroundScanningDoNotAllow()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation -> {
                analytics.sendUpgradePreciseLocationDoNotAllow()
            }

            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission,
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission -> {
                analytics.sendEnableForegroundLocationDoNotAllow()
            }

            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn,
            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff,
            AndroidConsumerMapsPrompt.PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption -> {
                analytics.sendEnableBackgroundLocationTutorialClose()
            }

            else -> {}
        }
    }

    override fun getInitialPromptToShow() {
        // Once the flow is marked complete, no prompt is shown and no event is recorded.
        if (dataSource.isPromptFlowComplete()) {
            return
        }
        // Each prompt handed to listeners is first recorded as opened, so analytics and UI stay in
        // step.
        activeRule?.getInitialPrompt()?.let { res ->
            recordOutcomeEvent(res)
            notifyListeners(res)
        }
    }

    override fun processAcceptedPrompt(prompt: ConsumerMapsPrompt) {
        // Order matters: analytics, opt-in and completion are handled for the accepted prompt
        // before the rule computes the next one.
        recordShownEvent(prompt)
        updateBgScans(prompt)
        onPromptSkipped(prompt)

        activeRule?.processPrompt(prompt)?.let { res ->
            recordOutcomeEvent(res)
            notifyListeners(res)
        }
    }

    override fun processRejectedPrompt(prompt: ConsumerMapsPrompt) {
        // Rejection ends the flow without asking the rule or notifying listeners, so the host sees
        // no further prompt.
        dataSource.setPromptFlowComplete()
        recordActionEvent(prompt)
    }

    override fun addListener(listener: ConsumerMapsPromptHandler.Listener) {
        // A listener added after a prompt was sent does not receive it; only later prompts reach
        // it.
        listeners.add(listener)
    }

    override fun clearListeners() {
        listeners.clear()
    }
}
