package com.dranenor.android.parcelformats.android.telephony

import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelutils.ParcelFormat2

/**
 * This is a scanner generator allowing scanning the binary format of a `NetworkRegistrationInfo`.
 *
 * A returned scanner yields the parcel data found in the marshalled `NetworkRegistrationInfo`.
 */
internal object NetworkRegistrationInfoParcelDataCompanionFromNetworkRegistrationInfo :
    () -> (NetworkRegistrationInfo) -> NetworkRegistrationInfoParcelData? by {
        /**
         * Shares its transform list with the base64-pairing scanner, so both recognise exactly the
         * same set of formats.
         */
        ParcelFormat2.parcelableToValue<NetworkRegistrationInfo, NetworkRegistrationInfoParcelData>(
            NetworkRegistrationInfoParcelDataCompanionParcelTransformList()
        )
    }
