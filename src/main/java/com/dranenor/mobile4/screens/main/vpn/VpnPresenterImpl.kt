/*
 * Drives the VPN screen. It turns interactor streams (connection state, account, servers, warning
 * flag, price, error messages) and user callbacks into observable UI state, prompt, bottom-sheet
 * and intent streams. onReady builds the subscriptions and puts them in lifecycleDisposables, and
 * onUnready disposes them all, so every subscription opened by a callback lives only until the
 * next onUnready. Modal prompts and the expanded bottom sheet register interest in the back button
 * through the interactor; registeredBackNavDisposable holds the current registration, and a back
 * press completes it and pushes the matching idle state. Analytics events are logged alongside
 * most user actions.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dranenor.framework.rx.AlarmingCompletableObserver
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.framework.rx.AlarmingSingleObserver
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.purchase.VpnGetPriceUnavailableException
import com.dranenor.speedtest.vpn.PaidVpnAccount
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnDataUsageMaxedOutException
import com.dranenor.speedtest.vpn.VpnDisconnected
import com.dranenor.speedtest.vpn.VpnServersState
import com.dranenor.speedtest.vpn.VpnState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Presenter for the VPN UI.
 */
class VpnPresenterImpl(
        private val interactor: VpnInteractor
) : VpnPresenter {
    private companion object {
        /**
         * Deprecated only marks the constant; userTapDownloadIpVanish still opens this link as it
         * stands.
         */
        @Deprecated("Reevaluate how IPVanish links are created")
        const val IPVANISH_URL =
                "https://signup.vpn-partner.example/signup?adj_t=TRACKER_TOKEN&adj_label=LABEL_ID&adj_deep_link=ipvanishvpn%3A%2F%2F%3Fsignup"
    }

    /**
     * Emits the screen connection/VPN state for the UI.
     */
    val connectionStateStream: BehaviorSubject<UiState> = BehaviorSubject.create()

    /**
     * Emits the UI prompt state.
     */
    private val promptStateStream: PublishSubject<UiVpnPromptState> = PublishSubject.create()

    /**
     * Holds the subscription used to determine if a back button event should be handled by the
     * presenter.
     */
    private val registeredBackNavDisposable = AtomicReference<Disposable>()

    /**
     * Emits state changes that affect the bottom sheet.
     */
    private val bottomSheetStateSubject: BehaviorSubject<UiVpnBottomSheetState> =
            BehaviorSubject.createDefault(UiVpnBottomSheetState.NOT_EXPANDED)

    /**
     * Emits the state of fetching the VPN price.
     */
    private var vpnPriceStateStream: BehaviorSubject<UiVpnPriceState> =
            BehaviorSubject.createDefault(UiVpnPriceState.FETCHING)

    /**
     * Emits stream of intents for the Activity to start
     */
    private val intentStream: PublishSubject<Intent> = PublishSubject.create()

    /**
     * Subscriptions bound to the ready/unready lifecycle.
     */
    @Volatile
    internal var lifecycleDisposables = CompositeDisposable()

    /**
     * A disposed CompositeDisposable disposes anything added to it at once. Disposing the initial
     * one here means onReady must run before any callback that manages a subscription; onReady
     * installs a fresh composite.
     */
    init {
        onUnready()
    }

    /**
     * Enables the bottom sheet to collapse when a back button event is intercepted by the
     * presenter.
     */
    private fun enableCollapseBottomSheetOnBackButton() {
        // set replaces any earlier registration without disposing it; that earlier one is still
        // held by lifecycleDisposables and ends at the next onUnready.
        registeredBackNavDisposable.set(
                interactor.pushAndRegisterBackNavInterest(
                        UiVpnBottomSheetState::class.java.name,
                        true
                )
                        .doOnComplete {
                            // Completion means the back press was consumed for the sheet. Pushing
                            // NOT_EXPANDED collapses it, and observeBottomSheetState's
                            // NOT_EXPANDED branch then drops the registration.
                            bottomSheetStateSubject.onNext(UiVpnBottomSheetState.NOT_EXPANDED)
                        }
                        .subscribe()
        )
        // always clean up when disposed
        registeredBackNavDisposable.get()?.run {
            // Ties the registration to the ready period, so onUnready disposes it even if no idle
            // state ever arrives.
            lifecycleDisposables.add(this)
        }
    }

    /**
     * Enables the modal prompt to be dismissed when a back button event is intercepted by the
     * presenter.
     */
    private fun enableDismissOnBackButton(state: UiVpnPromptState) {
        registeredBackNavDisposable.set(
                interactor.pushAndRegisterBackNavInterest(state.javaClass.name, true)
                        .doOnComplete {
                            // Compares runtime class names rather than instances, so the extra
                            // cancel event is logged for any state whose class name matches
                            // PRIVACY's.
                            if (state.javaClass.name ==
                                    UiVpnPromptState.PRIVACY.javaClass.name
                            ) {
                                /*
                                 * Since privacy vs max quota cancel event names differ, we track
                                 * separately.
                                 */
                                logPrivacyCancelEvent()
                            }

                            /*
                             * We emit NONE rather than handling ourselves since this event means the
                             * user wants to go back anyway.
                             */
                            promptStateStream.onNext(UiVpnPromptState.NONE)
                        }
                        .subscribe()
        )
        // always clean up when disposed
        registeredBackNavDisposable.get()?.run {
            lifecycleDisposables.add(this)
        }
    }

    /**
     * Wrapper for the analytics logging call to reduce boilerplate.
     */
    private fun logAnalyticsEvent(event: String) {
        // Logs the event with no parameters; calls that need a parameter map go to the interactor
        // directly.
        interactor.logAnalyticsEvent(event)
    }

    /**
     * Wrapper for the privacy cancel event.
     */
    private fun logPrivacyCancelEvent() {
        // Used by both the back-press path and userCancelPrivacyPrompt, so each way of cancelling
        // logs the same event.
        logAnalyticsEvent("vpnPrivacyPolicyCancel")
    }

    /**
     * Listens to the VPN stream for max out exceptions to control lifecycle states.
     */
    private fun observerVpnMaxOutStatus() {
        // Subscribes to the interactor's state stream on its own, separate from the combined
        // UiState subscription made in onReady.
        val stateObservable = interactor.observe()

        // Only disconnects caused by the data cap count; other disconnect errors reach the UI
        // through observeUserPromptState.
        val maxOutStates = stateObservable.filter {
            it is VpnDisconnected && it.error is VpnDataUsageMaxedOutException
        }

        // combineLatest waits until both sources have emitted. The price comes from a Single, so
        // it emits once, and every later max-out state is paired with that same price: with price
        // "4.99", two max-out disconnects give two MAX_QUOTA_REACHED("4.99") prompts.
        val maxOutObserver = Observable
            .combineLatest(
                maxOutStates,
                interactor.getVpnPrice().toObservable(),
                BiFunction<VpnState, String, UiVpnPromptState> { _, currentPrice ->
                    UiVpnPromptState.MAX_QUOTA_REACHED(currentPrice)
                }
            )
            .subscribeWith(object : AlarmingObserver<UiVpnPromptState>() {
                // Any other error goes to the default handler of AlarmingObserver.
                override fun onError(throwable: Throwable) {
                    // VpnGetPriceUnavailableException is not propagated; it fails silently.
                    if (throwable !is VpnGetPriceUnavailableException) {
                        super.onError(throwable)
                    }
                }

                override fun onNext(model: UiVpnPromptState) {
                    promptStateStream.onNext(model)
                }
            })

        // Ends with the ready period, so it is rebuilt on each onReady call.
        maxOutObserver.manageWith(lifecycleDisposables)
    }

    fun dismissGoPremiumDialog() {
        // NONE also drops the back-button registration once it passes through
        // observeUserPromptState.
        promptStateStream.onNext(UiVpnPromptState.NONE)
    }

    override fun observeBottomSheetState(): Observable<UiVpnBottomSheetState> {
        // BehaviorSubject replays the latest value, so a new subscriber gets NOT_EXPANDED (the
        // default) or the current state at once and runs the side effect below. The doOnNext runs
        // once for each subscriber.
        return bottomSheetStateSubject
                .doOnNext { state ->
                    when (state) {
                        // Each EXPANDED emission registers again, replacing the held registration.
                        UiVpnBottomSheetState.EXPANDED -> {
                            // Listen for back button events from the parent activity.
                            enableCollapseBottomSheetOnBackButton()
                        }
                        // getAndSet(null) clears the slot before disposing, so a second
                        // NOT_EXPANDED finds nothing and does nothing.
                        UiVpnBottomSheetState.NOT_EXPANDED -> {
                            // Stop listening for back button events from the parent activity.
                            registeredBackNavDisposable.getAndSet(null)?.dispose()
                        }
                        else -> {
                            // No-op
                        }
                    }
                }
    }

    override fun observeIntentStream(): Observable<Intent> {
        // PublishSubject keeps no value, so an intent pushed while nothing is subscribed is
        // dropped.
        return intentStream
    }

    override fun observeUserPromptState(): Observable<UiVpnPromptState> {
        // Interactor errors are mapped to prompt states. Both REJECT_ID and GENERIC map to a VPN
        // error prompt, and NONE maps to the idle prompt.
        return interactor.observeErrorMessages()
                .map { e ->
                    when (e) {
                        // Maps the error manager's NONE to the idle prompt state.
                        VpnErrorMessageManager.VpnError.NONE -> UiVpnPromptState.NONE
                        // REJECT_ID gets its own prompt state, separate from the generic error.
                        VpnErrorMessageManager.VpnError.REJECT_ID ->
                            UiVpnPromptState.VPN_ERROR_REJECT_ID
                        // Every other reported error shares the generic VPN_ERROR prompt.
                        VpnErrorMessageManager.VpnError.GENERIC -> UiVpnPromptState.VPN_ERROR
                    }
                }
                .mergeWith(promptStateStream)
                .doOnNext { state ->
                    // Back button affects the ui state when there is a modal state.
                    when (state) {
                        // These modal states only register for back presses; no analytics event is
                        // logged when they are shown.
                        UiVpnPromptState.LEARN_MORE,
                        UiVpnPromptState.VPN_CANT_GET_PRICE_ERROR -> {
                            // The registration key is the state's class name, and a back press
                            // turns into NONE.
                            enableDismissOnBackButton(state)
                        }
                        is UiVpnPromptState.MAX_QUOTA_REACHED -> {
                            // Listen for back button events from the parent activity.
                            enableDismissOnBackButton(state)
                            // Logged on each emission and for each subscriber, since the doOnNext
                            // runs once per subscription.
                            logAnalyticsEvent("dataCapReachedModal")
                        }
                        // INSTALL is the prompt pushed when the VPN permission is refused.
                        UiVpnPromptState.INSTALL -> {
                            // Registers for back presses like the other modal states before
                            // logging the event below.
                            enableDismissOnBackButton(state)
                            // Logged when the install prompt is shown, not when the user answers
                            // it.
                            logAnalyticsEvent("vpnDontAllowConfigInfo")
                        }
                        // Privacy prompt shown; a back press here also logs the privacy cancel
                        // event.
                        UiVpnPromptState.PRIVACY -> {
                            // Listen for back button events from the parent activity.
                            enableDismissOnBackButton(state)
                            // Logged each time the privacy prompt is shown.
                            logAnalyticsEvent("vpnToggleOnPrivacyPolicy")
                        }
                        // Idle prompt; any back registration is released, whether it came from a
                        // prompt or from the bottom sheet.
                        UiVpnPromptState.NONE -> {
                            // Release event listeners when ui is idle
                            registeredBackNavDisposable.getAndSet(null)?.dispose()
                        }
                        else -> {
                            // no-op for cases without modal states.
                        }
                    }
                }
    }

    override fun observeVpnState(): Observable<UiState> {
        // BehaviorSubject replays the last UiState, so a screen that subscribes late still sees
        // the current state.
        return connectionStateStream
    }

    override fun onBottomSheetStateUpdate(bottomSheetState: UiVpnBottomSheetState) {
        // Only expansion is logged; the state is forwarded below either way.
        if (bottomSheetState == UiVpnBottomSheetState.EXPANDED) {
            // Tags the drawer-open event with the vpn screen.
            interactor.logAnalyticsEvent("openDrawer", mapOf("screen" to "vpn"))
        }
        // Goes through the subject so observeBottomSheetState runs its back-button side effects.
        bottomSheetStateSubject.onNext(bottomSheetState)
    }

    override fun onLearnMorePressed() {
        // Shown through observeUserPromptState, which registers the back handler for LEARN_MORE.
        promptStateStream.onNext(UiVpnPromptState.LEARN_MORE)
        // Logged after the prompt is pushed.
        logAnalyticsEvent("vpnLearnMoreCarousel")
    }

    /**
     * Called when no VPN service prepare intent is needed. Privacy acceptance is checked before
     * connecting.
     */
    override fun onNullVpnServicePrepareIntent() {
        val disposable = interactor.hasPrivacyPromptAccepted().subscribeWith(
            object : AlarmingSingleObserver<Boolean>() {
                // Called with whether the privacy prompt has already been accepted.
                override fun onSuccess(accepted: Boolean) {
                    // When not accepted, the privacy prompt is shown instead of connecting.
                    if (!accepted) {
                        // NONE comes first so any open prompt and its back registration are
                        // cleared before PRIVACY registers its own.
                        promptStateStream.onNext(UiVpnPromptState.NONE)
                        promptStateStream.onNext(UiVpnPromptState.PRIVACY)
                    } else {
                        // Already accepted, so the VPN starts without showing a prompt.
                        interactor.onStartVpn(1)
                    }
                }
            }
        )

        // Disposed by onUnready if the check has not finished.
        disposable.manageWith(lifecycleDisposables)
    }

    /**
     * Setup order: fresh composite, price fetch, screen analytics, sync start, combined UiState,
     * max-out watcher, sunset check. Every subscription goes into the new composite.
     */
    override fun onReady() {
        // Replaces the composite that onUnready (or init) disposed; a disposed one cannot take new
        // subscriptions.
        lifecycleDisposables = CompositeDisposable()
        // The price result feeds vpnPriceStateStream, which the combined UiState below reads.
        interactor.getVpnPrice()
            .toObservable()
            .subscribeWith(object : AlarmingObserver<String>() {
                // FETCH_ERROR is pushed for every failure; only the propagation is filtered below.
                override fun onError(throwable: Throwable) {
                    // Pushed before the exception check, so the UI leaves FETCHING even when the
                    // error is suppressed.
                    vpnPriceStateStream.onNext(UiVpnPriceState.FETCH_ERROR)
                    // VpnGetPriceUnavailableException is not propagated; it fails silently.
                    if (throwable !is VpnGetPriceUnavailableException) {
                        // Any other error goes to the default handler of AlarmingObserver.
                        super.onError(throwable)
                    }
                }

                // The price string is carried inside the success state.
                override fun onNext(price: String) {
                    // FETCH_SUCCESS replaces the FETCHING default, and the combined state below
                    // re-emits with it.
                    vpnPriceStateStream.onNext(UiVpnPriceState.FETCH_SUCCESS(price))
                }
            })
            .manageWith(lifecycleDisposables)
        // Logged each time the screen becomes ready.
        interactor.logAnalyticsEvent("openScreen", mapOf("screen" to "vpn"))
        // Started before the streams below are subscribed.
        interactor.initSynchronizationProcess()

        // Connection state, one of the five inputs combined below.
        val stateObservable = interactor.observe()
        // Account; a PaidVpnAccount decides whether servers are included in the UiState.
        val accountObservable = interactor.observeAccount()
        // Server list state, used only for paid accounts.
        val serversStateObservable = interactor.observeVpnServersState()
        // Warning flag, passed to vpnState.toUiState with the account.
        val warningObservable = interactor.observeVpnWarningState()

        // No UiState is emitted until each of the four interactor streams has emitted once; the
        // price subject has a default, so it never holds the combination back. After that, any
        // input change re-emits.
        val state = Observable.combineLatest(
            stateObservable,
            accountObservable,
            serversStateObservable,
            vpnPriceStateStream,
            warningObservable,
            Function5<
                VpnState,
                VpnAccount,
                VpnServersState,
                UiVpnPriceState,
                Boolean,
                UiState> { vpnState: VpnState,
                          vpnAccount: VpnAccount,
                          vpnServersState: VpnServersState,
                          uiPriceState: UiVpnPriceState,
                          vpnWarning: Boolean ->

                // emit full state including servers if vpn is paid.
                if (vpnAccount is PaidVpnAccount) {
                    // Paid account: connection, servers and price states. For any other account
                    // the servers argument is left to UiState's default.
                    UiState(
                        vpnState.toUiState(vpnAccount, vpnWarning),
                        vpnServersState.toUiState(),
                        uiPriceState
                    )
                } else {
                    // otherwise emit without servers state
                    UiState(
                        vpnState = vpnState.toUiState(vpnAccount, vpnWarning),
                        vpnPrice = uiPriceState
                    )
                }
            }
        )
            .subscribeWith(object : AlarmingObserver<UiState>() {
                override fun onNext(uiState: UiState) {
                    // Each combined result is pushed to the replaying connectionStateStream.
                    connectionStateStream.onNext(uiState)
                }
            })
        // Disposed on onUnready along with the other ready-period subscriptions.
        state.manageWith(lifecycleDisposables)

        // Must run after lifecycleDisposables is replaced above, or its subscription would be
        // disposed at once.
        observerVpnMaxOutStatus()

        // Show the sunset prompt if it has not been shown yet.
        val showSunsetModel = interactor.hasVpnSunsetShown()
            .subscribeWith(object : AlarmingSingleObserver<Boolean>() {
                // Emits SUNSET only when the flag is false; marking it shown is done by
                // userDismissVpnSunsetDialog.
                override fun onSuccess(hasVpnSunsetShown: Boolean) {
                    if (!hasVpnSunsetShown) {
                        // Sent through promptStateStream, so it is lost if observeUserPromptState
                        // has no subscriber yet.
                        promptStateStream.onNext(UiVpnPromptState.SUNSET)
                    }
                }
            })
        // Disposed on onUnready if the check has not finished.
        showSunsetModel.manageWith(lifecycleDisposables)
    }

    /**
     * A null country code is passed to setSelection unchanged.
     */
    override fun onServerSelected(countryCode: String?) {
        // The new selection is stored and the reconnect prepared before connecting; the start only
        // runs if both complete.
        val disposable = interactor.setSelection(countryCode)
                .andThen(interactor.prepareReconnect())
                .subscribeWith(
                    alarmingCompletableObserverOf {
                        // Goes through the privacy/permission flow rather than starting the VPN
                        // directly.
                        onStartVpn()
                    }
                )

        // Disposed on onUnready if the selection or reconnect is still running.
        disposable.manageWith(lifecycleDisposables)
    }

    override fun onStartVpn() {
        // Connecting always starts with the privacy check in onVpnServicePrepareIntent.
        onVpnServicePrepareIntent()
    }

    override fun onStopVpn() {
        // Completion needs no action; errors fall to the observer's default handling.
        val disposable = interactor.onStopVpn()
                .subscribeWith(NoOpDisconnectObserver())

        // Disposed on onUnready if the stop has not completed.
        disposable.manageWith(lifecycleDisposables)
    }

    override fun onUnready() {
        // Disposes every ready-period subscription, including the back-button registrations.
        lifecycleDisposables.dispose()
    }

    override fun onUserPreviouslyGrantedVpnPermission() {
        // Logged before the start request.
        logAnalyticsEvent("vpnConnectTap")
        // Permission is already granted, so the VPN starts directly.
        interactor.onStartVpn(1)
    }

    /**
     * Decides between the privacy prompt and the system VPN prompt.
     */
    override fun onVpnServicePrepareIntent() {
        val disposable = interactor.hasPrivacyPromptAccepted().subscribeWith(
            object : DisposableSingleObserver<Boolean>() {
                // Not accepted leads to PRIVACY; accepted leads to SYSTEM_VPN.
                override fun onSuccess(accepted: Boolean) {
                    if (!accepted) {
                        // userAcceptedPrivacyPrompt later moves on to SYSTEM_VPN.
                        promptStateStream.onNext(UiVpnPromptState.PRIVACY)
                    } else {
                        // The system VPN prompt is shown once privacy is accepted.
                        promptStateStream.onNext(UiVpnPromptState.SYSTEM_VPN)
                    }
                }

                // A failed check does not block connecting: it goes on to SYSTEM_VPN as if
                // accepted.
                override fun onError(e: Throwable) {
                    // Same result as an accepted privacy prompt.
                    promptStateStream.onNext(UiVpnPromptState.SYSTEM_VPN)
                }
            }
        )

        // Disposed on onUnready if the check has not finished.
        disposable.manageWith(lifecycleDisposables)
    }

    /**
     * Forwards to the interactor; nothing is pushed from here.
     */
    override fun refreshUsage() {
        interactor.onRefreshUsage()
    }

    override fun userAcceptedPrivacyPrompt() {
        // NONE first closes the privacy modal and releases its back registration before the next
        // prompt.
        promptStateStream.onNext(UiVpnPromptState.NONE)
        // Logged before the acceptance is stored.
        logAnalyticsEvent("vpnPrivacyPolicyAgree")
        // Stores the acceptance, so later privacy checks succeed.
        interactor.onPrivacyPromptAccepted()
        // Continues straight into the system VPN prompt after acceptance.
        promptStateStream.onNext(UiVpnPromptState.SYSTEM_VPN)
    }

    /**
     * The four cancel/dismiss handlers for the premium dialog differ only in the analytics call;
     * all close the dialog through dismissGoPremiumDialog.
     */
    override fun userCancelGoPremiumDialog() {
        // The cancel event is tracked before the dialog closes.
        VpnAnalytics.trackPurchaseModalCanceled()
        // Closes the dialog by pushing NONE.
        dismissGoPremiumDialog()
    }

    /**
     * Same as the plain cancel, for the dialog shown while connected.
     */
    override fun userCancelGoPremiumWhileVpnConnectedDialog() {
        // Tracked as a cancel.
        VpnAnalytics.trackPurchaseModalCanceled()
        // Closes the dialog by pushing NONE.
        dismissGoPremiumDialog()
    }

    /**
     * Cancelling only closes the prompt; no analytics event is logged here.
     */
    override fun userCancelInstallDialog() {
        // NONE releases the back registration made for INSTALL.
        promptStateStream.onNext(UiVpnPromptState.NONE)
    }

    /**
     * Cancelling the privacy prompt closes it without storing acceptance.
     */
    override fun userCancelPrivacyPrompt() {
        // Logs the same event as a back press on PRIVACY.
        logPrivacyCancelEvent()
        // Closes the prompt; no acceptance is stored.
        promptStateStream.onNext(UiVpnPromptState.NONE)
    }

    /**
     * Emits no prompt state itself; it logs and hands the dismissal to the interactor.
     */
    override fun userCancelVpnMaxQuotaReachedDialog() {
        // Cancel-specific event; userDismissVpnMaxQuotaReachedDialog logs the dismiss one.
        logAnalyticsEvent("dataCapReachedModalCancel")
        // Left to the interactor; no prompt state is pushed here.
        interactor.onDismissVpnError()
    }

    /**
     * Closing only clears the prompt; nothing is logged.
     */
    override fun userCloseLearnMoreDialog() {
        // NONE releases the back registration made for LEARN_MORE.
        promptStateStream.onNext(UiVpnPromptState.NONE)
    }

    /**
     * Dismissing the price error only clears the prompt.
     */
    override fun userDismissCantGetVpnPriceError() {
        // NONE releases the back registration made for VPN_CANT_GET_PRICE_ERROR.
        promptStateStream.onNext(UiVpnPromptState.NONE)
    }

    /**
     * Dismiss variant: tracked as dismissed rather than canceled.
     */
    override fun userDismissGoPremiumDialog() {
        // Tracked as a dismissal.
        VpnAnalytics.trackPurchaseModalDismissed()
        // Closes the dialog by pushing NONE.
        dismissGoPremiumDialog()
    }

    /**
     * Dismiss variant for the dialog shown while connected.
     */
    override fun userDismissGoPremiumWhileVpnConnectedDialog() {
        // Tracked as a dismissal.
        VpnAnalytics.trackPurchaseModalDismissed()
        // Closes the dialog by pushing NONE.
        dismissGoPremiumDialog()
    }

    /**
     * The resulting prompt change comes back through interactor.observeErrorMessages.
     */
    override fun userDismissVpnError() {
        // Nothing is pushed here; the interactor handles the error state.
        interactor.onDismissVpnError()
    }

    /**
     * Dismiss counterpart of userCancelVpnMaxQuotaReachedDialog, differing only in the event name.
     */
    override fun userDismissVpnMaxQuotaReachedDialog() {
        // Dismiss-specific event name.
        logAnalyticsEvent("dataCapReachedModalDismiss")
        // Left to the interactor; no prompt state is pushed here.
        interactor.onDismissVpnError()
    }

    /**
     * Records the dismissal so hasVpnSunsetShown is true on later onReady calls, then closes the
     * prompt.
     */
    override fun userDismissVpnSunsetDialog() {
        // Persists the flag that onReady checks before pushing SUNSET.
        interactor.onVpnSunsetDismissed()
        // Closes the sunset prompt.
        promptStateStream.onNext(UiVpnPromptState.NONE)
    }

    /**
     * Continuing from the install prompt only closes it and logs.
     */
    override fun userReadInstallDialog() {
        // Closes the install prompt and releases its back registration.
        promptStateStream.onNext(UiVpnPromptState.NONE)
        // Logged after the prompt closes.
        logAnalyticsEvent("vpnDontAllowConfigContinue")
    }

    /**
     * Starts the purchase at once; the connected-VPN variant below disconnects first.
     */
    override fun userRequestVpnPremiumPurchase(activity: Activity) {
        // Tracked before the flow starts.
        VpnAnalytics.trackUpgradeNowClicked()
        // Hands the activity to the interactor for the purchase flow.
        interactor.startPurchaseVpnPremiumFlow(activity)
    }

    /**
     * Same purchase flow as userRequestVpnPremiumPurchase, but with the max-quota analytics event.
     */
    override fun userRequestVpnPremiumPurchaseFromMaxQuotaDialog(activity: Activity) {
        // Max-quota upgrade event.
        logAnalyticsEvent("dataCapReachedModalUpgrade")
        // Same purchase flow, started right after the event is logged.
        interactor.startPurchaseVpnPremiumFlow(activity)
    }

    /**
     * Purchase requested while connected: the VPN is stopped first.
     */
    override fun userRequestedVpnPremiumPurchaseWhileVpnConnected(activity: Activity) {
        // Tracked before the disconnect starts.
        VpnAnalytics.trackUpgradeNowClicked()
        // Disconnect the VPN and wait before starting the purchase flow.
        val disposable = interactor.onStopVpn()
                .delay(2, TimeUnit.SECONDS)
                .subscribeWith(PurchaseFlowDisconnectObserver(activity))
        // If onUnready runs during the stop or the 2-second delay, the purchase flow never starts.
        disposable.manageWith(lifecycleDisposables)
    }

    /**
     * Permission result: granted connects, refused shows INSTALL.
     */
    override fun userRespondedToVpnPermissionRequest(granted: Boolean) {
        // Only a granted permission starts the VPN.
        if (granted) {
            // Try to connect to VPN
            interactor.onStartVpn(1)
            // Both events are logged after the start request.
            logAnalyticsEvent("vpnConnectTap")
            // Second event for the same grant.
            logAnalyticsEvent("vpnEnabled")
        } else {
            // Refusal shows the install prompt; observeUserPromptState logs its analytics event.
            promptStateStream.onNext(UiVpnPromptState.INSTALL)
        }
    }

    /**
     * Tracked first, then the sunset prompt closes, then the link intent is sent.
     */
    override fun userTapDownloadIpVanish() {
        // Tracked before anything else happens.
        VpnAnalytics.trackDownloadIpVanishClicked()
        // Marks the sunset as dismissed and pushes NONE before the intent is sent.
        userDismissVpnSunsetDialog()

        // A VIEW intent for the constant link, for the Activity to start.
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(IPVANISH_URL)
        )
        // Dropped if nothing is subscribed to observeIntentStream at this moment.
        intentStream.onNext(intent)
    }

    /**
     * Tracks purchase actions triggered from a connected VPN state which required a disconnect from
     * VPN before starting the new action to allow for the disconnect to occur. Implementation is
     * specific to purchase actions.
     */
    private inner class PurchaseFlowDisconnectObserver(
        val activity: Activity
    ) : AlarmingCompletableObserver() {
        /**
         * Runs only after the stop completes and the delay has passed; errors fall to
         * AlarmingCompletableObserver's default handling.
         */
        override fun onComplete() {
            // The activity was captured when the observer was built.
            interactor.startPurchaseVpnPremiumFlow(activity)
        }
    }

    /**
     * Used by onStopVpn, where completion needs no action.
     */
    private inner class NoOpDisconnectObserver : AlarmingCompletableObserver() {
        /**
         * Empty on purpose; only errors get the default handling.
         */
        override fun onComplete() {
            // No-op
        }
        // Default error output on unexpected onError event.
    }
}
