/*
 * Flattens a nested, typed list of seven value groups into the 22 positional arguments of
 * ServiceStateParcelData.V23, in list order.
 */
package com.dranenor.android.parcelformats.android.telephony

import com.dranenor.kotlin.head
import com.dranenor.kotlin.AnonData.Cons
import com.dranenor.kotlin.AnonData.Nil
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.TwoOf
import com.dranenor.kotlin.getDrop1
import com.dranenor.kotlin.getDrop2
import com.dranenor.kotlin.getDrop3
import com.dranenor.kotlin.getDrop4
import com.dranenor.kotlin.getDrop5
import com.dranenor.kotlin.getDrop6

/**
 * The shape matches V22 except for the last group, which is a pair of Booleans instead of one, so
 * the list still has seven groups.
 */
internal object V23ParcelTransform :
  (Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<TwoOf<Boolean>, Nil>>>>>>>) -> ServiceStateParcelData.V23 {
  /**
   * Both trailing Booleans come from getDrop6(value).head as item0 then item1, filling arguments
   * 21 and 22; swapping them would mix up two fields of the same type without any compile error.
   */
  override fun invoke(
    value: Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<TwoOf<Boolean>, Nil>>>>>>>
  ): ServiceStateParcelData.V23 =
    ServiceStateParcelData.V23(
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
      getDrop6(value).head.item1
    )
}
