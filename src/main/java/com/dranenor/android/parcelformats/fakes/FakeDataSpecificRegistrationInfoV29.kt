/*
 * Mirrors the API 29–30 parcel layout of DataSpecificRegistrationInfo as a data class and reads or
 * writes it field by field. FORMAT fixes the element order: an Int, a group of three Booleans, the
 * nested LTE VoPS info, then one more Boolean. CREATOR maps those elements onto the constructor's
 * properties and back in that same order. create passes a platform Parcelable to CREATOR through
 * readFromParcelable and returns null for a null input.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import android.os.Parcelable
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.readFromParcelable
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3

/**
 * Fake for `android.telephony.DataSpecificRegistrationInfo` API=29.
 *
 */
data class FakeDataSpecificRegistrationInfoV29(
    val maxDataCells: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val mLteVopsSupportInfo: FakeLteVopsSupportInfoV29,
    val mIsUsingCarrierAggregation: Boolean
) : FakeDataSpecificRegistrationInfo() {
    companion object {
        /**
         * The platform's DataSpecificRegistrationInfo as this fake, read through its own parcel
         * layout; null when the registration carries none.
         */
        fun create(info: Parcelable?): FakeDataSpecificRegistrationInfoV29? =
            info?.let { CREATOR.readFromParcelable(it) }

        /**
         * Element order here is the wire order, so reordering an element or changing its codec
         * shifts every later read. The API limits attached are 29 and 30.
         */
        val FORMAT =
            ParcelFormat2.withElement0(ParcelReadWrite.IntCodec)
                .withElement1(ParcelReadWrite.tuple3Codec(ParcelReadWrite.BooleanCodec))
                .withElement2(FakeLteVopsSupportInfoV29.CREATOR)
                .withElement3(ParcelReadWrite.BooleanCodec)
                .limitMinApi(29)
                .limitMaxApi(30)

        /**
         * read and write must stay mirror images of FORMAT, so that a written value reads back
         * equal.
         */
        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationInfoV29> {
            override fun read(parcel: Parcel): FakeDataSpecificRegistrationInfoV29 {
                // parts is taken apart by position: head is the Int, drop1.head is the Boolean
                // triple split into the three flags in order, drop2.head is the VoPS info, and
                // drop3.head is the carrier-aggregation flag.
                return FORMAT.read(parcel).let { parts ->
                    FakeDataSpecificRegistrationInfoV29(
                        parts.head,
                        parts.drop1.head.component1(),
                        parts.drop1.head.component2(),
                        parts.drop1.head.component3(),
                        parts.drop2.head,
                        parts.drop3.head
                    )
                }
            }

            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationInfoV29) {
                // Writes follow FORMAT's order and chain each step into the next. roundTrip3
                // writes the three flags as one group to match tuple3Codec, and the chain finishes
                // with noop.
                FORMAT.write(parcel, value.maxDataCells).roundTrip3(
                    parcel,
                    value.isDcNrRestricted,
                    value.isNrAvailable,
                    value.isEnDcAvailable
                )
                    .write(parcel, value.mLteVopsSupportInfo)
                    .write(parcel, value.mIsUsingCarrierAggregation)
                    .noop()
            }
        }
    }
}
