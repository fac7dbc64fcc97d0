package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.BooleanCodec
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec
import com.dranenor.android.parcelutils.factoryWith
import com.dranenor.android.parcelutils.sinceApi
import com.dranenor.android.parcelutils.write
import com.dranenor.android.parcelutils.writer
import com.dranenor.kotlin.drop1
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

    /**
     * The encoding and decoding below both follow FORMAT, which fixes the field order in the
     * parcel.
     */
    companion object {
        /**
         * Parcel order is one int, three booleans, the nullable vops info, then two ints, applying
         * from api 34. Write and read must follow this same sequence.
         */
        val FORMAT = ParcelFormat2.factoryWith(IntCodec)
            .writer(ParcelReadWrite.tuple3Codec(BooleanCodec))
            .writer(FakeVopsSupportInfo.CREATOR)
            .writer(ParcelReadWrite.tuple2Codec(IntCodec))
            .sinceApi(34)

        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationInfoV34> {
            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationInfoV34) {
                // Each write call fills the next FORMAT stage in order, so reordering these calls
                // would shift every later field.
                FORMAT.write(parcel, value.maxDataCells)
                    .write(parcel, value.isDcNrRestricted, value.isNrAvailable, value.isEnDcAvailable)
                    .write(parcel, value.mVopsSupportInfo)
                    .write(parcel, value.lteAttachResultType, value.lteAttachExtraInfo)
                    .end()
            }

            override fun read(parcel: Parcel): FakeDataSpecificRegistrationInfoV34 {
                val values = FORMAT.read(parcel)

                // drop1 skips the leading int to reach the boolean triple. drop2 reaches the vops
                // info and drop3 the final int pair.
                return FakeDataSpecificRegistrationInfoV34(
                    values.head,
                    values.drop1().head.first,
                    values.drop1().head.second,
                    values.drop1().head.third,
                    values.drop2().head,
                    values.drop3().head.first,
                    values.drop3().head.second,
                )
            }
        }
    }
}
