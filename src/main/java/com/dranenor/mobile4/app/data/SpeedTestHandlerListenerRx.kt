package com.dranenor.mobile4.app.data

import io.reactivex.Observable

/**
 * The speed test handler's events as a stream of [SpeedTestState] (AppModule's
 * providesSpeedTestHandlerListenerRx, the network status policy, the start-up queue).
 */
interface SpeedTestHandlerListenerRx {

    /** Starts listening to the handler; the start-up queue calls it once. */
    fun initialize()

    /** The latest state first, then each new one. */
    fun observeSpeedTestState(): Observable<SpeedTestState>
}
