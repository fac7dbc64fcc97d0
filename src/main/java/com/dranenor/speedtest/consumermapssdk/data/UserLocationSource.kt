package com.dranenor.speedtest.consumermapssdk.data

import com.badoo.reaktive.observable.w
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.speedtest.consumermapssdk.core.O2Position

interface UserLocationSource {

    /**
     * A one-off snapshot; use location to follow updates.
     */
    val currentLocation: O2Position?

    val location: w<MaybeA<O2Position>>
}
