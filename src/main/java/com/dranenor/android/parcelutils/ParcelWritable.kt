package com.dranenor.android.parcelutils

import android.os.Parcel

/**
 * Something that writes its own fields to a parcel, in the layout its reader expects.
 */
interface ParcelWritable {
    fun writeTo(parcel: Parcel)
}
