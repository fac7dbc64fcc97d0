package com.dranenor.speedtest.consumermapssdk.util

import com.badoo.reaktive.disposable.a_2

/**
 * The default fnOnComplete does nothing, so only errors have an effect.
 */
internal class AlarmingCompletableObserverOfFunction(
    compositeDisposable: a_2,
    private val fnOnComplete: () -> Unit = {
    }
) : AlarmingCompletableObserver(compositeDisposable) {
    override fun onComplete() {
        fnOnComplete()
    }
}
