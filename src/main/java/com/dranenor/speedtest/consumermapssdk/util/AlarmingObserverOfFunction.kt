/*
 * Turns a function into an Observable observer; each emitted value goes to it, everything else
 * follows the parent.
 */
package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable

internal class AlarmingObserverOfFunction<T>(
    compositeDisposable: CompositeDisposable,
    private val fnOnNext: (T) -> Unit
) : AlarmingObserver<T>(compositeDisposable) {
    override fun onNext(value: T) {
        fnOnNext(value)
    }
}
