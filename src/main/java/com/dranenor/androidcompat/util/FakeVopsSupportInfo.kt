/*
 * Base type for VoPS entries that the registration classes read and write polymorphically. Writing
 * goes through each subclass's fakeWriteParcelableToParcel, which puts a string and then a tagged
 * body; reading takes the string in readNullable, then lets CREATOR pick the subtype from the int
 * tag.
 */
package com.dranenor.androidcompat.util

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

abstract class FakeVopsSupportInfo : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must write a non-null string before the tagged body, or readNullable will treat the entry as
     * absent.
     */
    abstract fun fakeWriteParcelableToParcel(parcel: Parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FakeVopsSupportInfo> =
            object : Parcelable.Creator<FakeVopsSupportInfo> {
                override fun createFromParcel(parcel: Parcel): FakeVopsSupportInfo {
                    // Tag 3 and tag 6 select a subtype; any other value throws RuntimeException.
                    return when (parcel.readInt()) {
                        3 -> FakeLteVopsSupportInfoV31.readFromParcel(parcel)
                        6 -> FakeNrVopsSupportInfo.readFromParcel(parcel)
                        else -> throw RuntimeException("Bad Parcel")
                    }
                }

                override fun newArray(size: Int): Array<FakeVopsSupportInfo?> {
                    return arrayOfNulls(size)
                }
            }

        fun readNullable(parcel: Parcel): FakeVopsSupportInfo? {
            val className = parcel.readString()
            return if (className != null) {
                CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        }

        fun writeNullable(parcel: Parcel, obj: FakeVopsSupportInfo?) {
            if (obj != null) {
                obj.fakeWriteParcelableToParcel(parcel)
            } else {
                parcel.writeString(null)
            }
        }
    }
}
