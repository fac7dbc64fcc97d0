/*
 * Turns the monitor's callbacks into a one-shot Completable that finishes the first time the app
 * is visible.
 */
package com.dranenor.app

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

class VisibilityTracker(val monitor: ActivityMonitor) : AppVisibilityDetector, ActivityMonitor.VisibilityListener {

    private val visibilitySubject = BehaviorSubject.createDefault(false)

    override fun onAppVisible(): Completable {
        return Completable.fromObservable(visibilitySubject)
    }

    override fun initialize() {
        monitor.addListenerAndNotify(this)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            visibilitySubject.onComplete()
            // The subject is already complete, so the listener is dropped and later changes are
            // not reported.
            monitor.removeListener(this)
        }
    }
}
