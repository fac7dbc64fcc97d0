/*
 * Loads one speed test result and publishes map state that combines whether the map style is ready
 * with the result's two locations. Every change, whether from load, markReady or the fetch
 * outcome, pushes a fresh MapUiState built from isReady and lastResult onto a BehaviorSubject. A
 * late subscriber therefore still receives the latest state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Presenter for a [ResultDetailMapFragment]
 */
class ResultDetailMapPresenter(
    private val resultDetailMapInteractor: ResultDetailMapInteractor
) : MapPresenter {


    override val stateSubject: io.reactivex.subjects.BehaviorSubject<MapUiState> = io.reactivex.subjects.BehaviorSubject.create()

    var lastResult: UiResult? = null
    var isReady = false
    var disposables = CompositeDisposable()

    override fun load(resultGuid: String) {
        // Emits what is already known before the fetch, so on a first load the map stays hidden
        // until both flags are met.
        stateSubject.onNext(MapUiState(isReady, lastResult))
        fetchResult(resultGuid)
    }

    override fun markReady() {
        isReady = true
        stateSubject.onNext(MapUiState(isReady, lastResult))
    }

    fun fetchResult(resultGuid: String) {
        resultDetailMapInteractor.fetchResultItem(resultGuid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SpeedTestResult> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(t: SpeedTestResult) {
                    lastResult = toResult(t)
                    stateSubject.onNext(MapUiState(isReady, lastResult))
                }

                // A failed fetch clears the result, so the fragment hides the map.
                override fun onError(e: Throwable) {
                    Timber.e(e)
                    lastResult = null
                    stateSubject.onNext(MapUiState(isReady, lastResult))
                }
            })
    }

    fun toResult(testResult: SpeedTestResult): UiResult {
        val testLocation = UiLocation(
            testResult.latitude.toDouble(),
            testResult.longitude.toDouble()
        )

        val serverLocation = UiLocation(
            testResult.serverLatitude.toDouble(),
            testResult.serverLongitude.toDouble()
        )

        return UiResult(testLocation, serverLocation)

    }

    override fun onUnready() {
        // Unlike dispose, clear keeps the container usable for the fetch started by the next load;
        // isReady and lastResult are kept.
        disposables.clear()
    }
}
