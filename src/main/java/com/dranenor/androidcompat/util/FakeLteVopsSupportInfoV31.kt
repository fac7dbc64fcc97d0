package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * LteVopsSupportInfo as written from API 31 inside a VopsSupportInfo: the class name, then tag 3
 * and two ints (VoPS support, emergency bearer support).
 */
class FakeLteVopsSupportInfoV31(
    private val mVopsSupport: Int,
    private val mEmcBearerSupport: Int,
) : FakeVopsSupportInfo() {

    override fun fakeWriteParcelableToParcel(parcel: Parcel) {
        parcel.writeString("android.telephony.LteVopsSupportInfo")
        writeToParcel(parcel, 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(3) // type tag that FakeVopsSupportInfo.CREATOR maps back to this class
        parcel.writeInt(mVopsSupport)
        parcel.writeInt(mEmcBearerSupport)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeLteVopsSupportInfoV31> =
            object : Parcelable.Creator<FakeLteVopsSupportInfoV31> {
                override fun createFromParcel(parcel: Parcel): FakeLteVopsSupportInfoV31 {
                    parcel.readInt() // the type tag
                    return readFromParcel(parcel)
                }

                override fun newArray(size: Int): Array<FakeLteVopsSupportInfoV31?> {
                    return arrayOfNulls(size)
                }
            }

        /** Called after the tag is read; reads the two ints in write order. */
        fun readFromParcel(parcel: Parcel): FakeLteVopsSupportInfoV31 {
            return FakeLteVopsSupportInfoV31(parcel.readInt(), parcel.readInt())
        }
    }
}
