package com.dranenor.speedtestengine.reporting

import io.reactivex.Single

/** Tells whether a network is available to the reporting (true while one is). */
interface ConnectivityGate {
    fun observeAvailability(): Single<Boolean>
}
