/*
 * Carries registration values across a Parcel like the V29 variant, but ends with an optional VoPS
 * entry of either subtype instead of an embedded LTE body and a trailing boolean. writeToParcel
 * and the secondary constructor must keep the same field order, and the nullable helpers put a
 * string before the body whose null-ness alone marks presence.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FakeDataSpecificRegistrationInfoV31 (
    private val maxDataCells: Int,
    private val isDcNrRestricted: Boolean,
    private val isNrAvailable: Boolean,
    private val isEnDcAvailable: Boolean,
    private val mVopsSupportInfo: FakeVopsSupportInfo?,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        FakeVopsSupportInfo.readNullable(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxDataCells)
        parcel.writeBoolean(isDcNrRestricted)
        parcel.writeBoolean(isNrAvailable)
        parcel.writeBoolean(isEnDcAvailable)
        FakeVopsSupportInfo.writeNullable(parcel, mVopsSupportInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeDataSpecificRegistrationInfoV31> =
            object : Parcelable.Creator<FakeDataSpecificRegistrationInfoV31> {
                override fun createFromParcel(parcel: Parcel): FakeDataSpecificRegistrationInfoV31 {
                    return FakeDataSpecificRegistrationInfoV31(parcel)
                }

                override fun newArray(size: Int): Array<FakeDataSpecificRegistrationInfoV31?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Reads the marker string first; only a non-null value lets the body be read.
         */
        fun readNullable(parcel: Parcel): FakeDataSpecificRegistrationInfoV31? {
            val className = parcel.readString()
            return if (className != null) {
                FakeDataSpecificRegistrationInfoV31(parcel)
            } else {
                null
            }
        }

        fun writeNullable(parcel: Parcel, obj: FakeDataSpecificRegistrationInfoV31?) {
            if (obj != null) {
                parcel.writeString("android.telephony.DataSpecificRegistrationInfo")
                obj.writeToParcel(parcel, 0)
            } else {
                parcel.writeString(null)
            }
        }
    }
}
