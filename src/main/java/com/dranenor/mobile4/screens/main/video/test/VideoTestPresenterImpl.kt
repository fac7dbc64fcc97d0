/*
 * Merges five interactor streams into one screen state and publishes it through LiveData. onReady
 * creates a fresh disposable container. It reduces network states to a triple of connection type,
 * VPN-connected flag and a disclaimer flag, and combines that with the other streams. A scan then
 * carries the connection info forward while the test is not idle. onUnready disposes that
 * container, so it needs onReady to have run first. stateStream hands out the same LiveData
 * instance for the presenter's whole life.
 */
package com.dranenor.mobile4.screens.main.video.test

import androidx.lifecycle.MutableLiveData
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5

class VideoTestPresenterImpl(private val interactor: VideoTestInteractor) : VideoTestPresenter {
    /**
     * Assigned in onReady; calling onUnready before any onReady throws because the property is
     * still uninitialized.
     */
    private lateinit var lifecycleDisposables: CompositeDisposable
    private val uiStateStream = MutableLiveData<UiState>()

    init {
        // Set synchronously so observers get the default state before onReady emits anything.
        uiStateStream.value = UiState.createDefault()
    }

    override fun onReady() {
        lifecycleDisposables = CompositeDisposable()

        val videoPrefs = interactor.enticementShown()
        val testState = interactor.testState()
        val networkState = interactor.networkStates()
                .map {
                    // A missing provider falls back to the unknown technology's type.
                    val type = (it.provider?.networkInfo ?: NetworkTechnology.UNKNOWN_TECHNOLOGY).type
                    // The third element is true only when a VPN is connected, not paid, and its
                    // disclaimer was never dismissed.
                    Triple(type, it.vpn.isConnected,
                            it.vpn.isConnected &&
                                    !it.vpn.isVpnPaid &&
                                    !it.vpn.wasVideotestVpnDisclaimerAlreadyDismissed()
                    )
                }
                .distinctUntilChanged()
        val isAutoplay = interactor.autoplayEnabled()
        val hasVideoTestEverStarted = interactor.hasStarted()

        // Nothing is emitted until each of the five streams has emitted at least once.
        Observable.combineLatest(
                videoPrefs,
                testState,
                networkState,
                isAutoplay,
                hasVideoTestEverStarted,
                Function5 { hasShownEnticementDialog: Boolean, testState: VideoTestState, networkState: Triple<Int, Boolean, Boolean>, autoplayEnabled: Boolean, hasStarted: Boolean ->
                    UiState(connectionTypeCategory = networkState.first,
                            isSpeedtestVpn = networkState.second,
                            shouldShowVpnDisclaimer = networkState.third && autoplayEnabled == false,
                            shouldShowVideoEnticementDialog = !hasShownEnticementDialog && autoplayEnabled == false && hasStarted == false,
                            videoTestState = VideoTestStateMapper.toTestState(testState))
                })
                // Outside of idle, keep the connection info from the previous state
                .scan(UiState.createDefault(), { lastState: UiState, newState: UiState ->

                    if (VideoTestStateMapper.toStageUiState(newState.videoTestState.stage) !is VideoTestStageUiState.Idle) {
                        // For example, if the network switches mid-test, the shown category stays
                        // unchanged until a later emission arrives with an Idle stage.
                        newState.copy(connectionTypeCategory = lastState.connectionTypeCategory,
                                isSpeedtestVpn = lastState.isSpeedtestVpn)
                    } else {
                        newState
                    }
                })
                .subscribeWith(object : AlarmingObserver<UiState>() {
                    override fun onNext(newState: UiState) {
                        // postValue can be called from any thread, but several posts before the
                        // main thread runs deliver only the latest.
                        uiStateStream.postValue(newState)
                    }
                })
                .manageWith(lifecycleDisposables)
    }

    override fun onUnready() {
        // A later onReady builds a new container, so the screen can be readied again.
        lifecycleDisposables.dispose()
    }

    override fun stateStream(): MutableLiveData<UiState> {
        return uiStateStream
    }
}
