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

/** The value of the chain's third cell, for destructuring. */
operator fun <A0, A1, A2> AnonData.Cons<A0, out AnonData.Cons<A1, out AnonData.Cons<A2, *>>>.component3(): A2 =
    tail().tail().head()

/** The value of the chain's fourth cell, for destructuring. */
operator fun <A0, A1, A2, A3> AnonData.Cons<A0, out AnonData.Cons<A1, out AnonData.Cons<A2, out AnonData.Cons<A3, *>>>>.component4(): A3 =
    tail().tail().tail().head()

/** The value of the chain's fifth cell, for destructuring. */
operator fun <A0, A1, A2, A3, A4> AnonData.Cons<A0, out AnonData.Cons<A1, out AnonData.Cons<A2, out AnonData.Cons<A3, out AnonData.Cons<A4, *>>>>>.component5(): A4 =
    tail().tail().tail().tail().head()

/** The value of the chain's sixth cell, for destructuring. */
operator fun <A0, A1, A2, A3, A4, A5> AnonData.Cons<A0, out AnonData.Cons<A1, out AnonData.Cons<A2, out AnonData.Cons<A3, out AnonData.Cons<A4, out AnonData.Cons<A5, *>>>>>>.component6(): A5 =
    tail().tail().tail().tail().tail().head()
