package com.dranenor.mobile4.app

import io.reactivex.Observable

/**
 * The user test suite's states as a stream.
 */
interface UserSuiteEngineListenerRx {
    /**
     * Starts listening to the engine; states are published only after this.
     */
    fun initialize()

    fun observeUserSuiteEngineState(): Observable<UserSuiteEngineState>
}
