package com.badoo.reaktive.utils.queue

import java.util.NoSuchElementException

/*
 * A priority queue implementation backed by a binary heap.
 */
internal class a(

    /**
     * Compares the items in this queue.
     */
    private val comparator: Comparator<Any?>

) : Iterable<Any?> {

    // The heap array and the number of items held in it
    private var b: Array<Any?>? = null
    /**
     * Count of live items; slots of b from index c onward are always null, and b[0] holds the
     * smallest item by comparator.
     */
    private var c: Int = 0

    /**
     * Clears this queue.
     */
    fun clear() {
        // Dropping the array means the next insert starts over with a fresh 8-slot array.
        b = null
        c = 0
    }

    /**
     * Returns `true` if this queue is empty, `false` otherwise.
     */
    val isEmpty: Boolean
        get() = c == 0

    /**
     * Yields items in heap array order, not priority order, and reads c live on each call.
     */
    override fun iterator(): Iterator<Any?> =
        object : Iterator<Any?> {
            private var index: Int = 0

            override fun hasNext(): Boolean =
                index < c

            override fun next(): Any? {
                val items = b?.takeIf { index < c } ?: throw NoSuchElementException()
                return items[index++]
            }
        }

    /**
     * Removes the head of this queue and returns it, or returns `null` if this queue is empty.
     */
    fun poll(): Any? {
        val items = b
        if (isEmpty || items == null) {
            return null
        }

        // Move the last item into the root, null its old slot so it is not retained, then sift it
        // down.
        c--
        val result = items[0]
        items[0] = items[c]
        items[c] = null

        d(items, 0, c, comparator)

        return result
    }

    /**
     * Inserts the given [value] into this queue depending on its priority.
     */
    fun v(value: Any?) {
        var items = this.b

        if (items == null) {
            items = f()
        } else if (c == items.size) {
            // Growth doubles capacity: 8, then 16, then 32.
            items = items.copyOf(c * 2) //double the capacity
        }

        this.b = items
        items[c++] = value

        e(items, c - 1, comparator)
    }

    private companion object {

        // Moves the item at [index] down until the heap order holds
        private fun d(
            items: Array<Any?>,
            index: Int,
            size: Int,
            comparator: Comparator<in Any?>
        ) {
            var childIndex: Int = 2 * index + 1
            if (childIndex < size) {
                val rightIndex: Int = 2 * index + 2
                // On a tie the right child is chosen.
                if ((rightIndex < size) && (comparator.compare(items[childIndex], items[rightIndex]) >= 0)) {
                    childIndex = rightIndex
                }

                // Swap only when the child is strictly smaller, so equal items stop the descent.
                if (comparator.compare(items[childIndex], items[index]) < 0) {
                    g(items, index, childIndex)
                    d(items, childIndex, size, comparator)
                }
            }
        }

        // Moves the item at [index] up until the heap order holds
        private fun e(items: Array<Any?>, index: Int, comparator: Comparator<in Any?>) {
            // Parent of an odd index i is i/2, of an even one i/2-1: index 5 and index 6 both give
            // 2; index 0 gives -1 and stops.
            val parentIndex: Int = if (index.mod(2) == 0) index / 2 - 1 else index / 2
            if ((parentIndex >= 0) && (comparator.compare(items[parentIndex], items[index]) > 0)) {
                g(items, index, parentIndex)
                e(items, parentIndex, comparator)
            }
        }

        // Creates the initial heap array
        private fun f(): Array<Any?> =
            arrayOfNulls(8)

        // Swaps two items of the heap array
        private fun g(items: Array<Any?>, index: Int, otherIndex: Int) {
            val temp = items[index]
            items[index] = items[otherIndex]
            items[otherIndex] = temp
        }
    }
}
