package com.dranenor.speedtest.consumermapssdk.util

/**
 * A data type that is either a [T] or a [U]
 */
internal sealed class Either<out T, out U> {
    /**
     * Left holds a T, Right holds a U; an instance is exactly one of them.
     */
    data class Left<T, out U>(val value: T) : Either<T, U>()
    data class Right<out T, U>(val value: U) : Either<T, U>()
}
