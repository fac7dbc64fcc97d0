/*
 * Each getDropN takes the chain as a parameter and returns what its dropN property gives, so it
 * makes the same N tail() calls and keeps the same cell types. The call reads as getDrop2(chain)
 * instead of chain.drop2. getDrop0 hands back the chain it was given.
 */
package com.dranenor.kotlin

/* dropN as plain functions of the chain: getDropN(value) is value.dropN. */

fun <A0, R : AnonData> getDrop0(value: AnonData.Cons<A0, R>): AnonData.Cons<A0, R> = value.drop0

/**
 * For a chain typed Cons<Int, Cons<String, R>>, getDrop1(chain) yields the String cell, so
 * getDrop1(chain).head is the value at index 1.
 */
fun <A0, A1, R : AnonData> getDrop1(value: AnonData.Cons<A0, AnonData.Cons<A1, R>>): AnonData.Cons<A1, R> = value.drop1

fun <A0, A1, A2, R : AnonData> getDrop2(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, R>>>): AnonData.Cons<A2, R> = value.drop2

fun <A0, A1, A2, A3, R : AnonData> getDrop3(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, R>>>>): AnonData.Cons<A3, R> = value.drop3

fun <A0, A1, A2, A3, A4, R : AnonData> getDrop4(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, R>>>>>): AnonData.Cons<A4, R> = value.drop4

/**
 * The argument's static type must name Cons at every level down to the sixth cell. A chain whose
 * tail is typed as a plain AnonData at an earlier level does not match.
 */
fun <A0, A1, A2, A3, A4, A5, R : AnonData> getDrop5(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, R>>>>>>): AnonData.Cons<A5, R> = value.drop5

fun <A0, A1, A2, A3, A4, A5, A6, R : AnonData> getDrop6(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, R>>>>>>>): AnonData.Cons<A6, R> = value.drop6

fun <A0, A1, A2, A3, A4, A5, A6, A7, R : AnonData> getDrop7(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, R>>>>>>>>): AnonData.Cons<A7, R> = value.drop7

fun <A0, A1, A2, A3, A4, A5, A6, A7, A8, R : AnonData> getDrop8(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, R>>>>>>>>>): AnonData.Cons<A8, R> = value.drop8

fun <A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, R : AnonData> getDrop9(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, AnonData.Cons<A9, R>>>>>>>>>>): AnonData.Cons<A9, R> = value.drop9

/**
 * getDrop10 is the deepest here: it makes ten tail() calls, and the head of its result is element
 * 10.
 */
fun <A0, A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, R : AnonData> getDrop10(value: AnonData.Cons<A0, AnonData.Cons<A1, AnonData.Cons<A2, AnonData.Cons<A3, AnonData.Cons<A4, AnonData.Cons<A5, AnonData.Cons<A6, AnonData.Cons<A7, AnonData.Cons<A8, AnonData.Cons<A9, AnonData.Cons<A10, R>>>>>>>>>>>): AnonData.Cons<A10, R> = value.drop10
