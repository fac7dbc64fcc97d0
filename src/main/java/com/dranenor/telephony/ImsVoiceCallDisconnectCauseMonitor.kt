package com.dranenor.telephony

import io.reactivex.Observable

/**
 * Why IMS calls ended (TelephonyCallInfo.ImsCall), from initialize until terminate.
 */
interface ImsVoiceCallDisconnectCauseMonitor {
    fun imsCallDisconnectCauseObservable(): Observable<TelephonyCallInfo>

    fun initialize()

    fun terminate()
}
