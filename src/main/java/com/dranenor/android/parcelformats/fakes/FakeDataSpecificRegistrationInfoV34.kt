/*
 * Maps a DataSpecificRegistrationInfo parcel onto Kotlin fields using a four-element positional
 * format: one int, three booleans, an optional VOPS support info, and two ints. The companion's
 * FORMAT drives both directions. CREATOR.write feeds the fields through it in element order, and
 * CREATOR.read pulls them back by position, so both must list the elements in the same order.
 * create passes an existing platform Parcelable through CREATOR, or returns null when given null.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import android.os.Parcelable
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.BooleanCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.readFromParcelable
import com.dranenor.android.parcelutils.roundTrip2
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3

/**
 * Fake of DataSpecificRegistrationInfo in its api 34 layout
 */
data class FakeDataSpecificRegistrationInfoV34 (
    val maxDataCells: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val mVopsSupportInfo: FakeVopsSupportInfo?,
    val lteAttachResultType: Int,
    val lteAttachExtraInfo: Int,
) : FakeDataSpecificRegistrationInfo() {

    companion object {
        /**
         * The platform's DataSpecificRegistrationInfo as this fake, read through its own parcel
         * layout; null when the registration carries none.
         */
        fun create(info: Parcelable?): FakeDataSpecificRegistrationInfoV34? =
            info?.let { CREATOR.readFromParcelable(it) }

        /**
         * Element order here is the wire order. Element 1 groups the three booleans and element 3
         * groups the two attach ints, which is why read reaches them as item0 to item2 and as
         * item0 to item1.
         */
        val FORMAT = ParcelFormat2.withElement0(IntCodec)
            .withElement1(ParcelReadWrite.tuple3Codec(BooleanCodec))
            .withElement2(FakeVopsSupportInfo.parcelWriter)
            .withElement3(ParcelReadWrite.tuple2Codec(IntCodec))
            .limitMinApi(34)

        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationInfoV34> {
            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationInfoV34) {
                // Each chained call writes the next element, so reordering these calls without
                // also changing FORMAT would misalign the parcel.
                FORMAT.write(parcel, value.maxDataCells)
                    .roundTrip3(parcel, value.isDcNrRestricted, value.isNrAvailable, value.isEnDcAvailable)
                    .write(parcel, value.mVopsSupportInfo)
                    .roundTrip2(parcel, value.lteAttachResultType, value.lteAttachExtraInfo)
                    .noop()
            }

            override fun read(parcel: Parcel): FakeDataSpecificRegistrationInfoV34 {
                val values = FORMAT.read(parcel)

                // values is positional: head is element 0, and drop1, drop2 and drop3 skip ahead
                // to elements 1, 2 and 3.
                return FakeDataSpecificRegistrationInfoV34(
                    values.head,
                    values.drop1().head.item0,
                    values.drop1().head.item1,
                    values.drop1().head.item2,
                    values.drop2().head,
                    values.drop3().head.item0,
                    values.drop3().head.item1,
                )
            }
        }
    }
}
