package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity
import com.dranenor.android.parcelformats.fakes.FakeDataSpecificRegistrationInfoV29
import com.dranenor.android.parcelformats.fakes.FakeVoiceSpecificRegistrationInfo
import com.dranenor.kotlin.AnonData
import com.dranenor.kotlin.SixOf
import com.dranenor.kotlin.drop1
import com.dranenor.kotlin.drop2
import com.dranenor.kotlin.drop3
import com.dranenor.kotlin.drop4
import com.dranenor.kotlin.drop5
import com.dranenor.kotlin.drop6
import com.dranenor.kotlin.drop7

/**
 * Builds a [NetworkRegistrationInfoParcelData.V30] from the scanned parcel fields. The head holds
 * the six leading integer fields; the remaining fields follow in parcel order.
 */
internal object NetworkRegistrationInfoParcelDataV30CompanionParcelTransform :
    (
        AnonData.Cons<
            SixOf<Int>,
            AnonData.Cons<
                Boolean,
                AnonData.Cons<
                    List<Int>,
                    AnonData.Cons<
                        CellIdentity,
                        AnonData.Cons<
                            FakeVoiceSpecificRegistrationInfo,
                            AnonData.Cons<
                                FakeDataSpecificRegistrationInfoV29,
                                AnonData.Cons<Int, AnonData.Cons<String, AnonData.Nil>>
                                >
                            >
                        >
                    >
                >
            >
    ) -> NetworkRegistrationInfoParcelData.V30 by { value ->
        NetworkRegistrationInfoParcelData.V30(
            value.head().item0,
            value.head().item1,
            value.head().item2,
            value.head().item3,
            value.head().item4,
            value.head().item5,
            value.drop1.head(),
            value.drop2.head(),
            value.drop3.head(),
            value.drop4.head(),
            value.drop5.head(),
            value.drop6.head(),
            value.drop7.head(),
        )
    }
