/*
 * Flattens a fixed-shape cons list of parcel values into the positional arguments of
 * ServiceStateParcelData.V28. The list holds eleven cells. Some are single values and some are
 * FourOf, SixOf, ThreeOf or TwoOf groups, and the long nested Cons type written on both the object
 * and invoke pins each cell's type and position. invoke reads cell N by dropping N cells and
 * taking head, then unpacks group items from item0 upward. Because the constructor takes plain
 * positional arguments, any change to cell order or group sizes has to be made in the type, the
 * argument list and V28's parameters together.
 */
package com.dranenor.android.parcelformats.android.telephony

import com.dranenor.android.parcelformats.fakes.FakeNetworkRegistrationState
import com.dranenor.kotlin.head
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.FourOf
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.ThreeOf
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
 * Builds a [ServiceStateParcelData.V28] from the values read out of a v28 ServiceState parcel.
 * Registration states are carried as [FakeNetworkRegistrationState] entries.
*/
internal object V28ParcelTransform : ((AnonData.Cons<FourOf<Int>,
        AnonData.Cons<SixOf<String>,
                AnonData.Cons<Boolean,
                        AnonData.Cons<TwoOf<Int>,
                                AnonData.Cons<Boolean,
                                        AnonData.Cons<SixOf<Int>,
                                                AnonData.Cons<ThreeOf<Boolean>,
                                                        AnonData.Cons<Int,
                                                                AnonData.Cons<List<FakeNetworkRegistrationState>,
                                                                        AnonData.Cons<Int,
                                                                                AnonData.Cons<IntArray, AnonData.Nil>>>>>>>>>>>) -> ServiceStateParcelData.V28) {
    /**
     * The parameter type repeats the object's function type exactly so that invoke overrides it;
     * the eleven cells together carry 4+6+1+2+1+6+3+1+1+1+1 = 27 values, one per constructor
     * argument.
     */
    override fun invoke(source: AnonData.Cons<FourOf<Int>,
            AnonData.Cons<SixOf<String>,
                    AnonData.Cons<Boolean,
                            AnonData.Cons<TwoOf<Int>,
                                    AnonData.Cons<Boolean,
                                            AnonData.Cons<SixOf<Int>,
                                                    AnonData.Cons<ThreeOf<Boolean>,
                                                            AnonData.Cons<Int,
                                                                    AnonData.Cons<List<FakeNetworkRegistrationState>,
                                                                            AnonData.Cons<Int,
                                                                                    AnonData.Cons<IntArray, AnonData.Nil>>>>>>>>>>>): ServiceStateParcelData.V28 {
        // Arguments are consumed cell by cell: for example drop5 skips the first five cells
        // (4+6+1+2+1 = 14 values), so its SixOf<Int> items fill arguments 15 to 20, and drop8.head
        // hands over the FakeNetworkRegistrationState list whole as argument 25.
        return ServiceStateParcelData.V28(
            source.head.item0,
            source.head.item1,
            source.head.item2,
            source.head.item3,
            source.drop1.head.item0,
            source.drop1.head.item1,
            source.drop1.head.item2,
            source.drop1.head.item3,
            source.drop1.head.item4,
            source.drop1.head.item5,
            source.drop2.head,
            source.drop3.head.item0,
            source.drop3.head.item1,
            source.drop4.head,
            source.drop5.head.item0,
            source.drop5.head.item1,
            source.drop5.head.item2,
            source.drop5.head.item3,
            source.drop5.head.item4,
            source.drop5.head.item5,
            source.drop6.head.item0,
            source.drop6.head.item1,
            source.drop6.head.item2,
            source.drop7.head,
            source.drop8.head,
            source.drop9.head,
            source.drop10.head,
        )
    }
}
