/*
 * Flattens a nested, typed list of eight value groups into the 24 positional arguments of
 * ServiceStateParcelData.V26, in list order; it is the V25 layout plus one trailing Int.
 */
package com.dranenor.android.parcelformats.android.telephony

import com.dranenor.kotlin.head
import com.dranenor.kotlin.AnonData.Cons
import com.dranenor.kotlin.AnonData.Nil
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
import com.dranenor.kotlin.TwoOf
import com.dranenor.kotlin.getDrop1
import com.dranenor.kotlin.getDrop2
import com.dranenor.kotlin.getDrop3
import com.dranenor.kotlin.getDrop4
import com.dranenor.kotlin.getDrop5
import com.dranenor.kotlin.getDrop6
import com.dranenor.kotlin.getDrop7

/**
 * The eighth group, Cons<Int, Nil>, is a bare Int rather than a tuple, so it is passed on directly
 * from head without an item accessor.
 */
internal object V26ParcelTransform :
        (Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<ThreeOf<Boolean>, Cons<Int, Nil>>>>>>>>) -> ServiceStateParcelData.V26 {
    /**
     * Arguments 1 to 23 are read exactly as in V25, and getDrop7(value).head supplies argument 24.
     * Every member is fetched by a fixed position, so inserting a field mid-list means shifting
     * each later getDropN index and the constructor's parameters together.
     */
    override fun invoke(
        value: Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<ThreeOf<Boolean>, Cons<Int, Nil>>>>>>>>
    ): ServiceStateParcelData.V26 =
        ServiceStateParcelData.V26(
                value.head.item0,
                value.head.item1,
                value.head.item2,
                value.head.item3,
                getDrop1(value).head.item0,
                getDrop1(value).head.item1,
                getDrop1(value).head.item2,
                getDrop1(value).head.item3,
                getDrop1(value).head.item4,
                getDrop1(value).head.item5,
                getDrop2(value).head,
                getDrop3(value).head.item0,
                getDrop3(value).head.item1,
                getDrop4(value).head,
                getDrop5(value).head.item0,
                getDrop5(value).head.item1,
                getDrop5(value).head.item2,
                getDrop5(value).head.item3,
                getDrop5(value).head.item4,
                getDrop5(value).head.item5,
                getDrop6(value).head.item0,
                getDrop6(value).head.item1,
                getDrop6(value).head.item2,
                getDrop7(value).head
        )
}
