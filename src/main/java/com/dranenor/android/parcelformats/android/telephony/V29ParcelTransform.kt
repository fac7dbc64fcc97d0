/*
 * Maps a twelve-cell cons list of values read from a parcel onto the positional arguments of
 * ServiceStateParcelData.V29. Cells are either single values or TwoOf and SixOf groups. Here the
 * registration entries arrive as a List of platform NetworkRegistrationInfo objects rather than
 * fakes. invoke reaches cell N with dropN followed by head and spreads each group's items in
 * order. The nested Cons type fixes the shape, so the type, the argument order and V29's
 * parameters must change in step, since cells of equal type could be swapped without any compile
 * error.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.telephony.NetworkRegistrationInfo
import com.dranenor.kotlin.head
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.TwoOf
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop10
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8
import com.dranenor.kotlin.drop9

/**
 * Builds a [ServiceStateParcelData.V29] from the values read out of a v29 ServiceState parcel.
*/
internal object V29ParcelTransform : ((AnonData.Cons<TwoOf<Int>,
        AnonData.Cons<SixOf<String>,
                AnonData.Cons<TwoOf<Boolean>,
                        AnonData.Cons<SixOf<Int>,
                                AnonData.Cons<Boolean,
                                        AnonData.Cons<Int,
                                                AnonData.Cons<List<NetworkRegistrationInfo>,
                                                        AnonData.Cons<Int,
                                                                AnonData.Cons<IntArray,
                                                                        AnonData.Cons<Int,
                                                                                AnonData.Cons<TwoOf<String>,
                                                                                        AnonData.Cons<Boolean, AnonData.Nil>>>>>>>>>>>>) -> ServiceStateParcelData.V29) {
    /**
     * Twelve cells carry 2+6+2+6+1+1+1+1+1+1+2+1 = 25 values in all; the type must mirror the
     * object's declared function type for this override to apply.
     */
    override fun invoke(source: AnonData.Cons<TwoOf<Int>,
        AnonData.Cons<SixOf<String>,
                AnonData.Cons<TwoOf<Boolean>,
                        AnonData.Cons<SixOf<Int>,
                                AnonData.Cons<Boolean,
                                        AnonData.Cons<Int,
                                                AnonData.Cons<List<NetworkRegistrationInfo>,
                                                        AnonData.Cons<Int,
                                                                AnonData.Cons<IntArray,
                                                                        AnonData.Cons<Int,
                                                                                AnonData.Cons<TwoOf<String>,
                                                                                        AnonData.Cons<Boolean, AnonData.Nil>>>>>>>>>>>>): ServiceStateParcelData.V29 {
        // The imports stop at drop10, so the twelfth cell is reached as drop10.drop1.head; tracing
        // offsets, drop3 follows 2+6+2 = 10 values, placing its SixOf<Int> at arguments 11 to 16,
        // while the NetworkRegistrationInfo list (drop6) lands at argument 19 and the final
        // Boolean at 25.
        return ServiceStateParcelData.V29(
            source.head.item0,
            source.head.item1,
            source.drop1.head.item0,
            source.drop1.head.item1,
            source.drop1.head.item2,
            source.drop1.head.item3,
            source.drop1.head.item4,
            source.drop1.head.item5,
            source.drop2.head.item0,
            source.drop2.head.item1,
            source.drop3.head.item0,
            source.drop3.head.item1,
            source.drop3.head.item2,
            source.drop3.head.item3,
            source.drop3.head.item4,
            source.drop3.head.item5,
            source.drop4.head,
            source.drop5.head,
            source.drop6.head,
            source.drop7.head,
            source.drop8.head,
            source.drop9.head,
            source.drop10.head.item0,
            source.drop10.head.item1,
            source.drop10.drop1.head
        )
    }
}
