/*
 * Carries registration values across a Parcel in a fixed field order shared by writeToParcel and
 * the secondary constructor. It extends the V31 layout with two trailing ints after the optional
 * VoPS entry. The nullable helpers put a string before the body and check only whether it is null.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FakeDataSpecificRegistrationInfoV34(
    private val maxDataCells: Int,
    private val isDcNrRestricted: Boolean,
    private val isNrAvailable: Boolean,
    private val isEnDcAvailable: Boolean,
    private val mVopsSupportInfo: FakeVopsSupportInfo?,
    private val lteAttachResultType: Int,
    private val lteAttachExtraInfo: Int
) : Parcelable {
    /**
     * The two attach ints are read after the VoPS entry, so that entry must be consumed fully, tag
     * and subtype ints included, or they come from the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        parcel.readBoolean(),
        FakeVopsSupportInfo.readNullable(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxDataCells)
        parcel.writeBoolean(isDcNrRestricted)
        parcel.writeBoolean(isNrAvailable)
        parcel.writeBoolean(isEnDcAvailable)
        FakeVopsSupportInfo.writeNullable(parcel, mVopsSupportInfo)
        // Written after the variable-length VoPS entry; moving them before it would need the same
        // move in the constructor.
        parcel.writeInt(lteAttachResultType)
        parcel.writeInt(lteAttachExtraInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeDataSpecificRegistrationInfoV34> =
            object : Parcelable.Creator<FakeDataSpecificRegistrationInfoV34> {
                override fun createFromParcel(parcel: Parcel): FakeDataSpecificRegistrationInfoV34 {
                    return FakeDataSpecificRegistrationInfoV34(parcel)
                }

                override fun newArray(size: Int): Array<FakeDataSpecificRegistrationInfoV34?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Any non-null string, not only the name writeNullable writes, is taken as a present body.
         */
        fun readNullable(parcel: Parcel): FakeDataSpecificRegistrationInfoV34? {
            val className = parcel.readString()
            return if (className != null) {
                FakeDataSpecificRegistrationInfoV34(parcel)
            } else {
                null
            }
        }

        fun writeNullable(parcel: Parcel, obj: FakeDataSpecificRegistrationInfoV34?) {
            if (obj != null) {
                parcel.writeString("android.telephony.DataSpecificRegistrationInfo")
                obj.writeToParcel(parcel, 0)
            } else {
                parcel.writeString(null)
            }
        }
    }
}
