package com.dranenor.kotlin

/**
 * Two values of one type; equality compares both.
 */
data class TwoOf<T>(
    val item0: T,
    val item1: T
)
