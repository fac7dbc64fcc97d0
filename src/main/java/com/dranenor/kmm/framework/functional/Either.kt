package com.dranenor.kmm.framework.functional

/**
 * A value that is either a [T] (Left) or a [U] (Right), exactly one of them.
 */
sealed class Either<out T, out U> {
    data class Left<T, out U>(val value: T) : Either<T, U>()
    data class Right<out T, U>(val value: U) : Either<T, U>()
}

/**
 * The single "no value" marker MaybeA puts on its Left side.
 */
object One
