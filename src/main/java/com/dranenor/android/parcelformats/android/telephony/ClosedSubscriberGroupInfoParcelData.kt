/*
 * Mirrors the platform ClosedSubscriberGroupInfo as a three-field data class and converts between
 * the two through a Parcel. One format (boolean, non-null string, int) drives both reading and
 * writing in the shared serializer, so its element order must match the platform's parcel layout.
 * Converting from the platform object writes it into a fresh parcel, rewinds it, and reads it
 * back. The result is kept only if every written byte was consumed. Converting back hands the
 * platform CREATOR to readParcelable.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.ClosedSubscriberGroupInfo
import com.dranenor.android.parcelutils.ParcelWritable
import com.dranenor.android.parcelutils.ParcelFormat2
import com.dranenor.android.parcelutils.ParcelReadWrite
import com.dranenor.android.parcelutils.ParcelFormats.readParcelable
import com.dranenor.android.parcelutils.withElement0
import com.dranenor.android.parcelutils.withElement1
import com.dranenor.android.parcelutils.withElement2
import com.dranenor.android.parcelutils.limitMinApi
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2

data class ClosedSubscriberGroupInfoParcelData(
    val mCsgIndicator: Boolean,
    val mHomeNodebName: String,
    val mCsgIdentity: Int
) : ParcelWritable {

    override fun writeTo(dest: Parcel) {
        parcelSerializer.write(dest, this)
    }

    fun toClosedSubscriberGroupInfo(): ClosedSubscriberGroupInfo? {
        return readParcelable(this) { parcel ->
            readClosedSubscriberGroupInfo(parcel)
        }
    }

    companion object {
        /**
         * The element order boolean, string, int must equal both the constructor's field order and
         * the order of the writes in the serializer.
         */
        private val csgFormat =
            ParcelFormat2
                .withElement0(ParcelReadWrite.BooleanCodec)
                .withElement1(ParcelReadWrite.NonNullStringCodec)
                .withElement2(ParcelReadWrite.IntCodec)
                .limitMinApi(30)

        private val parcelSerializer: ParcelReadWrite<ClosedSubscriberGroupInfoParcelData> =
            object : ParcelReadWrite<ClosedSubscriberGroupInfoParcelData> {
                override fun read(parcel: Parcel): ClosedSubscriberGroupInfoParcelData {
                    // The first element is the head, and each dropN skips N elements before taking
                    // the head, so the constructor gets the elements in format order.
                    val tuple = getFormat().read(parcel)
                    return ClosedSubscriberGroupInfoParcelData(
                        tuple.head(),
                        tuple.drop1().head(),
                        tuple.drop2().head().toInt()
                    )
                }

                override fun write(parcel: Parcel, value: ClosedSubscriberGroupInfoParcelData) {
                    // Components are written in declaration order so that they line up with
                    // element0 through element2 of the format.
                    getFormat()
                        .write(parcel, value.component1())
                        .write(parcel, value.component2())
                        .write(parcel, value.component3())
                        .noop()
                }
            }


        fun getFormat() = csgFormat

        fun getSerializer(): ParcelReadWrite<ClosedSubscriberGroupInfoParcelData> = parcelSerializer

        fun fromClosedSubscriberGroupInfo(closedSubscriberGroupInfo: ClosedSubscriberGroupInfo): ClosedSubscriberGroupInfoParcelData? {
            val parcel: Parcel = Parcel.obtain()
            closedSubscriberGroupInfo.writeToParcel(parcel, 0)
            // The position right after writing marks the end of the data. For example, if 20 bytes
            // were written, the read must also leave the position at 20.
            val dataSize: Int = parcel.dataPosition()
            // Rewinds so that the read starts at the first element.
            parcel.setDataPosition(0)
            var ret: ClosedSubscriberGroupInfoParcelData? = null
            try {
                val cellIdentityParcelData = getSerializer().read(parcel)
                // accept the result only if the whole parcel was consumed
                if (dataSize == parcel.dataPosition()) {
                    ret = cellIdentityParcelData
                }
            } catch (e: Exception) {
                // unreadable parcel: fall through and return null
            }
            // Runs whether the read succeeded, failed the size check, or threw an Exception.
            parcel.recycle()
            return ret
        }

        /**
         * Used by toClosedSubscriberGroupInfo as the read step passed to readParcelable.
         */
        private fun readClosedSubscriberGroupInfo(parcel: Parcel): ClosedSubscriberGroupInfo? =
            ClosedSubscriberGroupInfo.CREATOR.createFromParcel(parcel)

    }
}
