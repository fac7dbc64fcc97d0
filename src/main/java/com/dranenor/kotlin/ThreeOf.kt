/*
 * Holds exactly three values of one type T, with data-class equality.
 */
package com.dranenor.kotlin

data class ThreeOf<T>(
    val item0: T,
    val item1: T,
    val item2: T
)
