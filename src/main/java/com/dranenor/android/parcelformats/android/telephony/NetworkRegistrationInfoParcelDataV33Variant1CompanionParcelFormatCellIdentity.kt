package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity

/**
 * The [CellIdentity] class expected in the parcel.
 */
internal object NetworkRegistrationInfoParcelDataV33Variant1CompanionParcelFormatCellIdentity :
    () -> Class<CellIdentity> by { CellIdentity::class.java }
