/*
 * Builds a typed chain in which each Cons cell holds a head and a tail whose type U records the
 * type of the rest, ending in Nil. Eager gets both at construction. DeferredTail gets its head
 * first and takes its tail once, later.
 */
package com.dranenor.kotlin

sealed class AnonData {
    abstract class Cons<T, U: AnonData>: AnonData() {
        data class Eager<T, U: AnonData>(val head: T, val tail: U): Cons<T, U>() {
            override fun head() = head

            override fun tail() = tail
        }

        fun consumeHead(consume: (T)->Unit): U {
            // The tail is read before consume runs, so a DeferredTail without a tail throws before
            // consume is called.
            val rest = tail()
            consume(head())
            return rest
        }

        abstract fun head(): T

        abstract fun tail(): U

        class DeferredTail<T, U: AnonData>(private val head: T): Cons<T, U>() {
            private var tail: U? = null
            override fun head(): T {
                return head
            }

            override fun tail() = tail!!

            fun setTail(tail: U) {
                // A second call throws even if it passes the same tail.
                if (this.tail != null) throw RuntimeException("cannot provide tail twice")
                this.tail = tail
            }

            fun setTailUnchecked(tail: Any?) {
                // The cast to U is unchecked, so a wrong type shows up only when the tail is used.
                setTail(tail as U)
            }
        }
    }

    object Nil: AnonData() {
        // No-op end of a chain.
        fun finish() {}
    }

    companion object {
        fun <T, U: AnonData> cons(head: T, tail: U): Cons<T, U> = Cons.Eager(head, tail)

        /**
         * For example, single(5) gives a Cons<Int, Nil>.
         */
        fun <T> single(value: T) = cons(value, Nil)
    }
}
