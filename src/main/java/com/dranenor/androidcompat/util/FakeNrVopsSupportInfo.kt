/*
 * NR subtype of FakeVopsSupportInfo whose body is a type tag followed by three ints.
 * fakeWriteParcelableToParcel adds a class-name string ahead of that body for the nullable path,
 * while the reading side is split so the tag can be consumed either by this CREATOR or by the base
 * CREATOR before readFromParcel runs.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class FakeNrVopsSupportInfo(
    private val mVopsSupport: Int,
    private val mEmcSupport: Int,
    private val mEmfSupport: Int,
) : FakeVopsSupportInfo() {
    override fun fakeWriteParcelableToParcel(parcel: Parcel) {
        parcel.writeString("android.telephony.NrVopsSupportInfo")
        writeToParcel(parcel, 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(6) // type tag that FakeVopsSupportInfo.CREATOR maps back to this class
        parcel.writeInt(mVopsSupport)
        parcel.writeInt(mEmcSupport)
        parcel.writeInt(mEmfSupport)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeNrVopsSupportInfo> =
            object : Parcelable.Creator<FakeNrVopsSupportInfo> {
                override fun createFromParcel(parcel: Parcel): FakeNrVopsSupportInfo {
                    // Skips the tag without checking its value.
                    parcel.readInt()
                    return readFromParcel(parcel)
                }

                override fun newArray(size: Int): Array<FakeNrVopsSupportInfo?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Expects the tag already consumed; reads just the three ints.
         */
        fun readFromParcel(parcel: Parcel): FakeNrVopsSupportInfo {
            return FakeNrVopsSupportInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }
    }
}
