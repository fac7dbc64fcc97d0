/*
 * Carries a fixed set of registration values across a Parcel. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them, with a FakeLteVopsSupportInfoV29 body
 * embedded between the booleans, so the two must always change together. The companion's nullable
 * helpers put a string before the body and use only whether it is null to signal presence.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FakeDataSpecificRegistrationInfoV29 (
    private val maxDataCells: Int,
    private val isDcNrRestricted: Boolean,
    private val isNrAvailable: Boolean,
    private val isEnDcAvailable: Boolean,
    private val mLteVopsSupportInfo: FakeLteVopsSupportInfoV29,
    private val mIsUsingCarrierAggregation: Boolean,
): Parcelable {
    /**
     * Order is int, three booleans, two nested ints, then a boolean; reading one field out of
     * place shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        FakeLteVopsSupportInfoV29.CREATOR.createFromParcel(parcel),
        parcel.readBoolean(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxDataCells)
        parcel.writeBoolean(isDcNrRestricted)
        parcel.writeBoolean(isNrAvailable)
        parcel.writeBoolean(isEnDcAvailable)
        // Embedded inline with no tag or length, so the reader relies on it being exactly two
        // ints.
        mLteVopsSupportInfo.writeToParcel(parcel, flags)
        parcel.writeBoolean(mIsUsingCarrierAggregation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeDataSpecificRegistrationInfoV29> =
            object : Parcelable.Creator<FakeDataSpecificRegistrationInfoV29> {
                override fun createFromParcel(parcel: Parcel): FakeDataSpecificRegistrationInfoV29 {
                    return FakeDataSpecificRegistrationInfoV29(parcel)
                }

                override fun newArray(size: Int): Array<FakeDataSpecificRegistrationInfoV29?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * The string's text is never compared; any non-null string means a body follows.
         */
        fun readNullable(parcel: Parcel): FakeDataSpecificRegistrationInfoV29? {
            val className = parcel.readString()
            return if (className != null) {
                FakeDataSpecificRegistrationInfoV29(parcel)
            } else {
                null
            }
        }

        fun writeNullable(parcel: Parcel, obj: FakeDataSpecificRegistrationInfoV29?) {
            if (obj != null) {
                parcel.writeString("android.telephony.DataSpecificRegistrationInfo")
                obj.writeToParcel(parcel, 0)
            } else {
                parcel.writeString(null)
            }
        }
    }
}
