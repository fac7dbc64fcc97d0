/*
 * Describes a typed parcel layout as a chain of Cons cells ending in Nil, each cell holding the
 * reader/writer for one field. Reading produces a nested AnonData cons value in chain order,
 * either by recursing through the tails or by a tail-recursive loop that fills deferred tails.
 * Writing goes one field at a time: each write returns the tail format for the next field. The
 * companion builds scanners that write a Parcelable into a fresh parcel and try candidate layouts
 * from position 0. The value of the first layout that reads without throwing and consumes exactly
 * the written byte count is returned.
 */
package com.dranenor.android.parcelutils

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.dranenor.kotlin.AnonData

sealed class ParcelFormat<out V : AnonData> : ParcelReader<V> {

    /**
     * Each level of the chain adds a stack frame here, so the stack depth grows with the number of
     * fields.
     */
    abstract fun stackingReadValueFromParcel(parcel: Parcel): V

    class Cons<T, U : ParcelFormat<W>, W : AnonData>(
        val head: ParcelReadWrite<T>,
        val tail: U,
        private val tailRecursiveRead: Boolean = false
    ) : ParcelFormat<AnonData.Cons<T, W>>(), ChainLink<T, U> {
        /**
         * The flag is fixed at construction and picks the read strategy. Both strategies read the
         * fields in the same order and build the same nested shape.
         */
        override fun read(parcel: Parcel): AnonData.Cons<T, W> = if (tailRecursiveRead) {
            tailRecursiveReadValueFromParcel(this, parcel)
        } else {
            stackingReadValueFromParcel(parcel)
        }

        /**
         * Writes only the head field and hands back the tail, so callers must write the fields in
         * chain order.
         */
        override fun write(parcel: Parcel, value: T): U =
            consumeHead { it.write(parcel, value) }

        fun consumeHead(
            action: (ParcelReadWrite<T>) -> Unit
        ): U {
            action(head)
            return tail
        }


        /**
         * Consume a single parcel read and call the provided action with it before continuing.
         * Note, this will only read the next item in the parcel.
         */
        fun consumeHeadValueFromParcel(
            parcel: Parcel,
            consumeValue: (T) -> Unit
        ): U = consumeHead { consumeValue(it.read(parcel)) }

        /**
         * Kotlin evaluates arguments left to right, so the head is read before the tail and the
         * reads match the parcel's field order.
         */
        override fun stackingReadValueFromParcel(parcel: Parcel): AnonData.Cons<T, W> =
            AnonData.cons(
                head.read(parcel),
                tail.stackingReadValueFromParcel(parcel)
            )

        /**
         * Prepends a field, so the new field is read and written before all of this chain's
         * fields.
         */
        fun <H> after(parcelReadWrite: ParcelReadWrite<H>): Cons<H, Cons<T, U, W>, AnonData.Cons<T, W>> =
            parcelReadWrite.andThen(this)
    }

    object Nil : ParcelFormat<AnonData.Nil>() {
        /**
         * Reads nothing and leaves the parcel position unchanged.
         */
        override fun read(parcel: Parcel): AnonData.Nil = AnonData.Nil
        override fun stackingReadValueFromParcel(parcel: Parcel): AnonData.Nil {
            return AnonData.Nil
        }

        fun endNoOp() {}
    }

    fun <T> makeParcelTransform(projection: (V) -> T): (Parcel) -> T = { parcel ->
        projection(this@ParcelFormat.read(parcel))
    }

    /**
     * The byte count is curried in first. The read must advance the position by exactly that
     * amount. For example, starting at 0 with dataSize 24, a read that stops at 20 fails the
     * require and throws.
     */
    fun <T> makeCheckedSafeParcelTransform(projection: (V) -> T): (Int) -> (Parcel) -> T = { dataSize ->
        { parcel ->
            val dataPosition = parcel.dataPosition()
            val T = projection(this@ParcelFormat.read(parcel))
            require(dataPosition + dataSize == parcel.dataPosition()) {
                "Reads must consume only $dataSize bytes"
            }
            T
        }
    }

    companion object {

        /**
         * Gives a parcel format that reads from a parcel producing an
         * [AnonData] typed class that is a nested cons type for the given write parcel format.
         */
        infix fun <T> finally_(parcelReadWrite: ParcelReadWrite<T>): Cons<T, Nil, AnonData.Nil> =
            parcelReadWrite.andThen(Nil)

        /**
         * The value of the first candidate that takes the parcel. Each reads from the start, and
         * one that refuses the layout (throws) counts as not fitting, so the next is tried.
         */
        private fun <T> Parcel.firstFitting(candidates: Sequence<(Parcel) -> T>): T? =
            candidates.mapNotNull {
                // Each candidate must start at 0 because an earlier candidate may have moved the
                // position. Because the sequence is lazy, candidates after the first non-null
                // result never run. A candidate that returns null also counts as not fitting.
                setDataPosition(0)
                try {
                    it(this)
                } catch (e: Exception) {
                    null
                }
            }.firstOrNull()

        fun <P : Parcelable, T> parcelableScanner(
            checkedSafeParcelTransforms: Collection<(Int) -> (Parcel) -> T>,
            parcelFlags: Int = 0
        ): (P) -> T? = { parcelable ->
            with(Parcel.obtain()) {
                parcelable.writeToParcel(this, parcelFlags)
                // The write position after writeToParcel is the number of bytes written, and this
                // becomes the exact size every candidate must consume.
                val expectedDataSize = dataPosition()
                setDataPosition(0)
                checkedSafeParcelTransforms
                    .map { it(expectedDataSize) }
                    .asSequence()
                    .let { firstFitting(it) }.also { recycle() }
            }
        }

        fun <P : Parcelable, T> parcelableScannerWithBase64MarshalledData(
            checkedSafeParcelTransforms: Collection<(Int) -> (Parcel) -> T>,
            parcelFlags: Int = 0
        ): (P) -> Pair<T?, String> = { parcelable ->
            with(Parcel.obtain()) {
                parcelable.writeToParcel(this, parcelFlags)
                val expectedDataSize = dataPosition()
                setDataPosition(0)
                // marshall copies all written bytes regardless of the current position. The
                // encoding is taken before any candidate reads.
                val marshallBase64 = Base64.encodeToString(marshall(), Base64.NO_WRAP)
                checkedSafeParcelTransforms
                    .map { it(expectedDataSize) }
                    .asSequence()
                    .let { firstFitting(it) }.also { recycle() } to marshallBase64
            }
        }

        /**
         * Reads only this cell's head and leaves its tail to be set later.
         */
        private fun <T, U : ParcelFormat<W>, W : AnonData> Cons<T, U, W>.readToDeferred(
            parcel: Parcel
        ): AnonData.Cons.DeferredTail<T, W> =
            AnonData.Cons.DeferredTail(head.read(parcel))


        /**
         * Builds the result front to back without recursion on the stack, reading one head per
         * cell.
         */
        fun <T, U : ParcelFormat<W>, W : AnonData> tailRecursiveReadValueFromParcel(
            parcelFormat: Cons<T, U, W>,
            parcel: Parcel
        ): AnonData.Cons<T, W> =
            AnonData.Cons.DeferredTail<T, W>(parcelFormat.head.read(parcel))
                .let { cons ->
                    // Walks the format chain, filling each deferred tail in turn and returning the first cell
                    tailrec fun helper(
                        format: Cons<*, *, *>,
                        tail: AnonData.Cons.DeferredTail<*, *>
                    ): AnonData.Cons<T, W> =
                        when (val next = format.tail) {
                            // The last cell gets Nil as its tail, and the first cell is returned
                            // as the whole result.
                            Nil -> {
                                tail.setTailUnchecked(AnonData.Nil)
                                cons
                            }
                            is Cons<*, *, *> -> {
                                // The next head is read before it is linked, which keeps the reads
                                // in parcel order.
                                val deferred = next.readToDeferred(parcel)
                                tail.setTailUnchecked(deferred)
                                helper(next, deferred)
                            }
                        }
                    helper(parcelFormat, cons)
                }
    }
}
