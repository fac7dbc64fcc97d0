package com.dranenor.kmm.framework.threading.freeze

import kotlin.collections.AbstractList

/**
 * Copy-on-write list: every modification copies the current content into a new list,
 * applies the change and stores the result back. A read and the following write are
 * not done atomically, so concurrent modifications may overwrite each other.
 */
class NonConcurrentThreadSafeList<T>(value: List<T>) : AbstractList<T>() {
    constructor() : this(emptyList())

    private val content = FreezerRef(value)

    private fun <R> modify(
        ref: FreezerRef<List<T>>,
        capacityDiff: Int,
        block: (items: ArrayList<T>) -> R
    ): R {
        val value = ref.value
        // Sized for the current length plus the change, so adding to 3 items reserves 4 slots and
        // the copy never regrows.
        val list = ArrayList<T>(this.size + capacityDiff)
        list.addAll(value)

        val r = block(list)
        // Stored only after the block returns, so a throwing block leaves the list unchanged.
        ref.value = list
        return r
    }

    /**
     * The default index appends. An index outside 0..size throws from ArrayList.add, and nothing
     * is stored.
     */
    fun add(element: T, index: Int = this.size) {
        modify(content, 1) {
            it.add(index, element)
        }
    }


    override fun contains(element: T): Boolean {
        return this.content.value.contains(element)
    }

    override fun get(index: Int): T {
        return this.content.value[index]
    }

    override val size: Int
        get() = this.content.value.size

    override fun indexOf(element: T): Int {
        return this.content.value.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return this.content.value.isEmpty()
    }

    override fun iterator(): Iterator<T> {
        // Changes store a new list instead of editing this one, so an open iterator keeps seeing
        // the old items.
        return this.content.value.iterator()
    }

    override fun lastIndexOf(element: T): Int {
        return this.content.value.lastIndexOf(element)
    }

    /**
     * Removes the first equal element only; a missing element still stores an identical copy.
     */
    fun remove(t: T) {
        modify(content, 0) {
            it.remove(t)
        }
    }
}
