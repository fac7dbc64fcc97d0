/*
 * Maps the platform's voice registration states to a four-field data class and back, using a
 * parcel codec of one Boolean followed by three Ints. The companion builds the codec once.
 * parcelCodec unpacks the codec's nested result on read and writes the fields in the same order on
 * write.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head

/**
 * Fake implementation of the internal class VoiceSpecificRegistrationStates that can be read from
 * and written to a parcel.
 */
data class FakeVoiceSpecificRegistrationStates(
        val cssSupported: Boolean,
        val roamingIndicator: Int,
        val systemIsInPrl: Int,
        val defaultRoamingIndicator: Int) {
    companion object {
        const val CLASS_NAME = "android.telephony.VoiceSpecificRegistrationStates"
        val codec =
                ParcelFormat2.withElement0(ParcelReadWrite.BooleanCodec)
                            .withElement1(ParcelReadWrite.tuple3Codec(ParcelReadWrite.IntCodec))
        val parcelCodec = object : ParcelReadWrite<FakeVoiceSpecificRegistrationStates> {
            override fun read(parcel: Parcel): FakeVoiceSpecificRegistrationStates {
                // data.head is the Boolean, and data.drop1.head is the tuple holding the three
                // Ints.
                val data = codec.read(parcel)
                return FakeVoiceSpecificRegistrationStates(
                        data.head, data.drop1.head.item0, data.drop1.head.item1, data.drop1.head.item2)
            }

            override fun write(parcel: Parcel, value: FakeVoiceSpecificRegistrationStates) {
                codec.apply {
                    // cssSupported goes first, then the three Ints in the order read assigns them.
                    // Any reordering would make read put values into the wrong fields.
                    write(parcel, value.cssSupported)
                            .roundTrip3(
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
