package com.dranenor.speedtest.consumermapssdk.util

import com.dranenor.kmm.framework.functional.One

/**
 * This is not nullable, but conceptually is either nothing or T
 */
internal typealias MaybeA<T> = Either<One, T>

/**
 * Left means nothing and maps to null; Right maps to its value.
 */
internal fun <T : Any> MaybeA<T>.toOptional(): T? {
    return when (this) {
        is Either.Left -> null
        is Either.Right -> value
    }
}

internal fun <T : Any> nothing(): Either.Left<One, T> = Either.Left(One)

internal fun <T : Any> T?.toMaybeA(): MaybeA<T> {
    // A null receiver becomes Left(One).
    return this?.let { Either.Right(it) } ?: nothing()
}
