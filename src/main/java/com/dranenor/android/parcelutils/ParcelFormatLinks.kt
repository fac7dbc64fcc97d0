package com.dranenor.android.parcelutils

import com.dranenor.kotlin.AnonData

/*
 * Link builders of the older ParcelFormat (Cons/Nil) chains, as ParcelChainLinks.kt and
 * ParcelChainsKt.kt are for ParcelFormat2: ParcelFormat.kt and ParcelFormatKludge.kt call them.
 */

/**
 * Puts this codec in front of an existing format, so it is read and written before the tail.
 */
fun <T, U : ParcelFormat<W>, W : AnonData> ParcelReadWrite<T>.andThen(tail: U): ParcelFormat.Cons<T, U, W> =
    ParcelFormat.Cons(this, tail)

// Same JVM signature as the extension form above, hence its own JVM name.
@JvmName("andThenHead")
fun <T, U : ParcelFormat<W>, W : AnonData> andThen(head: ParcelReadWrite<T>, tail: U): ParcelFormat.Cons<T, U, W> =
    ParcelFormat.Cons(head, tail)

/**
 * A two-field format: first, then last, then Nil.
 */
fun <T, U> andFinally(
    first: ParcelReadWrite<T>,
    last: ParcelReadWrite<U>
): ParcelFormat.Cons<T, ParcelFormat.Cons<U, ParcelFormat.Nil, AnonData.Nil>, AnonData.Cons<U, AnonData.Nil>> =
    ParcelFormat.Cons(first, ParcelFormat.Cons(last, ParcelFormat.Nil))

/**
 * The format's first field checks, before it is read or written, that the running API level is
 * at least [minApiLevel] (as limitMinApi does for ParcelFormat2 chains).
 */
fun <T, U : ParcelFormat<W>, W : AnonData> ParcelFormat.Cons<T, U, W>.minApiLevel(minApiLevel: Int): ParcelFormat.Cons<T, U, W> =
    ParcelFormat.Cons(head.withMinApiCheck(minApiLevel), tail)

/**
 * The format's first field checks that the running API level is at most [maxApiLevel].
 */
fun <T, U : ParcelFormat<W>, W : AnonData> ParcelFormat.Cons<T, U, W>.maxApiLevel(maxApiLevel: Int): ParcelFormat.Cons<T, U, W> =
    ParcelFormat.Cons(head.withMaxApiCheck(maxApiLevel), tail)
