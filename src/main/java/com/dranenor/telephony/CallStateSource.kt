package com.dranenor.telephony

import io.reactivex.Observable

/**
 * The phone's call state as a stream: nothing is emitted until initialize registers a listener;
 * terminate releases it.
 */
interface CallStateSource {
    fun observeCallState(): Observable<CallState>

    fun initialize()

    fun terminate()
}
