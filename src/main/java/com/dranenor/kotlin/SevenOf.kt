/*
 * Holds exactly seven values of one type T, with data-class equality.
 */
package com.dranenor.kotlin

data class SevenOf<T>(
    val item0: T,
    val item1: T,
    val item2: T,
    val item3: T,
    val item4: T,
    val item5: T,
    val item6: T,
)
