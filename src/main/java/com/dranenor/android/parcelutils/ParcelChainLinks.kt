package com.dranenor.android.parcelutils

import com.dranenor.kotlin.AnonData

/**
 * Puts head in front of an existing chain.
 */
internal fun <T, U : ParcelFormat2<out W>, W : AnonData> _private_chain(
    head: ParcelReadWrite<T>,
    tail: U
): ParcelFormat2.ParcelChain<T, U, W> = ParcelFormat2.ParcelChain(head, tail)

/**
 * A two-link chain: first, then last, then the end.
 */
internal fun <T, U> _private_chainPair(
    first: ParcelReadWrite<T>,
    last: ParcelReadWrite<U>
): ParcelFormat2.ParcelChain<T, ParcelFormat2.ParcelChain<U, ParcelFormat2.Terminal, AnonData.Nil>, AnonData.Cons<U, AnonData.Nil>> =
    ParcelFormat2.ParcelChain(first, ParcelFormat2.chainOf(last))
