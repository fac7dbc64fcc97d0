/*
 * Merges five interactor streams into UiState and posts each state to a MediatorLiveData that
 * starts at the default. The subscription lives from onReady to onUnready in a fresh
 * CompositeDisposable, so onReady must come first. The VPN fields keep their false defaults here.
 */
package com.dranenor.mobile4.screens.main.video.test

import androidx.lifecycle.MediatorLiveData
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.rx.addTo
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function5

internal class VideoTestViewModel(private val interactor: VideoTestInteractor) : VideoTestPresenter {
    private lateinit var lifecycleDisposables: CompositeDisposable

    private val state: MediatorLiveData<UiState> = MediatorLiveData<UiState>().apply {
        value = UiState.createDefault()
    }

    override fun stateStream(): MediatorLiveData<UiState> {
        return state
    }

    override fun onReady() {
        lifecycleDisposables = CompositeDisposable()

        // combineLatest waits until every source has emitted once. Network state is reduced to its
        // type, using the unknown technology when there is no provider, and repeats are dropped.
        // The enticement dialog is wanted only while it has not been shown, autoplay is off and
        // the test has not started. scan emits its default seed first, so a first combined state
        // that is not Starting keeps -1 as its connection type.
        Observable.combineLatest(
                interactor.enticementShown(),
                interactor.testState(),
                interactor.networkStates()
                        .map { (it.provider?.networkInfo ?: NetworkTechnology.UNKNOWN_TECHNOLOGY).type }
                        .distinctUntilChanged(),
                interactor.autoplayEnabled(),
                interactor.hasStarted(),
                Function5 { hasShownEnticementDialog: Boolean, testState: VideoTestState, networkState: Int, autoplayEnabled: Boolean, hasStarted: Boolean ->
                    UiState(
                            networkState,
                            !hasShownEnticementDialog && !autoplayEnabled && !hasStarted,
                            VideoTestStateMapper.toTestState(testState)
                    )
                }
        )
                .scan(UiState.createDefault()) { lastState, newState ->
                    when (newState.videoTestState.stage) {
                        // A starting test takes the new connection type
                        is VideoTestStage.Starting -> newState
                        // Otherwise keep the connection type of the previous state
                        else -> newState.copy(connectionTypeCategory = lastState.connectionTypeCategory)
                    }
                }
                .subscribeWith(object : LoggingMaybeObserver<UiState>() {
                    override fun onNext(state: UiState) {
                        // postValue delivers on the main thread whatever thread the stream emits
                        // on; values posted before it runs collapse to the latest.
                        this@VideoTestViewModel.state.postValue(state)
                    }
                })
                .addTo(lifecycleDisposables)
    }

    override fun onUnready() {
        lifecycleDisposables.dispose()
    }
}
