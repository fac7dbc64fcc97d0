package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel

/**
 * Lists [NetworkRegistrationInfoParcelData] parcel formats that we can scan for. Each format is
 * described by a variant of [NetworkRegistrationInfoParcelData] (e.g.
 * [NetworkRegistrationInfoParcelData.V34Variant1]).
 */
internal object NetworkRegistrationInfoParcelDataCompanionParcelTransformList :
    () -> List<(Int) -> (Parcel) -> NetworkRegistrationInfoParcelData> by {
        /**
         * Entries run from the newest layout to the oldest, with V34 Variant1 ahead of Variant0; a
         * new format needs its parcelTransform added here.
         */
        listOf(
            NetworkRegistrationInfoParcelData.V34Variant1.factory(),
            NetworkRegistrationInfoParcelData.V34Variant0.factory(),
            NetworkRegistrationInfoParcelData.V33Variant1.factory(),
            NetworkRegistrationInfoParcelData.V31.factory(),
            NetworkRegistrationInfoParcelData.V30.factory(),
            NetworkRegistrationInfoParcelData.V29.factory(),
        )
    }
