package com.dranenor.mobile4.app

import io.reactivex.Observable

/**
 * The user's suite engine as a stream of SpeedTestState (UserSuiteStateSource): states flow once
 * initialize() has attached it to the engine.
 */
interface UserSuiteStateProvider {
    fun initialize()

    fun observeState(): Observable<SpeedTestState>
}
