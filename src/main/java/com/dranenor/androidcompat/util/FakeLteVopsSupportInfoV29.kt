/*
 * Carries two VoPS ints across a Parcel with no type tag or nullable wrapper, so it can only be
 * read where the reader already knows it is there, as the V29 registration class does by calling
 * CREATOR directly.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FakeLteVopsSupportInfoV29(
    private val mVopsSupport: Int,
    private val mEmcBearerSupport: Int
) : Parcelable {
    /**
     * Reads the ints in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mVopsSupport)
        dest.writeInt(mEmcBearerSupport)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeLteVopsSupportInfoV29> =
            object : Parcelable.Creator<FakeLteVopsSupportInfoV29> {
                override fun createFromParcel(parcel: Parcel): FakeLteVopsSupportInfoV29 {
                    return FakeLteVopsSupportInfoV29(parcel)
                }

                override fun newArray(size: Int): Array<FakeLteVopsSupportInfoV29?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
