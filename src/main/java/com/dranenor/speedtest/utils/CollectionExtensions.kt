package com.dranenor.speedtest.utils

/**
 * Adds the item only when the condition holds; returns the same list for chaining.
 */
fun <T> MutableList<T>.addIf(item: T, condition: Boolean): MutableList<T> {
    if (condition) {
        add(item)
    }
    return this
}
