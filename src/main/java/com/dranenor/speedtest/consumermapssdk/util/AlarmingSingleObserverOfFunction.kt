/*
 * Turns a function into a Single observer; the one success value goes to it, errors follow the
 * parent.
 */
package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable

internal class AlarmingSingleObserverOfFunction<T>(
    compositeDisposable: CompositeDisposable,
    private val fnOnSuccess: (T) -> Unit
) : AlarmingSingleObserver<T>(compositeDisposable) {
    override fun onSuccess(value: T) {
        fnOnSuccess(value)
    }
}
