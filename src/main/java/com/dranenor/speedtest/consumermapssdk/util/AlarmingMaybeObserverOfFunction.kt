/*
 * Turns a function into a Maybe observer; success values go to it, while empty completion and
 * errors follow the parent.
 */
package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.CompositeDisposable

internal class AlarmingMaybeObserverOfFunction<T>(
    compositeDisposable: CompositeDisposable,
    private val fnOnSuccess: (T) -> Unit
) : AlarmingMaybeObserver<T>(compositeDisposable) {
    override fun onSuccess(value: T) {
        fnOnSuccess(value)
    }
}
