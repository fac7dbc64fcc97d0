package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.applyWith3
import com.dranenor.android.parcelutils.factory
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withFlags
import com.dranenor.android.parcelutils.withLimit
import com.dranenor.kotlin.afterFirst
import com.dranenor.kotlin.afterSecond

/**
 * Fake for `android.telephony.DataSpecificRegistrationInfo` API=31.
 *
 */
internal data class FakeDataSpecificRegistrationInfoV31(
    val maxDataCells: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val mVopsSupportInfo: FakeVopsSupportInfo?
) : FakeDataSpecificRegistrationInfo() {
    companion object {
        /**
         * Same layout as V29 up to the Boolean tuple. Element 2 is the nullable VoPS info, and
         * there is no trailing carrier-aggregation Boolean.
         */
        val FORMAT =
            factory.withElement0(ParcelReadWrite.IntCodec)
                .withElement1(ParcelReadWrite.tuple3(ParcelReadWrite.BooleanCodec))
                .withElement2(FakeVopsSupportInfo.CREATOR)
                .withLimit(31)
                .withFlags(33)

        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationInfoV31>() {
            override fun read(parcel: Parcel): FakeDataSpecificRegistrationInfoV31 {
                // The tuple component order must match the order in which write passes the three
                // Booleans.
                return FORMAT.read(parcel).let { parts ->
                    FakeDataSpecificRegistrationInfoV31(
                        parts.head,
                        parts.afterFirst.head.component1(),
                        parts.afterFirst.head.component2(),
                        parts.afterFirst.head.component3(),
                        parts.afterSecond.head,
                    )
                }
            }

            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationInfoV31) {
                // Writes follow the element order of FORMAT. mVopsSupportInfo may be null and is
                // passed unchanged to the element 2 writer.
                applyWith3(
                    FORMAT.write(
                    parcel,
                    value.maxDataCells
                ),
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
