/*
 * Carries voice registration values, one boolean and three ints, across a Parcel. The secondary
 * constructor reads them in the order writeToParcel writes them, so both must change together.
 * readNullable and writeNullable wrap the body with a leading string: a non-null string means the
 * body follows, and a null string alone stands for an absent object.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FakeVoiceSpecificRegistrationInfo (
    private val cssSupported: Boolean,
    private val roamingIndicator: Int,
    private val systemIsInPrl: Int,
    private val defaultRoamingIndicator: Int,
): Parcelable {
    /**
     * Boolean first, then the three ints in declaration order.
     */
    constructor(parcel: Parcel) : this (
        parcel.readBoolean(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    ) { }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBoolean(cssSupported)
        dest.writeInt(roamingIndicator)
        dest.writeInt(systemIsInPrl)
        dest.writeInt(defaultRoamingIndicator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeVoiceSpecificRegistrationInfo> =
            object : Parcelable.Creator<FakeVoiceSpecificRegistrationInfo> {
                override fun createFromParcel(parcel: Parcel): FakeVoiceSpecificRegistrationInfo {
                    return FakeVoiceSpecificRegistrationInfo(parcel)
                }

                override fun newArray(size: Int): Array<FakeVoiceSpecificRegistrationInfo?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * The string's text is read and dropped; only whether it is null decides whether the four
         * fields are read.
         */
        fun readNullable(parcel: Parcel): FakeVoiceSpecificRegistrationInfo? {
            val className = parcel.readString()
            return if (className != null) {
                FakeVoiceSpecificRegistrationInfo(parcel)
            } else {
                null
            }
        }

        /**
         * The body is always written with flags 0.
         */
        fun writeNullable(parcel: Parcel, obj: FakeVoiceSpecificRegistrationInfo?) {
            if (obj != null) {
                parcel.writeString("android.telephony.VoiceSpecificRegistrationInfo")
                obj.writeToParcel(parcel, 0)
            } else {
                parcel.writeString(null)
            }
        }
    }
}
