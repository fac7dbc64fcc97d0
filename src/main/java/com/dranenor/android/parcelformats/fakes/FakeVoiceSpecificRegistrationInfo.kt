/*
 * Maps the platform's voice registration info to a four-field data class and back, using a parcel
 * codec of one Boolean followed by three Ints. The companion builds that codec once. parcelCodec
 * unpacks the codec's nested result into the fields on read, and on write it emits the fields in
 * the same order. create turns a platform Parcelable into this fake through parcelCodec and passes
 * null through unchanged.
 */
package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import android.os.Parcelable
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.readFromParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.roundTrip3
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.head

/**
 * Fake implementation of the internal class VoiceSpecificRegistrationInfo that can be read from
 * and written to a parcel.
 */
data class FakeVoiceSpecificRegistrationInfo(
        val cssSupported: Boolean,
        val roamingIndicator: Int,
        val systemIsInPrl: Int,
        val defaultRoamingIndicator: Int
) {
    companion object {
        const val CLASS_NAME = "android.telephony.VoiceSpecificRegistrationInfo"

        /**
         * The platform's VoiceSpecificRegistrationInfo as this fake, read through its own parcel
         * layout; null when the registration carries none.
         */
        fun create(info: Parcelable?): FakeVoiceSpecificRegistrationInfo? =
                info?.let { parcelCodec.readFromParcelable(it) }
        /**
         * Element 0 holds cssSupported and element 1 holds the three Ints in field order. Changing
         * this shape changes the parcel layout for both read and write.
         */
        val codec =
                ParcelFormat2.withElement0(ParcelReadWrite.BooleanCodec)
                            .withElement1(ParcelReadWrite.tuple3Codec(ParcelReadWrite.IntCodec))
        val parcelCodec = object : ParcelReadWrite<FakeVoiceSpecificRegistrationInfo> {
            override fun read(parcel: Parcel): FakeVoiceSpecificRegistrationInfo {
                val data = codec.read(parcel)
                // item0, item1 and item2 go to roamingIndicator, systemIsInPrl and
                // defaultRoamingIndicator, and the write path must pass them in that same order.
                return FakeVoiceSpecificRegistrationInfo(
                        data.head, data.drop1.head.item0, data.drop1.head.item1, data.drop1.head.item2)
            }

            override fun write(parcel: Parcel, value: FakeVoiceSpecificRegistrationInfo) {
                codec.apply {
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
