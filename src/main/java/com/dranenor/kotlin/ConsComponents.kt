package com.dranenor.kotlin

/**
 * Destructuring of a chain: `val (first, second) = chain` takes the values of its first two cells.
 */
operator fun <A0, A1> AnonData.Cons<A0, out AnonData.Cons<A1, *>>.component2(): A1 = tail().head()

/** The value of the chain's first cell, for destructuring. */
operator fun <A0> AnonData.Cons<A0, *>.component1(): A0 = head()

/*
 * Untyped steps along a chain, for readers that cast each value themselves: secondCons() is the
 * chain after its first cell, thirdCons() after its second, and so on.
 */
fun AnonData.Cons<*, *>.secondCons(): AnonData.Cons<*, *> = tail() as AnonData.Cons<*, *>

fun AnonData.Cons<*, *>.thirdCons(): AnonData.Cons<*, *> = secondCons().secondCons()

fun AnonData.Cons<*, *>.fourthCons(): AnonData.Cons<*, *> = thirdCons().secondCons()

fun AnonData.Cons<*, *>.fifthCons(): AnonData.Cons<*, *> = fourthCons().secondCons()

fun AnonData.Cons<*, *>.sixthCons(): AnonData.Cons<*, *> = fifthCons().secondCons()

fun AnonData.Cons<*, *>.seventhCons(): AnonData.Cons<*, *> = sixthCons().secondCons()
