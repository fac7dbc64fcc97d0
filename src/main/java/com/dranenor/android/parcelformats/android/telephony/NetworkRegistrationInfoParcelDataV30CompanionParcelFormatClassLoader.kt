package com.dranenor.android.parcelformats.android.telephony

import android.telephony.CellIdentity

/**
 * Class loader used to read the parcelled [CellIdentity].
 */
internal object NetworkRegistrationInfoParcelDataV30CompanionParcelFormatClassLoader :
    () -> ClassLoader by { CellIdentity::class.java.classLoader!! }
