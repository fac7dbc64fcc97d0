package com.dranenor.android.parcelutils

import android.os.Parcel

/**
 * Writes one value at the parcel's current position and returns what writes the next one (Unit
 * when nothing follows).
 */
interface ChainLink<in T, out U> {
    fun write(parcel: Parcel, value: T): U
}
