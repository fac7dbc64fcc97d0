/*
 * Flattens a nine-element typed list into the sixteen constructor arguments of
 * NetworkRegistrationInfoParcelData.V34Variant1. It differs from the Variant0 transform only in
 * the last element, a pair of Booleans that is split into two trailing arguments instead of one.
 * The leading seven-int group is unpacked first, and the middle elements follow in list order.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV34
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.SevenOf
import com.dranenor.kotlin.TwoOf
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7
import com.dranenor.kotlin.drop8

/**
 * The nesting fixes each element's position, so the Boolean pair must stay ninth for the drop8
 * access to reach it.
 */
internal object V34Variant1Transform : (
    AnonData.Cons<SevenOf<Int>,
        AnonData.Cons<Boolean,
            AnonData.Cons<List<Int>,
                AnonData.Cons<CellIdentity,
                    AnonData.Cons<FakeVoiceSpecificRegistrationInfo,
                        AnonData.Cons<FakeDataSpecificRegistrationInfoV34,
                            AnonData.Cons<Int,
                                AnonData.Cons<String,
                                    AnonData.Cons<TwoOf<Boolean>,
                                        AnonData.Nil>>>>>>>>>) -> NetworkRegistrationInfoParcelData.V34Variant1 {
    /**
     * Example: ints 1..7, true, [5], identity, voice info, data info, 3, a string and the pair
     * (true, false) end the argument list with 3, the string, true, false.
     */
    override fun invoke(
        value: AnonData.Cons<SevenOf<Int>, AnonData.Cons<Boolean, AnonData.Cons<List<Int>, AnonData.Cons<CellIdentity, AnonData.Cons<FakeVoiceSpecificRegistrationInfo, AnonData.Cons<FakeDataSpecificRegistrationInfoV34, AnonData.Cons<Int, AnonData.Cons<String, AnonData.Cons<TwoOf<Boolean>, AnonData.Nil>>>>>>>>>
    ) = NetworkRegistrationInfoParcelData.V34Variant1(
        value.head().item0,
        value.head().item1,
        value.head().item2,
        value.head().item3,
        value.head().item4,
        value.head().item5,
        value.head().item6,
        value.drop1.head(),
        value.drop2.head(),
        value.drop3.head(),
        value.drop4.head(),
        value.drop5.head(),
        value.drop6.head(),
        value.drop7.head(),
        value.drop8.head().item0,
        value.drop8.head().item1,
    )
}
