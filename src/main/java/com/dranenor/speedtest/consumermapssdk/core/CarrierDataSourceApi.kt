package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable
import com.dranenor.kmm.framework.functional.MaybeA

/**
 * The carriers seen on the map: it follows the map's events, reads the carriers of the rendered
 * tiles and publishes them (nothing until a first read).
 */
interface CarrierDataSource : MapBoxChangeEvents {
    fun getVisibleCarriersObservable(): Observable<MaybeA<Collection<CoverageCarrier>>>

    fun terminate()
}
