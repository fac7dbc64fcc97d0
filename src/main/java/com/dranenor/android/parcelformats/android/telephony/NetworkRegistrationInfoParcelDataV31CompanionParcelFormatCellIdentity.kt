package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity

/**
 * The [CellIdentity] class expected in the parcel.
 */
internal object NetworkRegistrationInfoParcelDataV31CompanionParcelFormatCellIdentity :
    () -> Class<CellIdentity> by { CellIdentity::class.java }
