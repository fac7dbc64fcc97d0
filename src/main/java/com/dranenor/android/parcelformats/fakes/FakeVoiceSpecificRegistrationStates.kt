package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.write
import com.dranenor.kotlin.tail

/**
 * Fake implementation of the internal class VoiceSpecificRegistrationStates that can be read from
 * and written to a parcel.
 */
internal data class FakeVoiceSpecificRegistrationStates(
        val cssSupported: Boolean,
        val roamingIndicator: Int,
        val systemIsInPrl: Int,
        val defaultRoamingIndicator: Int) {
    companion object {
        const val CLASS_NAME = "android.telephony.VoiceSpecificRegistrationStates"
        /**
         * Same layout as FakeVoiceSpecificRegistrationInfo: one Boolean, then three Ints:
         * cssSupported, roamingIndicator, systemIsInPrl, defaultRoamingIndicator.
         */
        val codec =
                ParcelFormats.withElement0(ParcelReadWrite.BooleanCodec)
                            .withElement1(ParcelReadWrite.threeOf(ParcelReadWrite.IntCodec))
        val parcelCodec = object : ParcelReadWrite<FakeVoiceSpecificRegistrationStates> {
            override fun read(parcel: Parcel): FakeVoiceSpecificRegistrationStates {
                // data.head is the Boolean; data.tail.head holds the three Ints in field order.
                val data = codec.read(parcel)
                return FakeVoiceSpecificRegistrationStates(
                        data.head, data.tail.head.first, data.tail.head.second, data.tail.head.third)
            }

            override fun write(parcel: Parcel, value: FakeVoiceSpecificRegistrationStates) {
                codec.apply {
                    // Argument order must match the order read() consumes, or values are read back
                    // into the wrong fields.
                    write(parcel, value.cssSupported)
                            .write(
                                    parcel,
                                    value.roamingIndicator,
                                    value.systemIsInPrl,
                                    value.defaultRoamingIndicator
                            )
                            .noop()
                }
            }
        }
    }
}
