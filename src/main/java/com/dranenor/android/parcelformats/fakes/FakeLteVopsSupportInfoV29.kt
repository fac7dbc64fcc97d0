/*
 * Reads and writes the api 29 and 30 LteVopsSupportInfo layout as one element holding a pair of
 * ints, mVopsSupport then mEmcBearerSupport. No version marker precedes the pair, and this class
 * does not extend FakeVopsSupportInfo.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.kotlin.head
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.limitMaxApi
import com.dranenor.android.parcelutils.roundTrip2

/**
 * LteVopsSupportInfo layout for api 29 and 30, two plain integers
 */
data class FakeLteVopsSupportInfoV29 (
    val mVopsSupport: Int,
    val mEmcBearerSupport: Int,
) {

    companion object {
        val FORMAT = ParcelFormat2.withElement0(ParcelReadWrite.tuple2Codec(IntCodec)).limitMinApi(29).limitMaxApi(30)

        val CREATOR = object : ParcelReadWrite<FakeLteVopsSupportInfoV29> {
            override fun write(parcel: Parcel, value: FakeLteVopsSupportInfoV29) {
                // The pair is the only element, so roundTrip2 writes both ints straight from
                // FORMAT with no leading write.
                FORMAT.roundTrip2(parcel, value.mVopsSupport, value.mEmcBearerSupport).noop()
            }

            override fun read(parcel: Parcel): FakeLteVopsSupportInfoV29 {
                val values = FORMAT.read(parcel)

                // Both fields come from element 0, the pair, as item0 and item1.
                return FakeLteVopsSupportInfoV29(values.head.item0, values.head.item1)
            }
        }
    }
}
