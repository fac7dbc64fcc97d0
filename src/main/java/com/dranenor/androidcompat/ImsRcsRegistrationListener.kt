/*
 * Pairs a RegistrationCallback with an ImsRcsManager in a data class, the sealed type's only
 * subtype.
 */
package com.dranenor.androidcompat

import android.telephony.ims.ImsRcsManager
import android.telephony.ims.RegistrationManager.RegistrationCallback

sealed class ImsRcsRegistrationListener {
    data class ImsImsRcsRegistration(
        val listener: RegistrationCallback,
        val imsRcsManager: ImsRcsManager
    ) : ImsRcsRegistrationListener()
}
