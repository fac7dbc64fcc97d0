package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.applyWith3
import com.dranenor.android.parcelutils.factory
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.withElement3
import com.dranenor.android.parcelutils.withFlags
import com.dranenor.android.parcelutils.withLimit
import com.dranenor.kotlin.afterFirst
import com.dranenor.kotlin.afterSecond
import com.dranenor.kotlin.afterThird

/**
 * Fake for `android.telephony.DataSpecificRegistrationInfo` API=29.
 *
 */
internal data class FakeDataSpecificRegistrationInfoV29(
    val maxDataCells: Int,
    val isDcNrRestricted: Boolean,
    val isNrAvailable: Boolean,
    val isEnDcAvailable: Boolean,
    val mLteVopsSupportInfo: FakeLteVopsSupportInfoV29,
    val mIsUsingCarrierAggregation: Boolean
) : FakeDataSpecificRegistrationInfo() {
    companion object {
        /**
         * Parcel layout, in order: one Int, three Booleans read as a single tuple, the LTE VoPS
         * info, then one Boolean. Reordering elements here without changing read and write
         * misaligns every later field.
         */
        val FORMAT =
            factory.withElement0(ParcelReadWrite.IntCodec)
                .withElement1(ParcelReadWrite.tuple3(ParcelReadWrite.BooleanCodec))
                .withElement2(FakeLteVopsSupportInfoV29.CREATOR)
                .withElement3(ParcelReadWrite.BooleanCodec)
                .withLimit(29)
                .withFlags(30)

        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationInfoV29>() {
            override fun read(parcel: Parcel): FakeDataSpecificRegistrationInfoV29 {
                // Tuple components 1 to 3 map to isDcNrRestricted, isNrAvailable and
                // isEnDcAvailable. Write must pass the Booleans in this same order, or a round
                // trip swaps them.
                return FORMAT.read(parcel).let { parts ->
                    FakeDataSpecificRegistrationInfoV29(
                        parts.head,
                        parts.afterFirst.head.component1(),
                        parts.afterFirst.head.component2(),
                        parts.afterFirst.head.component3(),
                        parts.afterSecond.head,
                        parts.afterThird.head
                    )
                }
            }

            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationInfoV29) {
                // Each write returns the writer for the next element, so the calls must follow the
                // element order of FORMAT.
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
                    .write(parcel, value.mLteVopsSupportInfo)
                    .write(parcel, value.mIsUsingCarrierAggregation)
                    .noop()
            }
        }
    }
}
