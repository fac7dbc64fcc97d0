package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel

/**
 *  Builds the list of parcel transforms that can read & return a [ServiceStateParcelData], one per
 *  parcel layout, newest layout first.
 */
internal object ParcelTransformListProvider : () -> List<(Int) -> (Parcel) -> ServiceStateParcelData> {

    /**
     * The newest-first order is part of this list's stated contract. A new layout goes at the
     * head, and the existing entries keep their relative order.
     */
    override fun invoke(): List<(Int) -> (Parcel) -> ServiceStateParcelData> =
        listOf(
            ServiceStateParcelData.V30.parcelTransform(),
            ServiceStateParcelData.V29.parcelTransform(),
            ServiceStateParcelData.V28.parcelTransform(),
            ServiceStateParcelData.V26.parcelTransform(),
            ServiceStateParcelData.V25.parcelTransform(),
            ServiceStateParcelData.V23.parcelTransform(),
            ServiceStateParcelData.V22.parcelTransform(),
            ServiceStateParcelData.V21.parcelTransform()
        )
}
