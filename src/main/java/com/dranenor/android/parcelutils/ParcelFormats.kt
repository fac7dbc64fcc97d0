/*
 * Gathers parcel-format builders in one stateless object: each function forwards its arguments to
 * a single extension or member on ParcelReadWrite, ParcelChain, ChainLink or Codecs and returns
 * that result. Chains grow head first: terminate ends one at Terminal, and chain puts a codec
 * before an existing chain. The other wrappers then pass a built chain on with a description,
 * names, flags or a tail-recursion switch.
 */
package com.dranenor.android.parcelutils

import android.os.Parcel
import android.os.Parcelable
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.EightOf
import com.dranenor.kotlin.FiveOf
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
import com.dranenor.kotlin.TwoOf

object ParcelFormats {

    fun <K> writeConstant(parcelReadWrite: ParcelReadWrite<K>, value: K) = parcelReadWrite.constantValue(value)

    /**
     * Unlike chain, the second part here is a ParcelReadWrite rather than an already built
     * ParcelFormat2.
     */
    fun <T, U> chainPair(head: ParcelReadWrite<T>, second: ParcelReadWrite<U>) =
        head.chain(second)

    /**
     * Builds ParcelChain(head, rest) through createChain with tailRecursiveRead left false, so its
     * read nests one readValue call per link.
     */
    fun <T, U: ParcelFormat2<out W>, W: AnonData> chain(head: ParcelReadWrite<T>, rest: U) =
        head.createChain(rest)

    fun <T> afterRead(parcelReadWrite: ParcelReadWrite<T>, action: () -> Unit) =
        parcelReadWrite.runBefore(action)

    /**
     * The tail type must be exactly ParcelFormat2<W>, which is narrower than ParcelChain's own out
     * W; withNames, withFlags, withLimit and withTailRecursion share this bound.
     */
    fun <T, U: ParcelFormat2<W>, W: AnonData> withDescription(
        parcelChain: ParcelFormat2.ParcelChain<T, U, W>,
        description: String
    ) = parcelChain.requireBrand(description)

    /**
     * Passes a single description to withBrandCheck; withFieldNames is the form that takes
     * several.
     */
    fun <T> describe(parcelReadWrite: ParcelReadWrite<T>, description: String) =
        parcelReadWrite.withBrandCheck(description)

    fun <T, U: ParcelFormat2<W>, W: AnonData> withNames(
        parcelChain: ParcelFormat2.ParcelChain<T, U, W>,
        names: List<String>
    ) = parcelChain.requireAnyBrand(names)

    fun <T> withFieldNames(parcelReadWrite: ParcelReadWrite<T>, fieldNames: List<String>) =
        parcelReadWrite.withAnyBrandCheck(fieldNames)

    fun <P: Parcelable> readParcelable(parcelFormat: ParcelWritable, read: (Parcel) -> P?) =
        parcelFormat.copyParcelable(read)

    /**
     * Makes the same listCodec call as asList.
     */
    fun <T> listOf(parcelReadWrite: ParcelReadWrite<T>, fieldName: String) =
        parcelReadWrite.listCodec(fieldName)

    /**
     * Forwards to limitMaxApi, while withLimit forwards to limitMinApi.
     */
    fun <T, U: ParcelFormat2<W>, W: AnonData> withFlags(
        parcelChain: ParcelFormat2.ParcelChain<T, U, W>,
        parcelFlags: Int
    ) = parcelChain.limitMaxApi(parcelFlags)

    fun <T> withFlag(parcelReadWrite: ParcelReadWrite<T>, flags: Int) =
        parcelReadWrite.withMaxApiCheck(flags)

    fun <T, U: ParcelFormat2<W>, W: AnonData> withLimit(
        parcelChain: ParcelFormat2.ParcelChain<T, U, W>,
        parcelFlags: Int
    ) = parcelChain.limitMinApi(parcelFlags)

    fun <T> withLimitValue(parcelReadWrite: ParcelReadWrite<T>, flags: Int) =
        parcelReadWrite.withMinApiCheck(flags)

    fun <T> asList(parcelReadWrite: ParcelReadWrite<T>, fieldName: String) =
        parcelReadWrite.listCodec(fieldName)

    // This creates a sort of 'superclass' ParcelReadWrite based on
    // the brand a reader provides. This allows you to read a value
    // in as one of many types and then map to a 'superclass' type.
    fun <T, U: T> readMapped(
        codecs: ParcelReadWrite.Codecs,
        constructors: Map<String, ParcelReader<out T>>,
        extractBrandData: (T) -> Pair<String, ChainLink<in U, Unit>>
    ) = codecs.subclassCodec(constructors, extractBrandData)

    /**
     * The chain's read uses readChain's loop only while its tailRecursiveRead flag is true; chains
     * made by chain and terminate start with it false.
     */
    fun <T, U: ParcelFormat2<W>, W: AnonData> withTailRecursion(
        chain: ParcelFormat2.ParcelChain<T, U, W>,
        tailRecursive: Boolean
    ) = chain.withTailRecursive(tailRecursive)

    /**
     * Builds ParcelChain(codec, Terminal) via chainOf; reading it gives Cons(value, Nil), because
     * Terminal reads nothing from the parcel.
     */
    fun <T> terminate(parcelReadWrite: ParcelReadWrite<T>) =
        parcelReadWrite.createTerminatedChain()


    /**
     * Passes the parcel and the eight values, in the given order, to roundTrip8 on a link whose
     * value type is EightOf<T>; the other applyWith functions do the same for their own counts.
     */
    fun <T, U> applyWith8(
        chainlink: ChainLink<EightOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T,
        value2: T,
        value3: T,
        value4: T,
        value5: T,
        value6: T,
        value7: T
    ) = chainlink.roundTrip8(parcel, value0, value1, value2, value3, value4, value5, value6, value7)

    fun <T, U> applyWith5(
        chainlink: ChainLink<FiveOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T,
        value2: T,
        value3: T,
        value4: T
    ) = chainlink.roundTrip5(parcel, value0, value1, value2, value3, value4)

    fun <T, U> applyWith4(
        chainlink: ChainLink<FourOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T,
        value2: T,
        value3: T
    ) = chainlink.roundTrip4(parcel, value0, value1, value2, value3)

    fun <T, U> applyWith7(
        chainlink: ChainLink<SevenOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T,
        value2: T,
        value3: T,
        value4: T,
        value5: T,
        value6: T
    ) = chainlink.roundTrip7(parcel, value0, value1, value2, value3, value4, value5, value6)

    fun <T, U> applyWith6(
        chainlink: ChainLink<SixOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T,
        value2: T,
        value3: T,
        value4: T,
        value5: T
    ) = chainlink.roundTrip6(parcel, value0, value1, value2, value3, value4, value5)

    fun <T, U> applyWith3(
        chainlink: ChainLink<ThreeOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T,
        value2: T
    ) = chainlink.roundTrip3(parcel, value0, value1, value2)

    fun <T, U> applyWith2(
        chainlink: ChainLink<TwoOf<T>, U>,
        parcel: Parcel,
        value0: T,
        value1: T
    ) = chainlink.roundTrip2(parcel, value0, value1)
}
