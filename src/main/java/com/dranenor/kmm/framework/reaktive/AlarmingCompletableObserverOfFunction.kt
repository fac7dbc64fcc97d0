/*
 * Concrete alarming Completable observer that calls the supplied function on completion; the
 * default function does nothing.
 */
package com.dranenor.kmm.framework.reaktive

import com.badoo.reaktive.disposable.CompositeDisposable

class AlarmingCompletableObserverOfFunction(
    compositeDisposable: CompositeDisposable,
    private val fnOnComplete: () -> Unit = {}
) : AlarmingCompletableObserver(compositeDisposable) {

    override fun onComplete() {
        fnOnComplete()
    }
}
