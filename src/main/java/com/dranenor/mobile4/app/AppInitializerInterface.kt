package com.dranenor.mobile4.app

import io.reactivex.Completable

/**
 * The start-up queue as the graph hands it out (AppModule.providesAppInitializer binds
 * AppInitializerImpl to it). The class of the same name in AppInitializer.kt is the queue's older
 * generation and stays out of the build.
 */
interface AppInitializer {
    /**
     * Runs every start-up step in order; completes after the last one.
     */
    fun initializeComponents(): Completable
}
