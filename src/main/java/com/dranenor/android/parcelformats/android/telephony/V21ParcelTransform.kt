/*
 * Flattens a nested, typed list of eight value groups into the 17 positional arguments of
 * ServiceStateParcelData.V21, in list order.
 */
package com.dranenor.android.parcelformats.android.telephony

import com.dranenor.kotlin.head
import com.dranenor.kotlin.AnonData.Cons
import com.dranenor.kotlin.AnonData.Nil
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
 * Input shape: an Int pair, a Boolean, three Strings, a Boolean, an Int pair, a Boolean, six Ints
 * and a Boolean, closed by Nil.
 */
internal object V21ParcelTransform :
    (Cons<TwoOf<Int>, Cons<Boolean, Cons<ThreeOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<Boolean, Nil>>>>>>>>) -> ServiceStateParcelData.V21 {
    /**
     * Group n is read as getDropN(value).head, and tuple members as item0 upward;
     * getDrop6(value).head.item5 is argument 16 of 17, so the constructor's parameter order must
     * match this sequence exactly.
     */
    override fun invoke(
        value: Cons<TwoOf<Int>, Cons<Boolean, Cons<ThreeOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<Boolean, Nil>>>>>>>>
    ): ServiceStateParcelData.V21 =
        ServiceStateParcelData.V21(
                value.head.item0,
                value.head.item1,
                getDrop1(value).head,
                getDrop2(value).head.item0,
                getDrop2(value).head.item1,
                getDrop2(value).head.item2,
                getDrop3(value).head,
                getDrop4(value).head.item0,
                getDrop4(value).head.item1,
                getDrop5(value).head,
                getDrop6(value).head.item0,
                getDrop6(value).head.item1,
                getDrop6(value).head.item2,
                getDrop6(value).head.item3,
                getDrop6(value).head.item4,
                getDrop6(value).head.item5,
                getDrop7(value).head
        )
}
