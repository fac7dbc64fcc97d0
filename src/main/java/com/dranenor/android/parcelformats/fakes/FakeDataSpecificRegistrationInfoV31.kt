/*
 * Mirrors the API 31–33 parcel layout of DataSpecificRegistrationInfo: an Int, three Booleans as
 * one group, then a nullable VoPS support info. FORMAT fixes that order, and CREATOR maps its
 * elements onto the constructor and back. Unlike the V29 layout, it has no trailing
 * carrier-aggregation Boolean and no create helper.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head
import com.dranenor.kotlin.drop2

/**
 * Fake for `android.telephony.DataSpecificRegistrationInfo` API=31.
 *
 */
data class FakeDataSpecificRegistrationInfoV31(
    val maxDataCells: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val mVopsSupportInfo: FakeVopsSupportInfo?
) : FakeDataSpecificRegistrationInfo() {
    companion object {
        /**
         * The third element uses FakeVopsSupportInfo.parcelWriter as the codec for the nullable
         * mVopsSupportInfo. The API limits attached are 31 and 33.
         */
        val FORMAT =
            ParcelFormat2.withElement0(ParcelReadWrite.IntCodec)
                .withElement1(ParcelReadWrite.tuple3Codec(ParcelReadWrite.BooleanCodec))
                .withElement2(FakeVopsSupportInfo.parcelWriter)
                .limitMinApi(31)
                .limitMaxApi(33)

        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationInfoV31> {
            override fun read(parcel: Parcel): FakeDataSpecificRegistrationInfoV31 {
                // head is maxDataCells, drop1.head is the three flags in order, and drop2.head is
                // the VoPS info, which may be null.
                return FORMAT.read(parcel).let { parts ->
                    FakeDataSpecificRegistrationInfoV31(
                        parts.head,
                        parts.drop1.head.component1(),
                        parts.drop1.head.component2(),
                        parts.drop1.head.component3(),
                        parts.drop2.head,
                    )
                }
            }

            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationInfoV31) {
                // Writes follow FORMAT's order. roundTrip3 groups the three flags to match
                // tuple3Codec, and mVopsSupportInfo is handed to the writer as is, including when
                // it is null.
                FORMAT.write(parcel, value.maxDataCells).roundTrip3(
                    parcel,
                    value.isDcNrRestricted,
                    value.isNrAvailable,
                    value.isEnDcAvailable
                )
                    .write(parcel, value.mVopsSupportInfo)
                    .noop()
            }
        }
    }
}
