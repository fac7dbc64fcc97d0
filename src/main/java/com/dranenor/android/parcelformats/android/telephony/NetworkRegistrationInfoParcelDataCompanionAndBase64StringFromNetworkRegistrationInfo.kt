package com.dranenor.android.parcelformats.android.telephony

import android.telephony.NetworkRegistrationInfo
import com.dranenor.android.parcelutils.ParcelFormat2

/**
 * This is a [Pair] generator allowing scanning the binary format of a `NetworkRegistrationInfo`.
 *
 * The first member of a returned [Pair] is the parcel data found in the marshalled
 * `NetworkRegistrationInfo`. The second member is the original marshalled data encoded as a
 * base64 string.
 */
internal object NetworkRegistrationInfoParcelDataCompanionAndBase64StringFromNetworkRegistrationInfo :
    () -> (NetworkRegistrationInfo) -> Pair<NetworkRegistrationInfoParcelData?, String> by {
        /**
         * Uses the same transform list as the plain scanner, so both read the same formats and
         * differ only in also returning the base64 bytes.
         */
        ParcelFormat2.parcelableToValueAndData(
            NetworkRegistrationInfoParcelDataCompanionParcelTransformList()
        )
    }
