package com.dranenor.mobile4.app.data

import io.reactivex.Observable

/**
 * The running speed test as a stream of TestState (SpeedTestStateProvider): states flow once
 * initialize() has attached it to the engine.
 */
interface StateProvider {
    val states: Observable<TestState>

    fun initialize()
}
