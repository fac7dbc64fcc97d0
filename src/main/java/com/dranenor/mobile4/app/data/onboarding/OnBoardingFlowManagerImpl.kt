/*
 * Runs the app's onboarding as a state machine: one rule, chosen when the object is built, decides
 * the starting state and what follows each permission answer, back-out and background-tutorial
 * request. `initialize` either finishes at once or subscribes to consent initialization, consent
 * events and permission results, then acts on the rule's initial state. Every step publishes an
 * `OnBoardingState` through the shared publisher, which the UI reads via `onBoardingState()` and
 * answers by calling the public request methods. All subscriptions go into one
 * `CompositeDisposable`, which `terminateOnBoarding` disposes.
 */
package com.dranenor.mobile4.app.data.onboarding

import com.dranenor.mobile4.app.ReactiveConfigManager
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs
import com.dranenor.mobile4.app.data.onboarding.rules.OnBoardingPromptRule
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.app.onboarding.OnboardingStatePage
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionRequestResult
import com.dranenor.mobile4.app.permission.permissionStrings
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Each prompt has its own request code, so the rule can tell which prompt a
 * `PermissionRequestResult` answers.
 */
const val ACCESS_FOREGROUND_PERMISSIONS_REQUEST_CODE = 2000
const val ACCESS_PHONE_PERMISSION_REQUEST_CODE = 2001
const val ACCESS_BACKGROUND_PERMISSION_REQUEST_CODE = 2002

class OnBoardingFlowManagerImpl(
    val rules: List<OnBoardingPromptRule>,
    val consentManager: ConsentManager,
    val onBoardingStatePublisher: OnBoardingStatePublisher,
    val permissionRequestManager: PermissionRequestManager,
    val permissionsChecker: PermissionsChecker,
    val bgReportManagerUserPrefs: BGReportManagerUserPrefs,
    val reactiveConfigManager: ReactiveConfigManager,
    val onBoardingSettings: OnBoardingSettings
) : OnBoardingFlowManager {

    /**
     * The rule is fixed for this object's lifetime. It is the first in list order whose
     * `applies()` is true; if none applies, construction throws.
     */
    private val rule = rules.firstOrNull() { it.applies() }
        ?: throw IllegalStateException("At Least one rule must be applicable")
    private val compositeDisposable = CompositeDisposable()

    /**
     * The three subscriptions are made before `handleInitialState`, so events caused by the
     * initial step reach their handlers.
     */
    private fun continueInitialization() {
        consentManager.initializationState().subscribe { result ->
            handleConsentManagerInitializationState(result)
        }.also { compositeDisposable.add(it) }
        consentManager.consentEvents().subscribe { result ->
            handleConsentManagerEvents(result)
        }.also { compositeDisposable.add(it) }
        permissionRequestManager.permissionRequestResultsObservable().subscribe { result: PermissionRequestResult ->
            handlePermissionRequestResult(result)
        }.also { compositeDisposable.add(it) }
        handleInitialState()
    }

    /**
     * Errors are turned into completion so a failed fetch does not break onboarding. This
     * subscription is not added to `compositeDisposable`, so `terminateOnBoarding` does not cancel
     * it.
     */
    private fun fetchConfig() {
        reactiveConfigManager.fetchInitialConfig()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Only a dismissed consent SDK view moves the flow on, to the foreground rationale; `Idle`
     * does nothing.
     */
    private fun handleConsentManagerEvents(consentState: ConsentManager.ConsentEvent) {
        when (consentState) {
            ConsentManager.ConsentEvent.Idle -> {
                // Noop, handle nothing
            }
            ConsentManager.ConsentEvent.SdkViewDismissed -> {
                requestForegroundRationale()
            }
        }
    }

    /**
     * Maps each consent initialization state to the onboarding state of the same name and
     * publishes it.
     */
    private fun handleConsentManagerInitializationState(
        initializationState: ConsentManager.InitializationState
    ) {
        val state = when (initializationState) {
            ConsentManager.InitializationState.NotInitialized -> OnBoardingState.NotInitialized
            ConsentManager.InitializationState.InitializationSucceed -> OnBoardingState.InitializationSucceed
            ConsentManager.InitializationState.InitializationFailed -> OnBoardingState.InitializationFailed
            ConsentManager.InitializationState.InitializationTimedOut -> OnBoardingState.InitializationTimedOut
        }
        onBoardingStatePublisher.publishState(state)
    }

    /**
     * Config is fetched first, but only for later starting states (see `triggerFetchConfig`).
     * `Banner` goes through `requestBanner`, which waits for consent initialization; starting
     * states not listed publish nothing.
     */
    private fun handleInitialState() {
        val initialState = rule.getInitialState()
        triggerFetchConfig(initialState)
        when (initialState) {
            OnBoardingState.Welcome -> {
                onBoardingStatePublisher.publishState(OnBoardingState.Welcome)
            }
            OnBoardingState.Banner -> requestBanner()
            OnBoardingState.ForegroundPermissionsRationale -> requestForegroundRationale()
            OnBoardingState.PhonePermissionRationale -> requestPhonePermissionRationale()
            OnBoardingState.BackgroundPermissionRationale -> requestBackgroundPermissionRationale()
            OnBoardingState.OnBoardingCompleted -> terminateOnBoarding()
            else -> {}
        }
    }

    private fun handlePermissionRequestResult(permissionRequestResult: PermissionRequestResult) {
        when (permissionRequestResult) {
            is PermissionRequestResult.BackedOut -> {
                // The rule may return null for a back-out, in which case nothing is published.
                rule.processBackOut(permissionRequestResult.requestCode)?.let {
                    onBoardingStatePublisher.publishState(it)
                }
            }

            is PermissionRequestResult.Complete -> {
                // The rule maps the answered request code to the next state. Reaching the phone
                // prompt also fetches config; states not listed are ignored.
                rule.processPermissionResponse(permissionRequestResult.requestCode).let {
                    when (it) {
                        OnBoardingState.PhonePermissionSystemPrompt -> {
                            fetchConfig()
                            requestPhonePermissionSystemPrompt()
                        }
                        OnBoardingState.BackgroundPermissionRationale -> requestBackgroundPermissionRationale()
                        OnBoardingState.OnBoardingCompleted -> {
                            terminateOnBoarding()
                        }
                        else -> {
                            // Noop
                        }
                    }
                }
            }
        }
    }

    private fun requestBackgroundLocationSystemPrompt() {
        // The first two arguments are true only while coarse and fine location are not yet
        // granted; the third is always true.
        permissionStrings(
            !permissionsChecker.isCoarseLocationPermissionGranted(),
            !permissionsChecker.isLocationPermissionGranted(), true
        ).let { permissionList ->
            requestPermissionSystemPrompt(
                permissionList,
                ACCESS_BACKGROUND_PERMISSION_REQUEST_CODE,
                OnBoardingState.BackgroundPermissionSystemPrompt
            )
        }
    }

    private fun requestForegroundRationale() {
        // The page is saved before publishing, so it reflects the rationale being shown.
        onBoardingSettings.updatePage(OnboardingStatePage.FOREGROUND_PAGE)
        onBoardingStatePublisher.publishState(OnBoardingState.ForegroundPermissionsRationale)
    }

    private fun requestPermissionSystemPrompt(
        permissionList: List<String>, requestCode: Int, state: OnBoardingState
    ) {
        // `doOnSubscribe` publishes the prompt state as soon as the request is subscribed. The
        // user's answer does not come back through this chain but through
        // `permissionRequestResultsObservable`, handled in `handlePermissionRequestResult`.
        permissionRequestManager.preparePermissionRequest(requestCode, permissionList)
            .doOnSubscribe {
                onBoardingStatePublisher.publishState(state)
            }
            .subscribe()
            .let {
                compositeDisposable.add(it)
            }
    }

    private fun requestPhonePermissionRationale() {
        onBoardingStatePublisher.publishState(OnBoardingState.PhonePermissionRationale)
    }

    private fun terminateOnBoarding() {
        // Completion is persisted before the state is published, and disposal comes last. When
        // this runs inside a subscription callback, that subscription is disposed as well. Any
        // later `add` to the disposed container disposes the new subscription immediately.
        onBoardingSettings.markOnBoardingComplete()
        onBoardingStatePublisher.publishState(OnBoardingState.OnBoardingCompleted)
        compositeDisposable.dispose()
    }

    private fun triggerFetchConfig(state: OnBoardingState) {
        // When onboarding starts at one of these states, config is fetched up front. Otherwise the
        // fetch happens when the phone prompt is reached, via `handlePermissionRequestResult`.
        when (state) {
            OnBoardingState.PhonePermissionRationale,
            OnBoardingState.BackgroundPermissionRationale,
            OnBoardingState.OnBoardingCompleted,
            -> fetchConfig()
            else -> {
                // Do nothing
            }
        }
    }

    override fun denyBackgroundPermissionRationale() {
        // Opt-out is recorded. Termination runs in `doOnSubscribe`, that is, at subscribe time,
        // before `setUserOptIn` completes.
        bgReportManagerUserPrefs.setUserOptIn(false)
            .doOnSubscribe {
                terminateOnBoarding()
            }
            .subscribe()
            .let {
                compositeDisposable.add(it)
            }
    }

    override fun initialize() {
        // When onboarding is already complete, config is fetched and onboarding terminated without
        // subscribing to consent or permission events.
        if (onBoardingSettings.isOnBoardingCompleted()) {
            fetchConfig()
            terminateOnBoarding()
        } else {
            continueInitialization()
        }
    }

    override fun onBoardingState(): Observable<OnBoardingState> {
        return onBoardingStatePublisher.onBoardingState()
    }

    override fun requestBackgroundPermissionRationale() {
        // Only publishes the state; unlike the foreground rationale, it does not update the saved
        // page.
        onBoardingStatePublisher.publishState(OnBoardingState.BackgroundPermissionRationale)
    }

    override fun requestBackgroundPermissionSystemPrompt() {
        // The page is set to `COMPLETE_PAGE` before the background prompt is requested.
        onBoardingSettings.updatePage(OnboardingStatePage.COMPLETE_PAGE)
        requestBackgroundLocationSystemPrompt()
    }

    override fun requestBackgroundPermissionTutorial() {
        // Opt-in is recorded, and the rule chooses the next step at subscribe time. The tutorial
        // is matched by type with `is`, while the other two states are matched by equality.
        bgReportManagerUserPrefs.setUserOptIn(true)
            .doOnSubscribe {
                when (val newState =
                    rule.processRequestBackgroundTutorial()) {
                    is OnBoardingState.BackgroundPermissionTutorial -> {
                        onBoardingStatePublisher.publishState(newState)
                    }
                    OnBoardingState.BackgroundPermissionSystemPrompt -> {
                        requestBackgroundLocationSystemPrompt()
                    }
                    OnBoardingState.OnBoardingCompleted -> {
                        terminateOnBoarding()
                    }
                    else -> {
                        // Noop
                    }
                }
            }
            .subscribe()
            .let { compositeDisposable.add(it) }
    }

    override fun requestBanner() {
        onBoardingSettings.updatePage(OnboardingStatePage.FOREGROUND_PAGE)
        // `Loading` is published on subscribe, and `NotInitialized` values are filtered out, so
        // the decision waits until initialization settles. For example, `InitializationTimedOut`,
        // or success when `shouldShowBanner()` is false, both lead to the foreground rationale.
        consentManager.initializationState()
            .doOnSubscribe {
                onBoardingStatePublisher.publishState(OnBoardingState.Loading)
            }
            .filter { it !is ConsentManager.InitializationState.NotInitialized }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is ConsentManager.InitializationState.InitializationSucceed && consentManager.shouldShowBanner()) {
                    onBoardingStatePublisher.publishState(OnBoardingState.Banner)
                } else {
                    requestForegroundRationale()
                }
            }
            .let { compositeDisposable.add(it) }
    }

    override fun requestForegroundPermissionsSystemPrompt() {
        // Both flags are true, and the request uses code 2000. The answer returns through
        // `handlePermissionRequestResult`, where the rule picks the next state.
        permissionStrings(
            true,
            true
        ).let { permissionList ->
            requestPermissionSystemPrompt(
                permissionList,
                ACCESS_FOREGROUND_PERMISSIONS_REQUEST_CODE,
                OnBoardingState.ForegroundPermissionsSystemPrompt
            )
        }
    }

    override fun requestNextPageAfterWelcome() {
        // The welcome page always continues to the banner step.
        requestBanner()
    }

    override fun requestPhonePermissionSystemPrompt() {
        // The named argument requests only the phone permission, using code 2001.
        permissionStrings(
            requestPhone = true
        )
            .let { permissionList ->
                requestPermissionSystemPrompt(
                    permissionList,
                    ACCESS_PHONE_PERMISSION_REQUEST_CODE,
                    OnBoardingState.PhonePermissionSystemPrompt
                )
            }
    }
}
