/*
 * Flattens a nested, typed list of seven value groups into the 21 positional arguments of
 * ServiceStateParcelData.V22, in list order.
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
 * Compared with V21, it opens with four Ints and six Strings, with no Boolean between them; then
 * come a Boolean, an Int pair, a Boolean, six Ints and a Boolean.
 */
internal object V22ParcelTransform :
  (Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<Boolean, Nil>>>>>>>) -> ServiceStateParcelData.V22 {
  /**
   * The first four arguments come from the head group, so getDrop5(value).head.item0, the first of
   * the six Ints, lands at argument 15 of 21.
   */
  override fun invoke(
    value: Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<Boolean, Nil>>>>>>>
  ): ServiceStateParcelData.V22 =
    ServiceStateParcelData.V22(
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
      getDrop6(value).head
    )
}
