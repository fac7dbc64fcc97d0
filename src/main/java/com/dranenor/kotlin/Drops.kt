/*
 * Each dropN gets its result by calling tail() N times from the receiver. Its receiver type spells
 * out N+1 nested cells followed by a rest R bounded by AnonData, so any chain at least N+1 cells
 * long matches, and the result keeps the exact types of the cells after the dropped ones. Both
 * forms of each depth run the same tail() calls. Nothing is cached, so every access walks from the
 * front again, and reading several positions repeats the earlier steps.
 */
package com.dranenor.kotlin

/*
 * Positional access into an AnonData chain: dropN is the chain after its first N cells, so
 * dropN.head (or dropN().head) is element N, counting from 0. Each comes as a property and as a
 * function; the chain's type says how deep it is, so a drop past its end does not compile.
 */

/** The value of this cell. */
val <T> AnonData.Cons<T, *>.head: T
    get() = head()

/**
 * drop0 returns the receiver itself, with no tail() call, so drop0.head reads element 0.
 */
val <A0, R : AnonData> AnonData.Cons<A0, R>.drop0: AnonData.Cons<A0, R>
    get() = this

fun <A0, R : AnonData> AnonData.Cons<A0, R>.drop0(): AnonData.Cons<A0, R> = this

/**
 * For a chain typed Cons<Int, Cons<String, R>>, drop1 makes one tail() call and yields the
 * Cons<String, R> cell, so drop1.head is the String at index 1.
 */
val <A0, A1, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, R>>.drop1: AnonData.Cons<A1, R>
    get() = this.tail()

fun <A0, A1, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, R>>.drop1(): AnonData.Cons<A1, R> = this.tail()

/**
 * For Cons<Int, Cons<String, Cons<Boolean, R>>>, the first tail() lands on the String cell and the
 * second on the Boolean cell, so drop2.head is the Boolean at index 2.
 */
val <A0, A1, A2, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, R>>>.drop2: AnonData.Cons<A2, R>
    get() = this.tail().tail()

fun <A0, A1, A2, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, R>>>.drop2(): AnonData.Cons<A2, R> = this.tail().tail()

/**
 * The chain's static type must name Cons at every level down to the fourth cell. A value whose
 * tail is typed only as AnonData does not match, even if it holds more cells when the program
 * runs.
 */
val <A0, A1, A2, A3, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, R>>>>.drop3: AnonData.Cons<A3, R>
    get() = this.tail().tail().tail()

fun <A0, A1, A2, A3, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, R>>>>.drop3(): AnonData.Cons<A3, R> = this.tail().tail().tail()

val <A0, A1, A2, A3, A4, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, R>>>>>.drop4: AnonData.Cons<A4, R>
    get() = this.tail().tail().tail().tail()

fun <A0, A1, A2, A3, A4, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, R>>>>>.drop4(): AnonData.Cons<A4, R> = this.tail().tail().tail().tail()

val <A0, A1, A2, A3, A4, A5, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, R>>>>>>.drop5: AnonData.Cons<A5, R>
    get() = this.tail().tail().tail().tail().tail()

fun <A0, A1, A2, A3, A4, A5, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, R>>>>>>.drop5(): AnonData.Cons<A5, R> = this.tail().tail().tail().tail().tail()

val <A0, A1, A2, A3, A4, A5, A6, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, R>>>>>>>.drop6: AnonData.Cons<A6, R>
    get() = this.tail().tail().tail().tail().tail().tail()

fun <A0, A1, A2, A3, A4, A5, A6, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, R>>>>>>>.drop6(): AnonData.Cons<A6, R> = this.tail().tail().tail().tail().tail().tail()

val <A0, A1, A2, A3, A4, A5, A6, A7, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, R>>>>>>>>.drop7: AnonData.Cons<A7, R>
    get() = this.tail().tail().tail().tail().tail().tail().tail()

fun <A0, A1, A2, A3, A4, A5, A6, A7, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, R>>>>>>>>.drop7(): AnonData.Cons<A7, R> = this.tail().tail().tail().tail().tail().tail().tail()

/**
 * Depths past 10 have no member here, so deeper positions take two steps: drop10.drop1 reaches
 * index 11.
 */
val <A0, A1, A2, A3, A4, A5, A6, A7, A8, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, R>>>>>>>>>.drop8: AnonData.Cons<A8, R>
    get() = this.tail().tail().tail().tail().tail().tail().tail().tail()

fun <A0, A1, A2, A3, A4, A5, A6, A7, A8, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, R>>>>>>>>>.drop8(): AnonData.Cons<A8, R> = this.tail().tail().tail().tail().tail().tail().tail().tail()

val <A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, AnonData.Cons<A9, R>>>>>>>>>>.drop9: AnonData.Cons<A9, R>
    get() = this.tail().tail().tail().tail().tail().tail().tail().tail().tail()

fun <A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, AnonData.Cons<A9, R>>>>>>>>>>.drop9(): AnonData.Cons<A9, R> = this.tail().tail().tail().tail().tail().tail().tail().tail().tail()

val <A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, AnonData.Cons<A9, AnonData.Cons<A10, R>>>>>>>>>>>.drop10: AnonData.Cons<A10, R>
    get() = this.tail().tail().tail().tail().tail().tail().tail().tail().tail().tail()

/**
 * drop10 makes ten tail() calls and is the deepest step; its head is element 10, the eleventh
 * value.
 */
fun <A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, R : AnonData> AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, AnonData.Cons<A9, AnonData.Cons<A10, R>>>>>>>>>>>.drop10(): AnonData.Cons<A10, R> = this.tail().tail().tail().tail().tail().tail().tail().tail().tail().tail()
