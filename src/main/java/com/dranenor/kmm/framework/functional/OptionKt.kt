/*
 * Treats an Either with left type One as an optional value: Left means absent, Right carries the
 * value.
 */
package com.dranenor.kmm.framework.functional

fun <T> none(): Either.Left<One, T> = Either.Left(One)
fun <T> optionOf(value: T?): Either<One, T> = if (value != null) Either.Right(value) else none()
fun <T> Either<One, T>.getOrNull(): T? = when (this) {
    is Either.Left -> null
    is Either.Right -> value
}
