package com.dranenor.mobile4.app

import io.reactivex.Completable

/**
 * The start-up queue as the graph hands it out (AppModule.providesAppInitializer binds
 * AppInitializerImpl to it). AppInitializer2 is the queue's older generation; nothing calls it.
 */
interface AppInitializer {
    /**
     * Runs every start-up step in order; completes after the last one.
     */
    fun initializeComponents(): Completable
}
