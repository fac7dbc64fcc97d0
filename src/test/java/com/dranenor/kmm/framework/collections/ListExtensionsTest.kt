/*
 * Checks that takeFirstN gives the same result for a List and for a plain Iterable over it: with
 * count 1 and an even test over [1, 2, 4], both must return [2].
 */
package com.dranenor.kmm.framework.collections

import org.junit.Assert.assertEquals
import org.junit.Test

class ListExtensionsTest {

    @Test
    fun listTakesTheLaterMatchAsAPlainIterableDoes() {
        val values = listOf(1, 2, 4)
        val isEven: (Int) -> Boolean = { it % 2 == 0 }

        // Wrapping the list in Iterable { } hides its List type, so this call goes through the
        // plain Iterable form.
        assertEquals(listOf(2), Iterable { values.iterator() }.takeFirstN(1, isEven))
        assertEquals(listOf(2), values.takeFirstN(1, isEven))
    }
}
