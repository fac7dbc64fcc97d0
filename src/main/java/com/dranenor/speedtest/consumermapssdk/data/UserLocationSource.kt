/*
 * Exposes the user's position both as a current snapshot and as a stream of optional updates.
 */
package com.dranenor.speedtest.consumermapssdk.data

import com.badoo.reaktive.observable.Observable
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.speedtest.consumermapssdk.core.O2Position

interface UserLocationSource {

    val currentLocation: O2Position?

    val location: Observable<MaybeA<O2Position>>
}
