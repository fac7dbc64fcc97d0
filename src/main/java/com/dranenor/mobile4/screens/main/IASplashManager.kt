package com.dranenor.mobile4.screens.main

/**
 * The one-time splash that explains where the app's sections moved to; run from the start-up queue.
 */
interface IASplashManager {
    fun initialize()
}
