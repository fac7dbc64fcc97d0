/*
 * Holds exactly five values of one type T, with data-class equality.
 */
package com.dranenor.kotlin

data class FiveOf<T>(
    val item0: T,
    val item1: T,
    val item2: T,
    val item3: T,
    val item4: T,
)
