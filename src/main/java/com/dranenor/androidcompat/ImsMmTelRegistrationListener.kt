/*
 * Holds a RegistrationCallback together with an ImsMmTelManager in one data class, the sealed
 * type's only subtype.
 */
package com.dranenor.androidcompat

import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.RegistrationManager.RegistrationCallback

sealed class ImsMmTelRegistrationListener {
    data class ImsImsMmTelRegistration(
        val listener: RegistrationCallback,
        val imsMmTelManager: ImsMmTelManager
    ) : ImsMmTelRegistrationListener()
}
