package com.dranenor.android.parcelutils

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.dranenor.kotlin.AnonData

/**
 * Formats read fields in the order they are chained, from the current parcel position. The
 * subclasses are only ParcelChain and Terminal, so a chain always ends in Terminal.
 */
sealed class ParcelFormat2<V: AnonData>: ParcelReader<V> {

    abstract fun readValue(parcel: Parcel): V

    /**
     * Returns a function that, given the expected end position, reads a value using this format
     * and reader, yielding null if the read fails or does not end at that position.
     */
    fun <T> readAtPosition(reader: (V) -> T): (Int) -> ((Parcel) -> T?) {
        return { position ->
            { parcel ->
                try {
                    // toReader rewinds to 0, so each candidate starts from the beginning no matter
                    // how far an earlier candidate read.
                    val value = this.toReader(reader)(parcel)
                    // If the position doesn't match assume there is a failure.
                    if (parcel.dataPosition() == position) {
                        value
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // A read that throws, such as one running past malformed data, becomes null so
                    // the next candidate can be tried.
                    null
                }
            }
        }
    }

    /**
     * As readAtPosition, but a read that fails or does not end at the expected position throws
     * IllegalArgumentException instead of yielding null.
     */
    fun <T> readExactlyAt(reader: (V) -> T): (Int) -> ((Parcel) -> T) {
        val readAt = readAtPosition(reader)
        return { position ->
            val read = readAt(position)
            val readOrThrow: (Parcel) -> T = { parcel ->
                read(parcel) ?: throw IllegalArgumentException("Parcel does not fit this format")
            }
            readOrThrow
        }
    }

    /**
     * The value is assumed to start at offset 0, so any earlier position is discarded.
     */
    fun <T> toReader(reader: (V) -> T): (Parcel) -> T =
        { parcel ->
            parcel.setDataPosition(0)
            reader(this.read(parcel))
        }

    class ParcelChain<T, U: ParcelFormat2<out W>, W: AnonData> internal constructor(
        val head: ParcelReadWrite<T>,
        val tail: U,
        private val tailRecursiveRead: Boolean = false
    ): ParcelFormat2<AnonData.Cons<T, W>>(), ChainLink<T, U> {

        fun <H> prepend(parcelReadWrite: ParcelReadWrite<H>): ParcelChain<H, ParcelChain<T, U, W>, AnonData.Cons<T, W>> =
            ParcelChain(parcelReadWrite, this)

        /**
         * The action runs on the head before the tail is returned, so the caller can go on to the
         * next link.
         */
        fun applyToHead(action: (ParcelReadWrite<T>) -> Unit): U =
            tail.also { action(head) }

        fun readHead(parcel: Parcel, consumeValue: (T) -> Unit): U =
            applyToHead { parcelReadWrite -> consumeValue(parcelReadWrite.read(parcel)) }

        /**
         * Arguments are evaluated left to right, so the head is read before the tail. This
         * recurses once per link, so stack depth grows with chain length.
         */
        override fun readValue(parcel: Parcel): AnonData.Cons<T, W> =
            AnonData.cons(head.read(parcel), tail.readValue(parcel))

        override fun read(parcel: Parcel): AnonData.Cons<T, W> =
            if (tailRecursiveRead) {
                readChain(this, parcel)
            } else {
                readValue(parcel)
            }

        /**
         * Only the head is written. The caller must write the rest through the returned tail, in
         * order.
         */
        override fun write(parcel: Parcel, value: T): U =
            applyToHead { it.write(parcel, value) }
    }

    /**
     * Terminal consumes no bytes. It only marks the end of the list.
     */
    object Terminal: ParcelFormat2<AnonData.Nil>() {
        override fun readValue(parcel: Parcel): AnonData.Nil = AnonData.Nil

        override fun read(parcel: Parcel): AnonData.Nil = AnonData.Nil

        fun noop() {}
    }

    companion object Factory {
        // Factory methods

        fun <T> chainOf(parcelReadWrite: ParcelReadWrite<T>) =
            ParcelChain(parcelReadWrite, Terminal)


        fun <P: Parcelable, T> parcelableToValue(
            checkedSafeParcelTransforms: Collection<(Int) -> ((Parcel) -> T?)>,
            parcelFlags: Int = 0
        ) = { parcelable: P ->
            applyTransforms(parcelFlags, checkedSafeParcelTransforms, parcelable) as T?
        }

        @Suppress("UNCHECKED_CAST")
        private fun applyTransforms(
            parcelFlags: Int,
            checkedSafeParcelTransforms: Collection<(Int) -> ((Parcel) -> Any?)>,
            parcelable: Parcelable
        ): Any? {
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, parcelFlags)
                // This is the number of bytes written. A candidate counts as successful only if its
                // read ends exactly here.
                val parcelEnd: Int = parcel.dataPosition()
                val readFunctionSequence = checkedSafeParcelTransforms.map { it(parcelEnd) }
                // Candidates are tried in collection order and the first non-null result wins. An
                // empty collection, or all candidates failing, yields null.
                return readFunctionSequence.firstNotNullOfOrNull { it(parcel) }
            } finally {
                parcel.recycle()
            }
        }

        fun <P: Parcelable, T> parcelableToValueAndData(
            checkedSafeParcelTransforms: Collection<(Int) -> ((Parcel) -> T?)>,
            parcelFlags: Int = 0
        ) = { parcelable: P ->
            applyTransformsWithData(parcelFlags, checkedSafeParcelTransforms, parcelable) as Pair<T?, String>
        }

        private fun applyTransformsWithData(
            parcelFlags: Int,
            checkedSafeParcelTransforms: Collection<(Int) -> ((Parcel) -> Any?)>,
            parcelable: Parcelable
        ): Pair<Any?, String> {
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, parcelFlags)
                val parcelEnd: Int = parcel.dataPosition()
                // Base64 with NO_WRAP gives the raw bytes as one string without line breaks.
                parcel.setDataPosition(0)
                val encodedData = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
                val readFunctionSequence = checkedSafeParcelTransforms.map { it(parcelEnd) }
                // A reader that throws (one that refuses the layout) counts as not fitting, as in
                // converter.
                val value = readFunctionSequence.firstNotNullOfOrNull {
                    try {
                        it(parcel)
                    } catch (e: Exception) {
                        null
                    }
                }
                return Pair(value, encodedData)
            } finally {
                parcel.recycle()
            }
        }

        /**
         * Writes the parcelable and gives the value of the first reader that takes the parcel whole.
         * Readers may throw to reject it; when every reader rejects it, IllegalArgumentException is
         * thrown.
         */
        fun <P: Parcelable, T: Any> converter(
            readers: Collection<(Int) -> ((Parcel) -> T)>,
            parcelFlags: Int = 0
        ): (P) -> T = { parcelable: P ->
            describedConverter<P, T>(readers, parcelFlags)(parcelable).first
        }

        /**
         * As converter, paired with the Base64 of the parcel's bytes.
         */
        fun <P: Parcelable, T: Any> describedConverter(
            readers: Collection<(Int) -> ((Parcel) -> T)>,
            parcelFlags: Int = 0
        ): (P) -> Pair<T, String> = { parcelable: P ->
            val parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, parcelFlags)
                val parcelEnd: Int = parcel.dataPosition()
                parcel.setDataPosition(0)
                val encodedData = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
                val value = readers.firstNotNullOfOrNull { reader ->
                    try {
                        reader(parcelEnd)(parcel)
                    } catch (e: Exception) {
                        null
                    }
                } ?: throw IllegalArgumentException("${parcelable.javaClass.simpleName} fits no known parcel layout")
                Pair(value, encodedData)
            } finally {
                parcel.recycle()
            }
        }

        // Internal chain reading
        private fun <T, U: ParcelFormat2<out W>, W: AnonData> readNext(
            parcelChain: ParcelChain<T, U, W>,
            parcel: Parcel
        ): AnonData.Cons.DeferredTail<T, W> = AnonData.Cons.DeferredTail(parcelChain.head.read(parcel))

        // The outermost cell is passed along unchanged and returned once the last
        // cell has been linked to the end of the chain.
        private tailrec fun <T, W: AnonData>readChainLoop(
            parcel: Parcel,
            result: AnonData.Cons<T, W>,
            chain: ParcelChain<*, *, *>,
            lastCell: AnonData.Cons.DeferredTail<*, *>,
        ): AnonData.Cons<T, W> {
            // The when is exhaustive because the class is sealed. Terminal is an object, so it
            // matches by equality.
            return when (val t = chain.tail) {
                Terminal -> {
                    lastCell.setTailUnchecked(AnonData.Nil)
                    result
                }

                is ParcelChain<*, *, *> -> {
                    // Each link's head is read in chain order, linked after the previous cell, and
                    // becomes the new last cell. Because of tailrec this runs as a loop, so the
                    // stack does not grow.
                    val nextCell = readNext(t, parcel)
                    lastCell.setTailUnchecked(nextCell)
                    readChainLoop(parcel, result, t, nextCell)
                }
            }
        }

        /**
         * Deserializes a chain of ParcelReadWrite into a Cons list. This method can handle
         * arbitrarily long chains via tail recursion.
         */
        fun <T, U: ParcelFormat2<out W>, W: AnonData> readChain(
            parcelFormat: ParcelChain<T, U, W>,
            parcel: Parcel
        ) = with(AnonData.Cons.DeferredTail<T, W>(parcelFormat.head.read(parcel))) {
            // The first cell is both the returned result and the first cell to link onto.
            readChainLoop(parcel, this, parcelFormat, this)
        }
    }
}
