package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.a_2

/**
 * Calls fnOnNext once per emitted value; completion is ignored.
 */
internal class AlarmingObserverOfFunction<T>(
    compositeDisposable: a_2,
    private val fnOnNext: (T) -> Unit
) : AlarmingObserver<T>(compositeDisposable) {
    override fun onNext(value: T) {
        fnOnNext(value)
    }
}
