/*
 * Turns a function into a completable observer; completion runs it, while subscribing and errors
 * follow the parent class.
 */
package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable

internal class AlarmingCompletableObserverOfFunction(
    compositeDisposable: CompositeDisposable,
    private val fnOnComplete: () -> Unit = {
    }
) : AlarmingCompletableObserver(compositeDisposable) {
    override fun onComplete() {
        fnOnComplete()
    }
}
