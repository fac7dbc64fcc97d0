/*
 * Wraps the platform CREATOR so that a parcel can be decoded by calling a function.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.NetworkRegistrationInfo

internal object ParcelToNetworkRegistrationInfo : (android.os.Parcel) -> android.telephony.NetworkRegistrationInfo? {

    /**
     * Reading advances the parcel's data position.
     */
    override fun invoke(parcel: Parcel): NetworkRegistrationInfo? =
        NetworkRegistrationInfo.CREATOR.createFromParcel(parcel)
}
