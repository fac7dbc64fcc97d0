package com.dranenor.kmm.framework.functional

/**
 * Not nullable, but conceptually either nothing (Left of [One]) or a T (Right).
 */
typealias MaybeA<T> = Either<One, T>

/**
 * Left means nothing and maps to null; Right maps to its value.
 */
fun <T : Any> MaybeA<T>.toOptional(): T? {
    return when (this) {
        is Either.Left -> null
        is Either.Right -> value
    }
}

fun <T : Any> nothing(): Either.Left<One, T> = Either.Left(One)

/**
 * A null receiver becomes nothing().
 */
fun <T : Any> T?.toMaybeA(): MaybeA<T> {
    return this?.let { Either.Right(it) } ?: nothing()
}
