package com.dranenor.kmm.framework.functional

fun <T> none(): Option.None<NoValue, T> = Option.None(NoValue)
/**
 * Null maps to None, so a Some produced here never holds null.
 */
fun <T> optionOf(value: T?): Option<NoValue, T> = if (value != null) Option.Some(value) else none()
fun <T> Option<NoValue, T>.getOrNull(): T? = when (this) {
    is Option.None -> null
    is Option.Some -> value
}
