/*
 * Looks up a speed test result by guid through the interactor, turns it into device and server map
 * locations, and publishes them with a map-loaded flag as UiState snapshots. onReady emits the
 * current state first, then starts the fetch; onMapReady and the fetch's success or error each
 * push a new snapshot built from both shared fields. onUnready clears the lifecycle subscriptions
 * so a pending fetch no longer delivers.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.speedtestengine.SpeedTestResult

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

internal class ResultDetailMapPresenterImp(private val resultDetailMapInteractor: ResultDetailMapInteractor) {

    var isMapLoaded = false
    var uiResult: UiResult? = null

    internal var lifecycleDisposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays its latest state to new subscribers, so a view that subscribes
     * late still gets the current snapshot.
     */
    val uiState = BehaviorSubject.create<UiState>()

    fun onMapReady() {
        isMapLoaded = true
        uiState.onNext(UiState(isMapLoaded, uiResult))
    }

    fun onReady(resultGuid: String) {
        uiState.onNext(UiState(isMapLoaded, uiResult))
        getUiResult(resultGuid)
    }

    fun onUnready() {
        lifecycleDisposables.clear()
    }

    fun getUiResult(resultGuid: String) {
        resultDetailMapInteractor.fetchResultItem(resultGuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SpeedTestResult> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering here lets onUnready cancel the fetch.
                        lifecycleDisposables.add(d)
                    }

                    override fun onSuccess(t: SpeedTestResult) {
                        uiResult = toUiResult(t)
                        uiState.onNext(UiState(isMapLoaded, uiResult))
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        // Clearing on failure makes the emitted state carry no locations instead
                        // of an older result.
                        uiResult = null
                        uiState.onNext(UiState(isMapLoaded, uiResult))
                    }
                })
    }

    fun toUiResult(testResult: SpeedTestResult) =
            UiResult(
                    UiLocation(testResult.latitude.toDouble(), testResult.longitude.toDouble()),
                    UiLocation(testResult.serverLatitude.toDouble(), testResult.serverLongitude.toDouble())
            )
}
