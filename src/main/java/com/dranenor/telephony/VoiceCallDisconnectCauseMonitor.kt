package com.dranenor.telephony

import io.reactivex.Observable

/**
 * Why voice calls ended (TelephonyCallInfo.Call), from initialize until terminate.
 */
interface VoiceCallDisconnectCauseMonitor {
    fun callDisconnectCauseObservable(): Observable<TelephonyCallInfo>

    fun initialize()

    fun terminate()
}
