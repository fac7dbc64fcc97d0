/*
 * Reads and writes the LteVopsSupportInfo layout used from api 31: a constant int marker followed
 * by a pair of ints. Writing emits VERSION first and then the two fields. Reading takes the pair
 * from the second element and ignores the marker's slot. As a FakeVopsSupportInfo it can fill the
 * VOPS slot of the registration info fakes.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.kotlin.head
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.android.parcelutils.roundTrip2
import com.dranenor.android.parcelutils.constantValue
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.kotlin.drop1

/**
 * LteVopsSupportInfo layout from api 31, the two integers follow
 * a constant version marker
 */
data class FakeLteVopsSupportInfoV31 (
    val mVopsSupport: Int,
    val mEmcBearerSupport: Int,
): FakeVopsSupportInfo() {

    companion object {
        // Version marker written ahead of the fields
        const val VERSION = 3

        // Class name of the framework parcelable this fake mirrors
        const val CLASS_NAME = "android.telephony.LteVopsSupportInfo"

        /**
         * The marker element is built with constantValue, so its value comes from VERSION rather
         * than from any field.
         */
        val FORMAT = ParcelFormat2.withElement0(IntCodec.constantValue(VERSION)).withElement1(
            ParcelReadWrite.tuple2Codec(IntCodec)).limitMinApi(31)

        val CREATOR = object : ParcelReadWrite<FakeLteVopsSupportInfoV31> {
            override fun write(parcel: Parcel, value: FakeLteVopsSupportInfoV31) {
                // Unit is passed because the constant codec supplies the marker value itself.
                FORMAT.write(parcel, Unit)
                    .roundTrip2(parcel, value.mVopsSupport, value.mEmcBearerSupport)
                    .noop()
            }

            override fun read(parcel: Parcel): FakeLteVopsSupportInfoV31 {
                val values = FORMAT.read(parcel)

                // drop1 skips the marker, so the pair's item0 and item1 map to the two fields.
                return FakeLteVopsSupportInfoV31(values.drop1().head.item0, values.drop1().head.item1)
            }
        }
    }
}
