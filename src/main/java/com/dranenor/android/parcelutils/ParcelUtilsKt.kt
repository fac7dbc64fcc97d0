package com.dranenor.android.parcelutils

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.dranenor.android.AndroidVersion
import com.dranenor.android.parcelutils.ParcelFormat2.ParcelChain
import com.dranenor.android.parcelutils.ParcelFormat2.Terminal
import com.dranenor.android.parcelutils.ParcelReadWrite.Codecs
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.StringCodec
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.AnonData.Cons
import com.dranenor.kotlin.AnonData.Nil
import com.dranenor.kotlin.EightOf
import com.dranenor.kotlin.FiveOf
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
import com.dranenor.kotlin.TwoOf

/**
 * Write the eight values to [parcel] as one [EightOf] with this writer.
 */
fun <T, U> ChainLink<EightOf<T>, U>.roundTrip8(
    parcel: Parcel,
    value0: T, value1: T, value2: T, value3: T,
    value4: T, value5: T, value6: T, value7: T
): U {
    return write(parcel, EightOf(value0, value1, value2, value3,
            value4, value5 ,value6, value7))
}

/**
 * Write the seven values to [parcel] as one [SevenOf] with this writer.
 */
fun <T, U> ChainLink<SevenOf<T>, U>.roundTrip7(
    parcel: Parcel,
    value0: T, value1: T, value2: T, value3: T,
    value4: T, value5: T, value6: T
): U {
    return write(parcel, SevenOf(value0, value1, value2, value3,
            value4, value5 ,value6))
}

/**
 * Write the six values to [parcel] as one [SixOf] with this writer.
 */
fun <T, U> ChainLink<SixOf<T>, U>.roundTrip6(
        parcel: Parcel,
        value0: T, value1: T, value2: T, value3: T,
        value4: T, value5: T
): U {
        return write(parcel, SixOf(value0, value1, value2, value3,
                value4, value5))
}

/**
 * Write the five values to [parcel] as one [FiveOf] with this writer.
 */
fun <T, U> ChainLink<FiveOf<T>, U>.roundTrip5(
    parcel: Parcel,
    value0: T, value1: T, value2: T, value3: T,
    value4: T
): U {
    return write(parcel, FiveOf(value0, value1, value2, value3,
            value4))
}

/**
 * Write the four values to [parcel] as one [FourOf] with this writer.
 */
fun <T, U> ChainLink<FourOf<T>, U>.roundTrip4(
    parcel: Parcel,
    value0: T, value1: T, value2: T, value3: T
): U {
    return write(parcel, FourOf(value0, value1, value2, value3))
}

/**
 * Write the three values to [parcel] as one [ThreeOf] with this writer.
 */
fun <T, U> ChainLink<ThreeOf<T>, U>.roundTrip3(
    parcel: Parcel,
    value0: T, value1: T, value2: T
): U {
    return write(parcel, ThreeOf(value0, value1, value2))
}

/**
 * Write the two values to [parcel] as one [TwoOf] with this writer.
 */
fun <T, U> ChainLink<TwoOf<T>, U>.roundTrip2(parcel: Parcel, value0: T, value1: T): U {
    return write(parcel, TwoOf(value0, value1))
}

/**
 * Given an existing [ParcelReadWrite], construct one that always writes [expected] and
 * whose read fails unless the value read equals [expected].
 */
fun <K> ParcelReadWrite<K>.constantValue(expected: K): ParcelReadWrite<Unit> {
    return object: ParcelReadWrite<Unit> {
        override fun read(parcel: Parcel) {
            val value = this@constantValue.read(parcel)
            // The comparison uses equals, not identity.
            if (value != expected) {
                throw RuntimeException("wrong value $value")
            }
        }

        override fun write(parcel: Parcel, value: Unit) {
            // The Unit value carries nothing, so expected is always what gets written.
            this@constantValue.write(parcel, expected)
        }
    }
}

/**
 * Chain together this [ParcelReadWrite] with [last] into a [ParcelChain].
 */
fun <T, U> ParcelReadWrite<T>.chain(last: ParcelReadWrite<U>):
        ParcelChain<T, ParcelChain<U, Terminal, Nil>, Cons<U, Nil>> {
    // The generic cast is erased, so a shape mismatch surfaces only later as a ClassCastException
    // where the chain is used.
    @Suppress("UNCHECKED_CAST")
    return ParcelChain(this, ParcelFormat2.chainOf(last))
            as ParcelChain<T, ParcelChain<U, Terminal, Nil>, Cons<U, Nil>>
}

/**
 * Create a new [ParcelReadWrite] that executes an action before delegating all execution
 * to the enclosed [ParcelReadWrite].
 */
fun <T> ParcelReadWrite<T>.runBefore(action: () -> Unit): ParcelReadWrite<T> {
    return object : ParcelReadWrite<T> {

        override fun read(parcel: Parcel): T {
            // The action runs before every read. Write never runs it.
            action.invoke()
            return this@runBefore.read(parcel)
        }

        override fun write(parcel: Parcel, value: T) {
            this@runBefore.write(parcel, value)
        }
    }
}

/**
 * Add a verification step to a [ParcelChain] that errors at runtime if the Build.BRAND does not equal the
 * provided brand.
 */
fun <T, U : ParcelFormat2<W>, W : AnonData> ParcelChain<T, U, W>
        .requireBrand(brand: String): ParcelChain<T, U, W> {
    @Suppress("UNCHECKED_CAST")
    return ParcelChain(head.withBrandCheck(brand), tail) as ParcelChain<T, U, W>
}

/**
 * Add a verification step to a [ParcelReadWrite] that errors at runtime if the Build.BRAND does not equal the
 * provided brand.
 */
fun <T> ParcelReadWrite<T>.withBrandCheck(brand: String): ParcelReadWrite<T> {
    // Build.BRAND is read by checkBrand when the lambda runs, not when this codec is built.
    return this.runBefore({ checkBrand(brand) })
}

private fun checkBrand(brand: String) {
    val myBrand = Build.BRAND

    // The comparison ignores case. String.lowercase() uses the root locale, so it does not depend
    // on the device language. A null Build.BRAND throws from !!.
    if (brand.lowercase() != myBrand!!.lowercase()) {
        throw RuntimeException("Build.BRAND ${myBrand} not brand ${brand}")
    }
}

/**
 * Add a verification step to a [ParcelChain] that errors at runtime if the Build.BRAND does not match
 * one of the provided brands.
 */
fun <T, U : ParcelFormat2<W>, W : AnonData> ParcelChain<T, U, W>
        .requireAnyBrand(brands: List<String>): ParcelChain<T, U, W> {
    @Suppress("UNCHECKED_CAST")
    return ParcelChain(head.withAnyBrandCheck(brands), tail) as ParcelChain<T, U, W>
}

/**
 * Add a verification step to a [ParcelReadWrite] that errors at runtime if the Build.BRAND does not match
 * one of the provided brands.
 */
fun <T> ParcelReadWrite<T>.withAnyBrandCheck(brands: List<String>): ParcelReadWrite<T> {
    return this.runBefore({ checkAnyBrand(brands) })
}

private fun checkAnyBrand(brands: List<String>) {
    val myBrand = Build.BRAND

    // An empty list never matches, so the check always throws.
    for (brand in brands) {
        if (myBrand!!.lowercase() == brand.lowercase()) {
            return
        }
    }

    throw RuntimeException("Build.BRAND ${myBrand} not in ${brands}")
}

/**
 * Given a [ParcelWritable] and a function that constructs an object of type [P] from a [Parcel], copy data
 * from a parcel, into object of type [P] and back into the parcel.  Both reading into a [P] and writing
 * a [P] back into the parcel must consume the same amount of bytes as writing the [ParcelWritable],
 * otherwise null is returned.
 */
fun <P : Parcelable> ParcelWritable.copyParcelable(create: (Parcel) -> P?): P? {
    // The parcel comes from the platform pool and is recycled below once the checks finish,
    // whether create returned, failed or threw.
    val parcel = Parcel.obtain()!!
    writeTo(parcel)

    // This is the number of bytes the format wrote, the length that both the read and the rewrite
    // must match.
    val firstEnd = parcel.dataPosition()

    // Rewind so create reads the bytes just written from their start.
    parcel.setDataPosition(0)

    var result: P? = null
    try {

        result = create.invoke(parcel)

        // If create stopped short of or past firstEnd, it disagrees with the format about the
        // layout, and the result is discarded.
        val secondEnd = parcel.dataPosition()

        // Rewind again so writeToParcel overwrites the same bytes from offset 0 and thirdEnd is
        // measured on the same scale. For example, a 24-byte format needs both secondEnd and
        // thirdEnd to be 24.
        parcel.setDataPosition(0)

        result?.writeToParcel(parcel, 0)

        val thirdEnd = parcel.dataPosition()

        if (firstEnd != secondEnd ||
                secondEnd != thirdEnd) {
            result = null
        }
    } catch (e: Exception) {
        // Any exception from create or writeToParcel becomes a null result instead of propagating.
        result = null
    }

    parcel.recycle()

    return result
}

/**
 * Encode a list as its size followed by, for each item, an `int` value type, the
 * [fakeClassName] string and the item itself.
 *
 * On API 33+ the class name and item are prefixed by their combined length in bytes.
 */
fun <T> ParcelReadWrite<T>.listCodec(fakeClassName: String): ParcelReadWrite<List<T>> {


    return object : ParcelReadWrite<List<T>> {
        private val rw = this@listCodec
        private val className = fakeClassName
        /**
         * Every item is preceded by this tag, and read rejects any other value.
         */
        val typeTag = 4
        /**
         * This is evaluated once when the codec is built, so read and write of one instance always
         * agree on the layout.
         */
        val useLengthPrefix = 33 <= AndroidVersion.sdkInt()

        private fun checkClassName(parcel: Parcel, className: String) {
            val readName = parcel.readString()
                    ?: throw RuntimeException("null class name string")
            if (readName != className) {
                throw RuntimeException("wrong class $readName (should be $className)")
            }
        }

        override fun read(parcel: Parcel): List<T> {
            val size = IntCodec.read(parcel)
            // A negative size gives an empty range, so it reads as an empty list without consuming
            // items.
            return (0 until size).map {
                val itemTag = IntCodec.read(parcel)
                if (itemTag != typeTag) {
                    throw RuntimeException("Wrong val type $itemTag")
                }

                if (useLengthPrefix) {
                    val length = IntCodec.read(parcel)
                    val startPos = parcel.dataPosition()
                    checkClassName(parcel, className)

                    val item = rw.read(parcel)
                    val endPos = parcel.dataPosition()
                    // A mismatch means rw.read consumed a different number of bytes than the
                    // writer recorded for this item.
                    if (length != endPos - startPos) {
                        throw RuntimeException("bad length ${length}")
                    }

                    item
                }
                else {
                    checkClassName(parcel, className)
                    rw.read(parcel)
                }
            }
        }

        override fun write(parcel: Parcel, value: List<T>) {
            IntCodec.write(parcel, value.size)
            val name = className
            val rw = this.rw

            value.forEach { item ->
                    IntCodec.write(parcel, typeTag)
                if (useLengthPrefix) {
                    val startPos = parcel.dataPosition()
                    // Placeholder, overwritten with the real length below
                    IntCodec.write(parcel, 42)
                    // The length counts from after the length field, so it covers the class name
                    // and the item only. This matches startPos on the read side.
                    val realStart = parcel.dataPosition()
                    parcel.writeString(name)
                    rw.write(parcel, item)
                    val endPos = parcel.dataPosition()
                    // Seek back to overwrite the placeholder, then return to endPos so the next
                    // item is appended after this one. For example, with the placeholder at 100,
                    // the name starting at 104 and the item ending at 140, 36 is written at 100
                    // and the position goes back to 140.
                    parcel.setDataPosition(startPos)

                    IntCodec.write(parcel, endPos - realStart)
                    parcel.setDataPosition(endPos)
                }
                else {
                    parcel.writeString(name)
                    rw.write(parcel, item)
                }
            }
        }
    }
}

/**
 * Add encoding metadata to an object to indicate it is encoded on API levels [maxApiLevel]
 * or below.  If the object is reached in the parcel on api levels above [maxApiLevel] an
 * error is thrown.
 */
fun <T, U : ParcelFormat2<W>, W : AnonData> ParcelChain<T, U, W>
        .limitMaxApi(maxApiLevel: Int): ParcelChain<T, U, W> {
    @Suppress("UNCHECKED_CAST")
    return ParcelChain(head.withMaxApiCheck(maxApiLevel), tail) as ParcelChain<T, U, W>
}

/**
 * Add verification metadata to an object to indicate it is encoded on API levels [maxApiLevel]
 * or below.  If the object is reached in the parcel on api levels above [maxApiLevel] an
 * error is thrown.
 */
fun <T> ParcelReadWrite<T>.withMaxApiCheck(maxApiLevel: Int): ParcelReadWrite<T> {
    return this.runBefore({ checkMaxApiLevel(maxApiLevel) })
}

private fun checkMaxApiLevel(maxApiLevel: Int) {
    val curApiLevel = AndroidVersion.sdkInt()

    // Equal levels pass and only a strictly higher level fails. For example, with max 30, level 30
    // passes and 31 throws.
    if (maxApiLevel < curApiLevel) {
        throw RuntimeException("API level ${curApiLevel} above max API level ${maxApiLevel}")
    }
}

/**
 * Add encoding metadata to an object to indicate it is encoded on API levels [minApiLevel]
 * or above.  If the object is reached in the parcel on api levels below [minApiLevel] an
 * error is thrown.
 */
fun <T, U : ParcelFormat2<W>, W : AnonData> ParcelChain<T, U, W>
        .limitMinApi(minApiLevel: Int): ParcelChain<T, U, W> {
    @Suppress("UNCHECKED_CAST")
    return ParcelChain(head.withMinApiCheck(minApiLevel), tail) as ParcelChain<T, U, W>
}

/**
 * Add verification metadata to an object to indicate it is encoded on API levels [minApiLevel]
 * or above.  If the object is reached in the parcel on api levels below [minApiLevel] an
 * error is thrown.
 */
fun <T> ParcelReadWrite<T>.withMinApiCheck(minApiLevel: Int): ParcelReadWrite<T> {
    return this.runBefore({ checkMinApiLevel(minApiLevel) })
}

private fun checkMinApiLevel(minApiLevel: Int) {
    val curApiLevel = AndroidVersion.sdkInt()

    // With min 26, level 26 passes and 25 throws.
    if (curApiLevel < minApiLevel) {
        throw RuntimeException("API level ${curApiLevel} below min API level ${minApiLevel}")
    }
}

/**
 * Add encoding metadata (called a discriminator) to any object that can be used to identify the type
 * of the object when it is extracted from a parcel.  A null value is written as a null class name.
 */
fun <T> ParcelReadWrite<T>.namedCodec(fakeClassName: String): ParcelReadWrite<T?> {
    return object : ParcelReadWrite<T?> {
        private val rw = this@namedCodec
        private val className = fakeClassName

        override fun read(parcel: Parcel): T? {
            val readName = parcel.readString()

            // A null name marks a null value. No item bytes follow it, so nothing more is read.
            return if (readName != null) {
                if (readName != className) {
                    throw RuntimeException("wrong class $readName (should be $className)")
                }

                rw.read(parcel)
            }
            else {
                null
            }
        }

        override fun write(parcel: Parcel, value: T?) {
            if (value == null) {
                // Only the null string is written for a null value, and rw is never called.
                parcel.writeString(null)
            }
            else {
                parcel.writeString(className)

                rw.write(parcel, value)
            }
        }
    }
}

/**
 * A subclass codec allows easy implementation of [ParcelReadWrite] for object hierarchies
 * where objects of several subclasses are written to the same parcel.
 *
 * When writing an object, [writeFunc] gives the class name and the writer for that object.
 * The class name is written to the parcel first, followed by the object.
 *
 * When reading, the class name is consumed first and the reader that [subclassMap] holds for
 * that name is used to decode the object.
 */
fun <T: Any?, U: T> Codecs.subclassCodec(
        subclassMap: Map<String, ParcelReader<T>>,
        writeFunc: (T) -> Pair<String, ChainLink<U, Unit>>): ParcelReadWrite<T?> {
    return object : ParcelReadWrite<T?> {
        private val codecMap = subclassMap
        private val writer = writeFunc

        override fun read(parcel: Parcel): T? {
            val className = StringCodec.read(parcel)
            // A null name yields null and reads nothing further, while an unknown non-null name
            // throws.
            return if (className != null) {
                (codecMap[className]
                        ?: throw RuntimeException("bad class name ${className}")).read(parcel)
            } else {
                null
            }
        }

        override fun write(parcel: Parcel, value: T?) {
            if (value == null) {
                StringCodec.write(parcel, null)
            }
            else {
                // writeFunc is only called for non-null values.
                writer.invoke(value).apply {
                    StringCodec.write(parcel, first)
                    // The cast is erased and unchecked, so the writer chosen by writeFunc must
                    // accept the runtime class of value. A mismatch only fails inside
                    // second.write.
                    @Suppress("UNCHECKED_CAST")
                    second.write(parcel, value as U)
                }
            }
        }
    }
}

/**
 * Return a copy of this [ParcelChain] with its tail recursive flag set to [tailRecursive].
 */
fun <T, U : ParcelFormat2<W>, W : AnonData> ParcelChain<T, U, W>
        .withTailRecursive(tailRecursive: Boolean): ParcelChain<T, U, W> {
    // This builds a new chain sharing head and tail, and the receiver is left unchanged.
    return ParcelChain(head, tail, tailRecursive)
}

/**
 * Write [parcelable] to a fresh parcel and read it back from the start with this codec.
 */
fun <T> ParcelReadWrite<T>.readFromParcelable(parcelable: Parcelable, parcelFlags: Int = 0): T {
    val parcel = Parcel.obtain()
    try {
        parcelable.writeToParcel(parcel, parcelFlags)
        parcel.setDataPosition(0)
        return read(parcel)
    } finally {
        parcel.recycle()
    }
}
