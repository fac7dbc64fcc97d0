package com.dranenor.mobile4.app.data.onboarding

import com.dranenor.mobile4.app.ReactiveConfigManager
import com.dranenor.mobile4.app.data.SpeedScaleStore
import com.dranenor.mobile4.app.data.onboarding.rules.OnboardingRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionRequestResult
import com.dranenor.mobile4.app.permission.buildPermissionList
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.ConsentManager.ConsentEvent
import com.dranenor.speedtest.app.ConsentManager.ConsentEvent.SdkViewDismissed
import com.dranenor.speedtest.app.ConsentManager.ConsentEvent.Idle
import com.dranenor.speedtest.app.ConsentManager.ConsentState
import com.dranenor.speedtest.app.ConsentManager.ConsentState.ConsentStateAccepted
import com.dranenor.speedtest.app.ConsentManager.ConsentState.ConsentStatePending
import com.dranenor.speedtest.app.ConsentManager.ConsentState.ConsentStateUnknown
import com.dranenor.speedtest.app.permissions.PermissionChecker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Coordinates the onboarding flow by consuming rules, external consent signals, permission
 * outcomes, and persisted onboarding progress, then publishing view decisions for the rest of the
 * application. Permission requests are performed as a side effect of the rule-derived navigation
 * steps.
 */
class OnboardingFlowPresenter(
    val rules: List<OnboardingRule>,
    val consentManager: ConsentManager,
    val onBoardingStatePublisher: OnboardingStore2,
    val permissionRequestManager: PermissionRequestManager,
    val permissionsChecker: PermissionChecker,
    val bgReportManagerUserPrefs: SpeedScaleStore,
    val reactiveConfigManager: ReactiveConfigManager,
    val onBoardingSettings: OnBoardingSettings,
) : OnboardingFlowContract {

    /**
     * The first applicable rule in list order wins, chosen once at construction; if none applies,
     * construction throws IllegalStateException.
     */
    private val activeRule: OnboardingRule = rules.firstOrNull { it.isPermissionGranted() }
        ?: error("At Least one rule must be applicable")


    /**
     * Holds every subscription of the flow. Once finishOnboarding disposes it, RxJava disposes
     * anything added later right away.
     */
    private val disposables = CompositeDisposable()

    override fun initialize() {
        // An already-finished flow refreshes config and republishes CompleteState without
        // subscribing to any stream.
        if (onBoardingSettings.isOnBoardingCompleted()) {
            refreshConfig()
            finishOnboarding()
        } else {
            subscribeToStreams()
        }
    }

    override fun observeState(): Observable<OnboardingState> =
        onBoardingStatePublisher.getStates()

    /**
     * Spin up all long-lived subscriptions and initialize the routing sequence once per
     * initialization of the flow.
     */
    private fun subscribeToStreams() {
        // Subscribed before routing, so results of requests started by the first step are
        // received, and a route that finishes onboarding also disposes these.
        disposables.add(
            consentManager.getConsentStateStream()
                .subscribe(::handleConsentChange)
        )
        disposables.add(
            consentManager.consentEvents()
                .subscribe(::handleModeChange)
        )
        disposables.add(
            permissionRequestManager.permissionRequestResultsObservable()
                .subscribe(::applyPermissionResult)
        )

        routeCurrentState()
    }

    private fun refreshConfig() {
        // Not added to disposables, so finishOnboarding does not cancel it.
        reactiveConfigManager.fetchInitialConfig().onErrorComplete().subscribe()
    }

    /**
     * Handles consent events; a denied event moves the flow on to the foreground page.
     */
    private fun handleModeChange(targetingConsented: ConsentEvent) {
        when (targetingConsented) {
            is Idle -> Unit
            is SdkViewDismissed -> showForegroundPage()
        }
    }

    /**
     * Maps the consent state to an onboarding state and publishes it.
     */
    private fun handleConsentChange(consented: ConsentState) {
        // Any ConsentState subtype other than the three named maps to ExplanationState.
        val newState = when (consented) {
            is ConsentStateAccepted -> OnboardingState.IntroState
            is ConsentStatePending -> OnboardingState.RationaleState
            is ConsentStateUnknown -> OnboardingState.InitialState
            else -> OnboardingState.ExplanationState
        }
        onBoardingStatePublisher.transition(newState)
    }

    /**
     * Kick off the very first step of the flow. Resolves the initial state from the currently
     * applicable rule.
     */
    private fun routeCurrentState() {
        val initialNavigation = activeRule.resolveNextState()
        // Ensure config is refreshed on any relevant states
        refreshConfigForState(initialNavigation)
        // Initial states not listed here publish nothing.
        when (initialNavigation) {
            OnboardingState.WelcomeState -> {
                onBoardingStatePublisher.transition(OnboardingState.WelcomeState)
            }

            OnboardingState.ConsentState -> {
                showFlow()
            }

            OnboardingState.PermissionRequiredState -> {
                showForegroundPage()
            }

            OnboardingState.PhoneState -> {
                showMissingPermissionState()
            }

            OnboardingState.BackgroundState -> {
                showConsentState()
            }

            OnboardingState.CompleteState -> {
                finishOnboarding()
            }

            else -> Unit
        }
    }

    /**
     * Reacts to permission request results by asking the active rule for the next state.
     */
    private fun applyPermissionResult(result: PermissionRequestResult) {
        when (result) {
            is PermissionRequestResult.BackedOut -> {
                // A null from the rule keeps the current state; nothing is published.
                activeRule.getDeniedState(result.requestCode)?.let { newState ->
                    onBoardingStatePublisher.transition(newState)
                }
            }

            is PermissionRequestResult.Complete -> {
                val newState = activeRule.getGrantedState(result.requestCode)
                // Only these three next states trigger work; any other state the rule returns is
                // ignored.
                when (newState) {
                    OnboardingState.PhonePermissionState -> {
                        refreshConfig()
                        // Publishes PhonePermissionState when the notification request is
                        // subscribed.
                        requestNotificationPermission()
                    }

                    OnboardingState.BackgroundState -> {
                        showConsentState()
                    }

                    OnboardingState.CompleteState -> {
                        finishOnboarding()
                    }

                    else -> Unit
                }
            }
        }
    }

    /** Calls the needed permissions for background tests */
    private fun requestBackgroundPermissions() {
        // Location entries are included only when not yet granted; logging is always included.
        // With coarse location already granted, only fine location and logging are requested.
        val permissions = buildPermissionList(
            coarse = !permissionsChecker.hasCoarseLocation(),
            fine = !permissionsChecker.hasFineLocation(),
            background = true
        )
        // 2002 is the background request code, distinct from 2000 (location) and 2001
        // (notifications), which are passed to the active rule with each result.
        requestPermissions(
            permissions,
            2002,
            OnboardingState.ForegroundState
        )
    }

    /**
     * Called when enabling the background reports is subscribed. Moves on according to the
     * current state of the active rule.
     */
    private fun onBackgroundReportEnabled(disposable: Disposable?) {
        // PermissionState is matched by type, so any of its subtypes is published as returned by
        // the rule.
        val state = activeRule.getDefaultState()
        when (state) {
            is OnboardingState.PermissionState -> {
                onBoardingStatePublisher.transition(state)
            }

            OnboardingState.ForegroundState -> {
                requestBackgroundPermissions()
            }

            OnboardingState.CompleteState -> {
                finishOnboarding()
            }

            else -> Unit
        }
    }

    /**
     * Publishes the consent state when consent is accepted and targeting is consented, otherwise
     * shows the foreground page.
     */
    private fun handleAutoAdvance(state: ConsentState) {
        // Both conditions are required; an accepted state without targeting consent, or a pending
        // state, goes to the foreground page.
        if (state is ConsentStateAccepted && consentManager.isTargetingConsented) {
            onBoardingStatePublisher.transition(OnboardingState.ConsentState)
        } else {
            showForegroundPage()
        }
    }

    /**
     * Records that the foreground page is being shown, then publishes the permission required
     * state.
     */
    private fun showForegroundPage() {
        // The page is recorded before the state is published.
        onBoardingSettings.updatePage(OnboardingStatePage.FOREGROUND_PAGE)
        onBoardingStatePublisher.transition(OnboardingState.PermissionRequiredState)
    }

    /**
     * Requests the given permissions and publishes [showState] once the request is subscribed.
     */
    private fun requestPermissions(
        permissions: List<String>,
        requestCode: Int,
        showState: OnboardingState
    ) {
        // doOnSubscribe publishes showState when the request starts, before any result arrives
        // through observeResults.
        val disposable = permissionRequestManager.preparePermissionRequest(requestCode, permissions)
            .doOnSubscribe {
                onBoardingStatePublisher.transition(showState)
            }
            .subscribe()

        disposables.add(disposable)
    }

    private fun showMissingPermissionState() {
        onBoardingStatePublisher.transition(OnboardingState.PhoneState)
    }

    /**
     * Transitions to the final onboarding state, disposes of any remaining subscriptions, and
     * notifies callers that onboarding has completed.
     */
    private fun finishOnboarding() {
        // Marked complete first, so a later initialize takes the already-finished branch.
        onBoardingSettings.markOnBoardingComplete()
        onBoardingStatePublisher.transition(OnboardingState.CompleteState)
        // Dispose all subscriptions after the state model has updated
        disposables.dispose()
    }

    // region OnboardingFlowContract facade implementations

    override fun requestLocationPermission() {
        requestPermissions(
            permissions = buildPermissionList(coarse = true, fine = true),
            requestCode = 2000,
            showState = OnboardingState.PermissionPromptState
        )
    }

    override fun requestNotificationPermission() {
        requestPermissions(
            permissions = buildPermissionList(readPhone = true),
            requestCode = 2001,
            showState = OnboardingState.PhonePermissionState
        )
    }

    override fun showConsentState() {
        onBoardingStatePublisher.transition(OnboardingState.BackgroundState)
    }

    override fun disableBackgroundReports() {
        // Onboarding finishes as soon as the write is subscribed, not when it completes.
        disposables.add(
            bgReportManagerUserPrefs.setSignalDataEnabled(false)
                .doOnSubscribe(::completeOnSubscribe)
                .subscribe()
        )
    }

    /** Enables the background reports and continues according to the active rule **/
    override fun enableBackgroundReports() {
        // The next step runs as soon as the write is subscribed, not when it completes.
        disposables.add(
            bgReportManagerUserPrefs.setSignalDataEnabled(true)
                .doOnSubscribe(::onBackgroundReportEnabled)
                .subscribe()
        )
    }

    override fun continueOnboarding() {
        showFlow()
    }

    /**
     * Shows the consent flow and advances once the consent state is known.
     */
    override fun showFlow() {
        // Each call adds another subscription to the consent stream; all are disposed only by
        // finishOnboarding.
        onBoardingSettings.updatePage(OnboardingStatePage.FOREGROUND_PAGE)
        disposables.add(
            consentManager.getConsentStateStream()
                .doOnSubscribe {
                    // Published as soon as the stream is subscribed, before any consent state is
                    // emitted.
                    onBoardingStatePublisher.transition(OnboardingState.TutorialState)
                }
                .filter { it !is ConsentStateUnknown }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleAutoAdvance)
        )
    }

    /**
     * Marks the complete page as shown and requests the background permissions.
     */
    override fun showCompletePage() {
        // The page is recorded before the permission request publishes ForegroundState.
        onBoardingSettings.updatePage(OnboardingStatePage.COMPLETE_PAGE)
        requestBackgroundPermissions()
    }

    private fun completeOnSubscribe(disposable: Disposable?) {
        finishOnboarding()
    }

    private fun refreshConfigForState(state: OnboardingState) {
        // Refresh the config for the phone, background and complete states
        when (state) {
            OnboardingState.PhoneState,
            OnboardingState.BackgroundState,
            OnboardingState.CompleteState -> refreshConfig()
            else -> Unit
        }
    }
}
