/*
 * Holds three VoPS-related support values and moves them through a Parcel behind a leading
 * constant int. Format pairs a constant-valued int with a three-int tuple. read drops the constant
 * and builds the object from the tuple. write emits the constant first and then the three values
 * in declaration order.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.constantValue
import com.dranenor.kotlin.component1
import com.dranenor.kotlin.component2

/**
 * The fields are private, so write reads them through the generated component functions, which
 * follow this declaration order.
 */
data class FakeNrVopsSupportInfo internal constructor(
    private val mVopsSupport: Int,
    private val mEmcSupport: Int,
    private val mEmfSupport: Int,
) : FakeVopsSupportInfo() {
    internal companion object {
        const val SERVICE_VERSION = 6
        const val PARCEL_CLASS_NAME = "android.telephony.NrVopsSupportInfo"

        // a constant is written ahead of the three support values
        val Format =
            ParcelFormat2
                .withElement0(ParcelReadWrite.IntCodec.constantValue(SERVICE_VERSION))
                .withElement1(ParcelReadWrite.tuple3Codec(ParcelReadWrite.IntCodec))

        val Creator = object : ParcelReadWrite<FakeNrVopsSupportInfo> {
            override fun read(parcel: Parcel): FakeNrVopsSupportInfo {
                // The constant element is discarded; only the tuple is kept.
                val (_, supports) = Format.read(parcel)
                val (mVopsSupport, mEmcSupport, mEmfSupport) = supports
                return FakeNrVopsSupportInfo(mVopsSupport, mEmcSupport, mEmfSupport)
            }

            override fun write(parcel: Parcel, value: FakeNrVopsSupportInfo) {
                // Unit is passed because element 0's value is fixed by constantValue. roundTrip3
                // then writes the tuple in the order read expects.
                Format.write(parcel, Unit)
                    .roundTrip3(
                        parcel,
                        value.component1(),
                        value.component2(),
                        value.component3()
                    )
                    .noop()
            }
        }
    }

}
