package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelReadWrite.IntCodec

/**
 * Basic version of DataSpecificRegistrationStates, it holds a single
 * integer value.
 */
data class FakeDataSpecificRegistrationStates(
    val maxDataCalls: Int,
) {

    companion object {
        // Class name of the framework parcelable this fake mirrors
        const val CLASS_NAME = "android.telephony.DataSpecificRegistrationStates"

        val CREATOR = object : ParcelReadWrite<FakeDataSpecificRegistrationStates> {
            override fun write(parcel: Parcel, value: FakeDataSpecificRegistrationStates) {
                // The parcel holds only this one int, with no version marker or other header ahead
                // of it.
                IntCodec.write(parcel, value.maxDataCalls)
            }

            override fun read(parcel: Parcel): FakeDataSpecificRegistrationStates {
                // Reads back the single int that write puts in the parcel.
                val maxDataCalls = IntCodec.read(parcel)

                return FakeDataSpecificRegistrationStates(maxDataCalls)
            }
        }
    }
}
