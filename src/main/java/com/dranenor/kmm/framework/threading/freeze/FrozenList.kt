/*
 * Presents a List view over a list kept in a Holder, so each read goes to whatever list is
 * currently held. remove and insert never edit that list in place: they copy it, change the copy,
 * and store the copy. Because of this, an iterator taken before a change keeps walking the list it
 * started with.
 */
package com.dranenor.kmm.framework.threading.freeze

class FrozenList<T>(value: List<T>) : AbstractList<T>() {

    private val holder = Holder(value)

    constructor() : this(emptyList())

    private fun removeFromList(element: T, list: ArrayList<T>) = list.remove(element)

    private fun insertIntoList(index: Int, element: T, list: ArrayList<T>) = list.add(index, element)

    // Applies the block to a copy of the current list, then stores that copy.
    private fun <R> modify(ref: Holder<List<T>>, capacityDiff: Int, block: (ArrayList<T>) -> R): R {
        val list = ref.get()
        // Capacity is the current size plus the expected growth, so inserting into 3 elements
        // gives room for 4.
        val newList = ArrayList<T>(size + capacityDiff)
        newList.addAll(list)
        val result = block(newList)
        // The copy is stored only after block returns, and block's result is passed back to the
        // caller.
        ref.set(newList)
        return result
    }

    /**
     * Only the first equal element is dropped; if there is no match, an unchanged copy is still
     * stored.
     */
    fun remove(element: T) {
        modify(holder, 0) { list -> removeFromList(element, list) }
    }

    override fun contains(element: T) = holder.get().contains(element)

    override fun get(index: Int) = holder.get()[index]

    override val size
        get() = holder.get().size

    override fun indexOf(element: T) = holder.get().indexOf(element)

    override fun isEmpty() = holder.get().isEmpty()

    override fun iterator(): Iterator<T> {
        return holder.get().iterator()
    }

    override fun lastIndexOf(element: T) = holder.get().lastIndexOf(element)

    /**
     * The default index of size appends. An index outside 0..size makes ArrayList.add throw before
     * anything is stored, so the held list stays as it was.
     */
    fun insert(element: T, index: Int = size) {
        modify(holder, 1) { list -> insertIntoList(index, element, list) }
    }
}
