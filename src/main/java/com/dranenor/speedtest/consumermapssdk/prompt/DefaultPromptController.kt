package com.dranenor.speedtest.consumermapssdk.prompt

import com.dranenor.extensions.ignoreDisposable
import com.dranenor.framework.rx.nextOf
import com.dranenor.speedtest.consumermapssdk.prompt.data.PromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionResult
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PermissionRule

internal class DefaultPromptController(
    rules: List<PermissionRule>,
    private val analytics: PromptAnalytics,
    private val bgScansHandler: MainCardLayoutState,
    private val dataSource: PromptDataSource,
    permissionsManagerProxy: PermissionPrompt
) : PromptController {

    /**
     * Picked once at construction: the first rule whose shouldInject is true. When no rule
     * qualifies, no follow-up prompt is ever produced, so listeners are never notified.
     */
    private val activeRule = rules.firstOrNull() { it.shouldInject }

    private val listeners = mutableListOf<PromptController.Listener>()

    init {
        // Subscribed for the controller's whole lifetime. Results that arrive before addListener
        // are still handled, but no listener receives them.
        permissionsManagerProxy.listen()
            .subscribeWith(nextOf(::handleResult))
            .ignoreDisposable("Local subscription")
    }

    private fun handleResult(result: PermissionResult) =
            when (result) {
                is PermissionResult.Complete -> handleComplete(result)
                is PermissionResult.BackedOut -> handleBackout(result)
            }

    private fun handleBackout(backedOut: PermissionResult.BackedOut) {
        // Priming runs before showDeferredPrompt, which returns early when dataSource.check() is
        // true.
        dataSource.prime()
        showDeferredPrompt()
    }

    /**
     * A grant moves on to the rule's next prompt. A denial, including an empty result list, only
     * marks the data source.
     */
    private fun handleComplete(complete: PermissionResult.Complete) {
        fun grantedCallback(): () -> Unit = {
            advanceToNextPrompt()
        }
        fun deniedCallback(): () -> Unit = {
            dataSource.mark()
        }
        checkPermissions(
            complete,
            grantedCallback(),
            deniedCallback()
        )
    }

    private fun advanceToNextPrompt() {
        // A null from the rule means no further prompt, so nothing is recorded or notified.
        activeRule?.promptAfterGrant()?.let { res ->
            recordOutcomeEvent(res)
            notifyListeners(res)
        }
    }

    private fun checkPermissions(
        results: PermissionResult.Complete,
        grantedCallback: () -> Unit,
        deniedCallback: () -> Unit
    ) {
        // An empty result list counts as a denial.
        if (results.results.isEmpty()) {
            deniedCallback()
        } else {
            // a single granted permission is enough to advance
            var anyGranted = false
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

    /**
     * Only these two prompts touch background scans, and only to enable them. No prompt ever turns
     * them off here.
     */
    private fun updateBgScans(prompt: Prompt) {
        if (prompt == CoveragePrompt.BackgroundScanningPrompt) {
            bgScansHandler.setBackgroundScansEnabled(true)
        } else if (prompt == CoveragePrompt.AlwaysLocationPrompt) {
            bgScansHandler.setBackgroundScansEnabled(true)
        }
    }

    private fun onPromptSkipped(prompt: Prompt) {
        // Of all prompts, only a skipped precise-location prompt marks the data source.
        if (prompt == CoveragePrompt.PreciseLocationPrompt) {
            dataSource.mark()
        }
    }

    /**
     * Listeners are called in the order they were added.
     */
    private fun notifyListeners(res: Prompt) {
        listeners.forEach {
            it.onPrompt(res)
        }
    }


    /**
     * Records the analytics event for a prompt whose result has arrived.
     */
    private fun recordShownEvent(prompt: Prompt) {
        // Background location and background scanning share one event. NoPromptState counts as
        // foreground. Any prompt not listed records nothing.
        when (prompt) {
            CoveragePrompt.BackgroundLocationPrompt,
            CoveragePrompt.BackgroundScanningPrompt -> {
                analytics.trackBackgroundPromptShown()
            }

            CoveragePrompt.AlwaysLocationPrompt -> {
                analytics.trackAlwaysPromptShown()
            }

            CoveragePrompt.PreciseLocationPrompt -> {
                analytics.trackPrecisePromptShown()
            }

            CoveragePrompt.ForegroundLocationPrompt,
            CoveragePrompt.NoPromptState -> {
                analytics.trackForegroundPromptShown()
            }

            TutorialPrompt.BackgroundTutorialPrompt,
            TutorialPrompt.ForegroundTutorialPrompt,
            TutorialPrompt.PreciseTutorialPrompt -> {
                analytics.trackTutorialPromptShown()
            }

            else -> {}
        }
    }

    /**
     * Records the analytics event for a prompt handed to the listeners.
     */
    private fun recordOutcomeEvent(prompt: Prompt) {
        when (prompt) {
            CoveragePrompt.BackgroundLocationPrompt,
            CoveragePrompt.BackgroundScanningPrompt -> {
                analytics.trackBackgroundPromptOutcome()
            }

            CoveragePrompt.AlwaysLocationPrompt -> {
                analytics.trackAlwaysPromptOutcome()
            }

            CoveragePrompt.PreciseLocationPrompt -> {
                analytics.trackPrecisePromptOutcome()
            }

            CoveragePrompt.ForegroundLocationPrompt,
            CoveragePrompt.NoPromptState -> {
                analytics.trackForegroundPromptOutcome()
            }

            TutorialPrompt.BackgroundTutorialPrompt,
            TutorialPrompt.ForegroundTutorialPrompt,
            TutorialPrompt.PreciseTutorialPrompt -> {
                analytics.trackTutorialPromptOutcome()
            }

            else -> {}
        }
    }

    /**
     * Records the analytics event for a dismissed prompt.
     */
    private fun recordActionEvent(prompt: Prompt) {
        when (prompt) {
            CoveragePrompt.BackgroundLocationPrompt,
            CoveragePrompt.BackgroundScanningPrompt -> {
                analytics.trackBackgroundPromptAction()
            }

            CoveragePrompt.AlwaysLocationPrompt -> {
                analytics.trackAlwaysPromptAction()
            }

            CoveragePrompt.PreciseLocationPrompt -> {
                analytics.trackPrecisePromptAction()
            }

            CoveragePrompt.ForegroundLocationPrompt,
            CoveragePrompt.NoPromptState -> {
                analytics.trackForegroundPromptAction()
            }

            TutorialPrompt.BackgroundTutorialPrompt,
            TutorialPrompt.ForegroundTutorialPrompt,
            TutorialPrompt.PreciseTutorialPrompt -> {
                analytics.trackTutorialPromptAction()
            }

            else -> {}
        }
    }

    override fun showDeferredPrompt() {
        // Once check() is true, no deferred prompt is recorded or shown.
        if (dataSource.check()) {
            return
        }
        activeRule?.deferredPrompt()?.let { res ->
            recordOutcomeEvent(res)
            notifyListeners(res)
        }
    }

    override fun onPromptResult(prompt: Prompt) {
        // Order: shown event, background-scan update and skip handling all run before the rule
        // picks the next prompt.
        recordShownEvent(prompt)
        updateBgScans(prompt)
        onPromptSkipped(prompt)

        activeRule?.promptAfter(prompt)?.let { res ->
            recordOutcomeEvent(res)
            notifyListeners(res)
        }
    }

    override fun dismissPrompt(prompt: Prompt) {
        // Dismissal marks the data source and records an action, but asks the rule for nothing and
        // notifies no listener.
        dataSource.mark()
        recordActionEvent(prompt)
    }

    override fun addListener(listener: PromptController.Listener) {
        // Adding the same listener twice makes it receive every prompt twice.
        listeners.add(listener)
    }

    override fun clearListeners() {
        listeners.clear()
    }
}
