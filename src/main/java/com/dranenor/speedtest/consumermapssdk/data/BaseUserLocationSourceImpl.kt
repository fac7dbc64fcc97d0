package com.dranenor.speedtest.consumermapssdk.data

import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.nothing
import com.dranenor.kmm.framework.functional.toMaybeA
import com.dranenor.kmm.framework.functional.toOptional
import com.dranenor.speedtest.consumermapssdk.core.O2Position

/**
 * Subclass and forward location updates from your Android code
 */
open class BaseUserLocationSourceImpl : UserLocationSource {

    /**
     * Seeded with an empty value, so new subscribers get an immediate emission before any location
     * arrives.
     */
    private val locationBehaviorSubject = BehaviorSubject<MaybeA<O2Position>>(nothing())

    /**
     * Reads the subject's latest value; null until a location is set.
     */
    override val currentLocation: O2Position?
        get() = locationBehaviorSubject.value.toOptional()

    override val location: BehaviorSubject<MaybeA<O2Position>>
        get() = locationBehaviorSubject

    /**
     * Update the current location for the map SDK, results in a location update being pushed
     * to the [location] Observable
     * @param value the latest location received from the platform
     */
    fun setCurrentLocation(value: O2Position?) {
        // Every call emits to subscribers, even when the position is unchanged.
        locationBehaviorSubject.onNext(value.toMaybeA())
    }
}
