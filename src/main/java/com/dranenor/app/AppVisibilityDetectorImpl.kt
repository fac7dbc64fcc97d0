/*
 * Turns the monitor's visibility events into a one-shot Completable. It registers itself on
 * initialize, and the first visible event completes the subject and unregisters it. onAppVisible
 * then completes, and completes at once for later subscribers; the subject's Boolean value is
 * never used.
 */
package com.dranenor.app

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

class AppVisibilityDetectorImpl(val monitor: AppVisibilityMonitor) : AppVisibilityDetector,
    AppVisibilityMonitor.AppVisibilityListener  {


    private val visibilityStatus: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun initialize() {
        monitor.addListener(this)
    }

    override fun onAppVisible(): Completable {
        return Completable.fromObservable(visibilityStatus)
    }

    override fun onAppVisibleStateChange(visible: Boolean) {
        if (visible) {
            visibilityStatus.onComplete()
            monitor.removeListener(this)
        }
    }
}
