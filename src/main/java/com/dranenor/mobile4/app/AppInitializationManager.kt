package com.dranenor.mobile4.app

import io.reactivex.Completable

/**
 * Runs the start-up queue once for the process and tells whether it has finished.
 */
interface AppInitializationManager {
    /**
     * Starts the queue on the first call; every call returns the same completion.
     */
    fun initializeApp(): Completable

    fun isAppInitialized(): Boolean

    fun keepSplashScreenOnWhenInitialized(): Boolean
}
