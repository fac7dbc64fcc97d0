/*
 * Declares IMS setting, capability and registration reads over the platform ImsMmTelManager and
 * ImsRcsManager. Every read returns a ValueOrFailure; ImsManagerCompatImpl fills it with
 * createNoSuchMethod below the API level a call needs and with createFail on errors. Registration
 * listeners come in pairs: a register call returns a handle, and that handle must later go to the
 * matching release call.
 */
package com.dranenor.androidcompat

import android.telephony.ims.ImsException
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsRcsManager
import com.dranenor.framework.ValueOrFailure
import com.dranenor.telephony.ImsRegistrationInfoData

/**
 * The default implementation is named by a string literal, so the compiler does not check it
 * against the class; moving or renaming ImsManagerCompatImpl needs this string changed too.
 */
@CompatImpl(defaultImpl = "com.dranenor.androidcompat.ImsManagerCompatImpl")
interface ImsManagerCompat {

    // ImsMMTelManager
    fun getVoWiFiModeSetting(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Int>
    fun isAdvancedCallingSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    /**
     * Unlike the other MmTel reads, the implementation needs API 31 here and lets the platform's
     * ImsException escape to the caller.
     */
    @Throws(ImsException::class)
    fun isCrossSimCallingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isTtyOverVolteEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isVoWiFiRoamingSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isVoWiFiSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isVtSettingEnabled(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>

    // ImsMMTelManager capabilities: what the carrier's IMS offers now, not what the user has set
    /** The SIM slot of the subscription the manager was made for. */
    fun slotIndex(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Int>
    /**
     * True only when the MmTel registration state is registered; a registering state counts as
     * false.
     */
    fun isRegistered(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isVoiceCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isVideoCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isUtCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isSmsCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>
    fun isEmergencyCapable(imsMmTelManager: ImsMmTelManager): ValueOrFailure<Boolean>

    // ImsRcsManager
    @Throws(ImsException::class)
    fun isUceSettingEnabled(imsRcsManager: ImsRcsManager): ValueOrFailure<Boolean>

    // Listeners
    @Throws(ImsException::class)
    fun registerImsMmTelRegistrationListener(imsMmTelManager: ImsMmTelManager, subId: Int, listener: (ImsRegistrationInfoData) -> Unit): ImsMmTelRegistrationListener
    @Throws(ImsException::class)
    fun registerImsRcsRegistrationListener(imsRcsManager: ImsRcsManager, subId: Int, listener: (ImsRegistrationInfoData) -> Unit): ImsRcsRegistrationListener
    /**
     * Takes the handle returned by the matching register call; the handle's own release does the
     * unregistering.
     */
    fun releaseImsMmTelRegistrationListener(registrationListener: ImsMmTelRegistrationListener)
    fun releaseImsRcsRegistrationListener(registrationListener: ImsRcsRegistrationListener)
}
