package com.dranenor.android.parcelutils

import android.os.Parcel

/**
 * Reads one value from the parcel's current position, advancing it past the bytes read.
 */
interface ParcelReader<out T> {
    fun read(parcel: Parcel): T
}
