/*
 * Holds exactly one of two typed values: a Left or a Right.
 */
package com.dranenor.util

sealed class Either<T, U> {
    data class Left <T, U> (val value: T): Either<T, U>()
    data class Right <T, U> (val value: U): Either<T, U>()
}
