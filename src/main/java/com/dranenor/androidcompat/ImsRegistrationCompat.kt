/*
 * Each add call wraps a Kotlin listener for one subscription and returns a registration handle,
 * which the matching remove call takes back to unregister it. The settings reads answer through a
 * FailableResult, so a caller checks for failure rather than assuming a value.
 */
package com.dranenor.androidcompat

import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsRcsManager
import com.dranenor.framework.FailableResult
import com.dranenor.telephony.ImsRegistrationState

/**
 * IMS registration listeners and the MMTEL/RCS settings reads, as ImsRegistrationCompatImpl answers
 * them (a failure result where the API level lacks the call).
 */
interface ImsRegistrationCompat {
    /**
     * Keep the returned handle for as long as the listener should stay registered;
     * removeMmTelRegistrationListener needs that same handle.
     */
    fun addMmTelRegistrationListener(imsMmTelManager: ImsMmTelManager, subId: Int, listener: (ImsRegistrationState) -> Unit): ImsMmTelRegistration

    fun removeMmTelRegistrationListener(registrationListener: ImsMmTelRegistration)

    fun addRcsRegistrationListener(imsRcsManager: ImsRcsManager, subId: Int, listener: (ImsRegistrationState) -> Unit): ImsRcsRegistration

    fun removeRcsRegistrationListener(registrationListener: ImsRcsRegistration)

    fun isTtyOverVolteEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean>

    fun isVoWiFiEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean>

    fun isVoWiFiRoamingEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean>

    fun getVoWiFiMode(imsMmTelManager: ImsMmTelManager): FailableResult<Int>

    fun isVtEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean>

    fun isAdvancedCallingEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean>

    fun isCrossSimCallingEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean>

    fun isUceEnabled(imsRcsManager: ImsRcsManager): FailableResult<Boolean>
}
