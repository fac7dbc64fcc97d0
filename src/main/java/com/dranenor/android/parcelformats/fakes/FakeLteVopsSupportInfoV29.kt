package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.factoryWith
import com.dranenor.android.parcelutils.sinceApi
import com.dranenor.android.parcelutils.untilApi
import com.dranenor.android.parcelutils.write

/**
 * LteVopsSupportInfo layout for api 29 and 30, two plain integers
 */
data class FakeLteVopsSupportInfoV29 (
    val mVopsSupport: Int,
    val mEmcBearerSupport: Int,
) {

    companion object {
        /**
         * Bounded by sinceApi(29) and untilApi(30). There is no version marker here, so the first
         * int in the parcel is mVopsSupport.
         */
        val FORMAT = ParcelFormat2.factoryWith(ParcelReadWrite.tuple2Codec(IntCodec)).sinceApi(29).untilApi(30)

        val CREATOR = object : ParcelReadWrite<FakeLteVopsSupportInfoV29> {
            override fun write(parcel: Parcel, value: FakeLteVopsSupportInfoV29) {
                FORMAT.write(parcel, value.mVopsSupport, value.mEmcBearerSupport).end()
            }

            override fun read(parcel: Parcel): FakeLteVopsSupportInfoV29 {
                val values = FORMAT.read(parcel)

                // head is the int pair, with first read as mVopsSupport and second as
                // mEmcBearerSupport.
                return FakeLteVopsSupportInfoV29(values.head.first, values.head.second)
            }
        }
    }
}
