/*
 * Holds exactly six values of one type T, with data-class equality.
 */
package com.dranenor.kotlin

data class SixOf<T>(
    val item0: T,
    val item1: T,
    val item2: T,
    val item3: T,
    val item4: T,
    val item5: T,
)
