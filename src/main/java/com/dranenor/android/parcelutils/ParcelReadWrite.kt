/*
 * Provides matching write and read routines that put Kotlin values into an Android Parcel and take
 * them back out in the same order. Each codec owns one value layout: fixed-size primitives,
 * strings, lists, int arrays, ArraySets, Parcelables and fixed-length tuples. The tuple codecs
 * come from the companion's factories. Each wraps one element codec and calls it once per slot, so
 * it composes with any other codec here. Several reads compare the parcel's position with its size
 * and throw before reading past the end. Several others choose a Parcel API by the SDK level that
 * AndroidVersion reports at each call.
 */
package com.dranenor.android.parcelutils

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.ArraySet
import com.dranenor.android.AndroidVersion
import com.dranenor.kotlin.EightOf
import com.dranenor.kotlin.FiveOf
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
import com.dranenor.kotlin.TwoOf

/**
 * A Parcel carries no field names, so each implementation must read values in exactly the order
 * and format its write put them. A read that consumes too much or too little shifts every value
 * read after it.
 */
@Suppress("SpellCheckingInspection")
interface ParcelReadWrite<T> : ParcelReader<T>,
        ChainLink<T, Unit> {

    /**
     * Before reading, checks that four bytes remain. For example, with dataSize 8 a read at
     * position 4 passes (4 + 4 = 8), while a read at position 6 throws (6 + 4 = 10 > 8).
     */
    object BooleanCodec : ParcelReadWrite<Boolean> {
        override fun write(parcel: Parcel, value: Boolean) {
            writeBooleanCompat(parcel, value)
        }

        override fun read(parcel: Parcel): Boolean {
            return if (parcel.dataPosition() + INT_SIZE <= parcel.dataSize()) {
                readBooleanCompat(parcel)
            } else {
                throw RuntimeException("Insufficient remaining data size")
            }
        }
    }

    /**
     * Same layout as BooleanCodec, but the read has no remaining-size check, so what happens at
     * the end of the data is left to Parcel.
     */
    object UncheckedBooleanCodec : ParcelReadWrite<Boolean> {
        override fun write(parcel: Parcel, value: Boolean) {
            writeBooleanCompat(parcel, value)
        }

        override fun read(parcel: Parcel): Boolean {
            return readBooleanCompat(parcel)
        }
    }

    /**
     * A read throws a RuntimeException when fewer than INT_SIZE bytes remain after the current
     * position, rather than passing the read on to Parcel.
     */
    object IntCodec : ParcelReadWrite<Int> {
        override fun write(parcel: Parcel, value: Int) {
            parcel.writeInt(value)
        }

        override fun read(parcel: Parcel): Int {
            return if (parcel.dataPosition() + INT_SIZE <= parcel.dataSize()) {
                parcel.readInt()
            } else {
                throw RuntimeException("Insufficient remaining data size")
            }
        }
    }

    /**
     * Same as IntCodec without the size check, so the caller must already know that an int
     * follows.
     */
    object UncheckedIntCodec : ParcelReadWrite<Int> {
        override fun write(parcel: Parcel, value: Int) {
            parcel.writeInt(value)
        }

        override fun read(parcel: Parcel): Int {
            return parcel.readInt()
        }
    }

    /**
     * Delegates to a ListCodec for boxed Integer elements. The class loader is looked up on each
     * read, and the !! throws if Integer's class loader is null.
     */
    object IntegerListCodec : ParcelReadWrite<List<Int>> {
        private val integerListCodec = ListCodec<Int>(
            provideClassLoader = { Int::class.javaObjectType.classLoader!! },
            provideClass = { Int::class.javaObjectType }
        )

        override fun write(parcel: Parcel, value: List<Int>) {
            integerListCodec.write(parcel, value)
        }

        override fun read(parcel: Parcel): List<Int> {
            return integerListCodec.read(parcel)
        }
    }

    /**
     * Stores a length followed by the ints through Parcel's array methods. A null from
     * createIntArray becomes a RuntimeException, so callers always get a non-null array.
     */
    object IntArrayCodec : ParcelReadWrite<IntArray> {
        override fun write(parcel: Parcel, value: IntArray) {
            parcel.writeIntArray(value)
        }

        override fun read(parcel: Parcel): IntArray {
            return parcel.createIntArray()
                ?: throw RuntimeException("Could not create Int array")
        }
    }

    /**
     * The flag, true below SDK 33 by default, picks only the read call. The older readList takes
     * just a class loader, while the newer overload also takes the expected element class. Writing
     * is the same on every level.
     */
    class IntListCodec(
        private val provideUseDeprecatedWriteMethod: () -> Boolean =
            { AndroidVersion.sdkInt() < 33 }
    ) : ParcelReadWrite<List<Int>> {

        override fun write(parcel: Parcel, value: List<Int>) {
            parcel.writeList(value)
        }

        override fun read(parcel: Parcel): List<Int> {
            val dstOfInts = ArrayList<Int>()
            if (provideUseDeprecatedWriteMethod()) {
                parcel.readList(
                    dstOfInts,
                    Int::class.javaObjectType.classLoader,
                )
            } else {
                parcel.readList(
                    dstOfInts,
                    Int::class.javaObjectType.classLoader,
                    Int::class.javaObjectType,
                )
            }
            // Copies the read values into a new list
            return dstOfInts.map { it }
        }
    }

    /**
     * Generic form of IntListCodec, with the loader and class supplied as functions that are
     * evaluated only during read. Unlike IntListCodec, read returns the ArrayList that readList
     * filled, without copying it.
     */
    class ListCodec<T>(
        private val provideClassLoader: () -> ClassLoader,
        private val provideClass: () -> Class<T>,
        private val provideUseDeprecatedWriteMethod: () -> Boolean =
            { AndroidVersion.sdkInt() < 33 }
    ) : ParcelReadWrite<List<T>> {

        override fun write(parcel: Parcel, value: List<T>) {
            parcel.writeList(value)
        }

        override fun read(parcel: Parcel): ArrayList<T> {
            val dstOfT = ArrayList<T>()
            if (provideUseDeprecatedWriteMethod()) {
                parcel.readList(
                    dstOfT,
                    provideClassLoader()
                )
            } else {
                parcel.readList(
                    dstOfT,
                    provideClassLoader(),
                    provideClass()
                )
            }
            return dstOfT
        }
    }

    /**
     * Like IntCodec, but checks for LONG_SIZE bytes. For example, in a 12-byte parcel a read at
     * position 4 passes (4 + 8 = 12), while a read at position 5 throws.
     */
    object LongCodec : ParcelReadWrite<Long> {
        override fun write(parcel: Parcel, value: Long) {
            parcel.writeLong(value)
        }

        override fun read(parcel: Parcel): Long {
            return if (parcel.dataPosition() + LONG_SIZE <= parcel.dataSize()) {
                parcel.readLong()
            } else {
                throw RuntimeException("Insufficient remaining data size")
            }
        }
    }

    /**
     * Layout is an int count, then that many entries, each written with writeValue, which tags
     * each entry with its type. For example, a set holding "a" and "b" becomes count 2 followed by
     * two tagged strings.
     */
    class ArraySetCodec<T>(
        private val provideClassLoader: () -> ClassLoader,
        private val provideClass: () -> Class<T>,
        private val provideDoTypeCheck: () -> Boolean = { false }
    ) : ParcelReadWrite<ArraySet<T>?> {

        override fun write(parcel: Parcel, value: ArraySet<T>?) {
            // A negative size marks a null set
            if (value == null) {
                parcel.writeInt(-1)
                return
            }
            val size = value.size
            parcel.writeInt(size)
            // Iterates by index with valueAt, so entries are written in the set's internal order.
            for (i in 0 until size) {
                parcel.writeValue(value.valueAt(i))
            }
        }

        override fun read(parcel: Parcel): ArraySet<T>? {
            // Only the count is checked up front; the entries after it are read without any size
            // check.
            if (parcel.dataPosition() + INT_SIZE > parcel.dataSize()) {
                throw RuntimeException("Insufficient remaining data size")
            }
            val size = parcel.readInt()
            // Any negative count reads as null, not only the -1 that write produces.
            if (size < 0) {
                return null
            }
            val result = ArraySet<T>()

            // The loader, class and type-check flag are fetched once per read rather than once per
            // entry.
            val classLoader = provideClassLoader()
            val clazz = provideClass()
            val doTypeCheck = provideDoTypeCheck()

            for (i in 0 until size) {
                val value = parcel.readValue(classLoader)
                // Class.isInstance is false for null, so with the check on, a null entry also
                // throws. With the check off, a wrongly typed value passes the cast below, because
                // T is erased at run time, and fails only later where the element is used as T.
                if (doTypeCheck && !clazz.isInstance(value)) {
                    throw RuntimeException("Type mismatch for value $value")
                }
                // ArraySet drops duplicates, so if the data holds the same value twice, the
                // returned set is smaller than the stored count.
                @Suppress("UNCHECKED_CAST")
                result.add(value as T)
            }
            return result
        }
    }

    /**
     * Writes through writeParcelable, which records the value's class along with its data and also
     * accepts null. Read uses the matching readParcelable, and the flag chooses between two
     * overloads. One takes only a loader. The other, used from SDK 33 by default, also takes the
     * expected class.
     */
    class ParcelableCodec<P : Parcelable>(
        private val provideClassLoader: () -> ClassLoader,
        private val provideClass: () -> Class<P>,
        private val provideUseDeprecatedWriteMethod: () -> Boolean = { AndroidVersion.sdkInt() < 33 },
        private val parcelableFlags: Int = 0
    ) : ParcelReadWrite<P?> {

        override fun write(parcel: Parcel, value: P?) {
            parcel.writeParcelable(
                value,
                parcelableFlags
            )
        }

        override fun read(parcel: Parcel): P? {
            return if (provideUseDeprecatedWriteMethod()) {
                @Suppress("DEPRECATION")
                parcel.readParcelable(
                    provideClassLoader(),
                )
            } else {
                parcel.readParcelable(
                    provideClassLoader(),
                    provideClass()
                )
            }
        }
    }

    /**
     * The size check covers only the leading int of the string, not its characters. A stored null
     * string reads back as null.
     */
    object StringCodec : ParcelReadWrite<String?> {
        override fun write(parcel: Parcel, value: String?) {
            parcel.writeString(value)
        }

        override fun read(parcel: Parcel): String? {
            return if (parcel.dataPosition() + INT_SIZE <= parcel.dataSize()) {
                parcel.readString()
            } else {
                throw RuntimeException("Insufficient remaining data size")
            }
        }
    }

    /**
     * Writes only what value.writeToParcel emits, with no class name or null marker. Data written
     * here can therefore be read back only through the same creator, and a null value cannot be
     * stored.
     */
    class CreatorCodec<P : Parcelable>(
        private val creator: Parcelable.Creator<P>,
        private val flags: Int = 0
    ) : ParcelReadWrite<P> {

        override fun write(parcel: Parcel, value: P) {
            value.writeToParcel(parcel, flags)
        }

        override fun read(parcel: Parcel): P {
            return creator.createFromParcel(parcel)
        }
    }

    /**
     * Shares StringCodec's layout, but the !! turns a stored null string into a
     * NullPointerException once the size check has passed.
     */
    object NonNullStringCodec : ParcelReadWrite<String> {
        override fun write(parcel: Parcel, value: String) {
            parcel.writeString(value)
        }

        override fun read(parcel: Parcel): String {
            return if (parcel.dataPosition() + INT_SIZE <= parcel.dataSize()) {
                parcel.readString()!!
            } else {
                throw RuntimeException("Insufficient remaining data size")
            }
        }
    }

    /**
     * Factories that expose the private tuple codecs; each one wraps a single element codec that
     * is used for every slot.
     */
    companion object Codecs {
        fun <T> tuple8Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<EightOf<T>> {
            return Tuple8Codec(parcelReadWrite)
        }

        fun <T> tuple7Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<SevenOf<T>> {
            return Tuple7Codec(parcelReadWrite)
        }

        fun <T> tuple6Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<SixOf<T>> {
            return Tuple6Codec(parcelReadWrite)
        }

        fun <T> tuple5Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<FiveOf<T>> {
            return Tuple5Codec(parcelReadWrite)
        }

        fun <T> tuple4Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<FourOf<T>> {
            return Tuple4Codec(parcelReadWrite)
        }

        fun <T> tuple3Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<ThreeOf<T>> {
            return Tuple3Codec(parcelReadWrite)
        }

        fun <T> tuple2Codec(parcelReadWrite: ParcelReadWrite<T>): ParcelReadWrite<TwoOf<T>> {
            return Tuple2Codec(parcelReadWrite)
        }

        /**
         * Writes item0 through item7 back to back, with no count or separator. The read builds
         * EightOf with named arguments, which Kotlin evaluates in source order, so item0 is read
         * first and matches the write order.
         */
        private class Tuple8Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<EightOf<T>> {
            override fun write(parcel: Parcel, value: EightOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
                parcelReadWrite.write(parcel, value.item2)
                parcelReadWrite.write(parcel, value.item3)
                parcelReadWrite.write(parcel, value.item4)
                parcelReadWrite.write(parcel, value.item5)
                parcelReadWrite.write(parcel, value.item6)
                parcelReadWrite.write(parcel, value.item7)
            }

            override fun read(parcel: Parcel): EightOf<T> {
                return EightOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                    item2 = parcelReadWrite.read(parcel),
                    item3 = parcelReadWrite.read(parcel),
                    item4 = parcelReadWrite.read(parcel),
                    item5 = parcelReadWrite.read(parcel),
                    item6 = parcelReadWrite.read(parcel),
                    item7 = parcelReadWrite.read(parcel),
                )
            }
        }

        /**
         * Same scheme as Tuple8Codec for seven items. Reordering the named arguments in read would
         * change which item receives which value, because each argument consumes the next value in
         * the parcel.
         */
        private class Tuple7Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<SevenOf<T>> {
            override fun write(parcel: Parcel, value: SevenOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
                parcelReadWrite.write(parcel, value.item2)
                parcelReadWrite.write(parcel, value.item3)
                parcelReadWrite.write(parcel, value.item4)
                parcelReadWrite.write(parcel, value.item5)
                parcelReadWrite.write(parcel, value.item6)
            }

            override fun read(parcel: Parcel): SevenOf<T> {
                return SevenOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                    item2 = parcelReadWrite.read(parcel),
                    item3 = parcelReadWrite.read(parcel),
                    item4 = parcelReadWrite.read(parcel),
                    item5 = parcelReadWrite.read(parcel),
                    item6 = parcelReadWrite.read(parcel)
                )
            }
        }

        /**
         * Six items in the same sequential layout; a tuple written here must be read with a codec
         * of the same arity and element codec.
         */
        private class Tuple6Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<SixOf<T>> {
            override fun write(parcel: Parcel, value: SixOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
                parcelReadWrite.write(parcel, value.item2)
                parcelReadWrite.write(parcel, value.item3)
                parcelReadWrite.write(parcel, value.item4)
                parcelReadWrite.write(parcel, value.item5)
            }

            override fun read(parcel: Parcel): SixOf<T> {
                return SixOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                    item2 = parcelReadWrite.read(parcel),
                    item3 = parcelReadWrite.read(parcel),
                    item4 = parcelReadWrite.read(parcel),
                    item5 = parcelReadWrite.read(parcel),
                )
            }
        }

        /**
         * Five items, written and read strictly from item0 to item4.
         */
        private class Tuple5Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<FiveOf<T>> {
            override fun write(parcel: Parcel, value: FiveOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
                parcelReadWrite.write(parcel, value.item2)
                parcelReadWrite.write(parcel, value.item3)
                parcelReadWrite.write(parcel, value.item4)
            }

            override fun read(parcel: Parcel): FiveOf<T> {
                return FiveOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                    item2 = parcelReadWrite.read(parcel),
                    item3 = parcelReadWrite.read(parcel),
                    item4 = parcelReadWrite.read(parcel),
                )
            }
        }

        /**
         * Four items, written and read strictly from item0 to item3.
         */
        private class Tuple4Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<FourOf<T>> {
            override fun write(parcel: Parcel, value: FourOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
                parcelReadWrite.write(parcel, value.item2)
                parcelReadWrite.write(parcel, value.item3)
            }

            override fun read(parcel: Parcel): FourOf<T> {
                return FourOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                    item2 = parcelReadWrite.read(parcel),
                    item3 = parcelReadWrite.read(parcel),
                )
            }
        }

        /**
         * Three items, written and read strictly from item0 to item2.
         */
        private class Tuple3Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<ThreeOf<T>> {
            override fun write(parcel: Parcel, value: ThreeOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
                parcelReadWrite.write(parcel, value.item2)
            }

            override fun read(parcel: Parcel): ThreeOf<T> {
                return ThreeOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                    item2 = parcelReadWrite.read(parcel),
                )
            }
        }

        /**
         * Two items; item0 is read first because Kotlin evaluates the named arguments in the order
         * they are written.
         */
        private class Tuple2Codec<T>(
            private val parcelReadWrite: ParcelReadWrite<T>
        ) : ParcelReadWrite<TwoOf<T>> {
            override fun write(parcel: Parcel, value: TwoOf<T>) {
                parcelReadWrite.write(parcel, value.item0)
                parcelReadWrite.write(parcel, value.item1)
            }

            override fun read(parcel: Parcel): TwoOf<T> {
                return TwoOf(
                    item0 = parcelReadWrite.read(parcel),
                    item1 = parcelReadWrite.read(parcel),
                )
            }
        }

        private const val LEGACY_BOOLEAN_SIZE = 4
        /**
         * Byte counts used by the remaining-size checks: an int takes four bytes and a long takes
         * eight.
         */
        private const val INT_SIZE = 4
        private const val LONG_SIZE = 8

        // Before Android Q booleans are stored as ints
        private fun readBooleanCompat(parcel: Parcel): Boolean {
            // The SDK level is checked on every call, so the writer and the reader must both fall
            // on the same side of Q for their layouts to match. The legacy path treats any nonzero
            // int as true.
            return if (AndroidVersion.sdkInt() < Build.VERSION_CODES.Q) {
                parcel.readInt() != 0
            } else {
                parcel.readBoolean()
            }
        }

        /**
         * Below Q, writes 1 or 0 as an int. Otherwise it uses Parcel.writeBoolean, which exists
         * only from Q onward.
         */
        private fun writeBooleanCompat(parcel: Parcel, value: Boolean) {
            if (AndroidVersion.sdkInt() < Build.VERSION_CODES.Q) {
                parcel.writeInt(
                    if (value) 1 else 0
                )
            } else {
                parcel.writeBoolean(value)
            }
        }
    }
}
