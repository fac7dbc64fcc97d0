/*
 * Flattens a nested, typed list of seven value groups into the 23 positional arguments of
 * ServiceStateParcelData.V25, in list order.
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

/**
 * The leading groups are the same as in V23, but the closing group holds three Booleans, so this
 * shape is not interchangeable with the V23 one even though both have seven groups.
 */
internal object V25ParcelTransform :
  (Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<ThreeOf<Boolean>, Nil>>>>>>>) -> ServiceStateParcelData.V25 {
  /**
   * The closing group is read as getDrop6(value).head.item0 through item2, giving arguments 21 to
   * 23; all three are Booleans, so the compiler cannot catch a swap among them.
   */
  override fun invoke(
    value: Cons<FourOf<Int>, Cons<SixOf<String>, Cons<Boolean, Cons<TwoOf<Int>, Cons<Boolean, Cons<SixOf<Int>, Cons<ThreeOf<Boolean>, Nil>>>>>>>
  ): ServiceStateParcelData.V25 =
    ServiceStateParcelData.V25(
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
      getDrop6(value).head.item2
    )
}
