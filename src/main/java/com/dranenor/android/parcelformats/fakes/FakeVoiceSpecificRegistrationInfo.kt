package com.dranenor.android.parcelformats.fakes

import android.os.Parcel
import com.dranenor.android.parcelutils.ParcelFormats
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.write
import com.dranenor.kotlin.tail

/**
 * Fake implementation of the internal class VoiceSpecificRegistrationInfo that can be read from
 * and written to a parcel.
 */
internal data class FakeVoiceSpecificRegistrationInfo(
        val cssSupported: Boolean,
        val roamingIndicator: Int,
        val systemIsInPrl: Int,
        val defaultRoamingIndicator: Int
) {
    /**
     * CLASS_NAME is the Android class whose parcel layout this fake mirrors.
     */
    companion object {
        const val CLASS_NAME = "android.telephony.VoiceSpecificRegistrationInfo"
        /**
         * Parcel layout: one Boolean, then three Ints, in this order: cssSupported,
         * roamingIndicator, systemIsInPrl, defaultRoamingIndicator.
         */
        val codec =
                ParcelFormats.withElement0(ParcelReadWrite.BooleanCodec)
                            .withElement1(ParcelReadWrite.threeOf(ParcelReadWrite.IntCodec))
        val parcelCodec = object : ParcelReadWrite<FakeVoiceSpecificRegistrationInfo> {
            override fun read(parcel: Parcel): FakeVoiceSpecificRegistrationInfo {
                // data.head is the Boolean; data.tail.head is the triple of Ints.
                val data = codec.read(parcel)
                return FakeVoiceSpecificRegistrationInfo(
                        data.head, data.tail.head.first, data.tail.head.second, data.tail.head.third)
            }

            override fun write(parcel: Parcel, value: FakeVoiceSpecificRegistrationInfo) {
                codec.apply {
                    // Write in the same order read() consumes, otherwise the Ints land in the
                    // wrong fields.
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
