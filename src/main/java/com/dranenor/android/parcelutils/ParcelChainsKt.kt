/*
 * Builds ParcelChain links from a ParcelReadWrite, either onto a given tail or ending at Terminal.
 */
package com.dranenor.android.parcelutils

import com.dranenor.kotlin.AnonData

fun <T, U: ParcelFormat2<out W>, W: AnonData> ParcelReadWrite<T>.createChain(tail: U) =
    ParcelFormat2.ParcelChain(this, tail)

fun <T> ParcelReadWrite<T>.createTerminatedChain() =
    ParcelFormat2.chainOf(this)
