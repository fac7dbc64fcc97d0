/*
 * Rebuilds a ServiceState from a Parcel by passing it straight to ServiceState's Parcel
 * constructor.
 */
package com.dranenor.android.parcelformats.android.telephony

import android.os.Parcel
import android.telephony.ServiceState

internal object ServiceStateFromParcel : (Parcel) -> ServiceState {
    override fun invoke(parcel: Parcel): ServiceState {
        return ServiceState(parcel)
    }
}
