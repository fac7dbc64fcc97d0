/*
 * Checks that takeWithPredicate gives the same result for a List and for a plain Iterable over it:
 * with count 1 and an even test on 1, 2, 4, both return just 2.
 */
package com.dranenor.speedtest.consumermapssdk.util

import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionsTest {

    @Test
    fun listTakesTheLaterMatchAsAPlainIterableDoes() {
        val values = listOf(1, 2, 4)
        val isEven: (Int) -> Boolean = { it % 2 == 0 }

        assertEquals(listOf(2), Iterable { values.iterator() }.takeWithPredicate(1, isEven))
        assertEquals(listOf(2), values.takeWithPredicate(1, isEven))
    }
}
