/*
 * Adapts the platform IMS registration callbacks for MMTEL and RCS into ImsRegistrationState
 * events for a plain Kotlin listener, and reads IMS feature settings behind API-level checks.
 * Adding a listener builds an anonymous RegistrationCallback, registers it on the executor from
 * ExecutorFactory.mainExecutor(), and returns a wrapper that holds that exact callback. Removing a
 * listener passes the wrapper to the unregister extensions, which hand the same object back to its
 * manager. Each callback overload feeds one of the notify methods, which stamp the event with
 * elapsedRealtime and a wall-clock Date and convert the platform's reason info or attributes into
 * the app's own types.
 */
package com.dranenor.androidcompat

import android.os.Build
import android.os.SystemClock
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.ImsRcsManager
import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.ImsRegistrationAttributes
import android.telephony.ims.RegistrationManager
import androidx.annotation.RequiresApi
import com.dranenor.android.AndroidVersion
import com.dranenor.framework.FailableResult
import com.dranenor.framework.concurrent.ExecutorFactory
import com.dranenor.telephony.SipDetails
import com.dranenor.telephony.ImsRegistrationState
import java.util.Date

/**
 * Keeps no fields, so everything a registration needs afterwards lives in the wrapper it returns.
 */
internal class ImsRegistrationCompatImpl : ImsRegistrationCompat {
    override fun addMmTelRegistrationListener(
        imsMmTelManager: ImsMmTelManager,
        subId: Int,
        listener: (ImsRegistrationState) -> Unit
    ): ImsMmTelRegistration {
        // The caller must keep the returned wrapper because it is the only handle needed for
        // removal. Each call creates a new callback, so adding the same listener twice registers
        // two callbacks.
        return imsMmTelManager.registerMmTelCallback(subId, listener)
    }

    override fun removeMmTelRegistrationListener(registrationListener: ImsMmTelRegistration) {
        registrationListener.unregisterMmTelCallback()
    }

    override fun addRcsRegistrationListener(
        imsRcsManager: ImsRcsManager,
        subId: Int,
        listener: (ImsRegistrationState) -> Unit
    ): ImsRcsRegistration {
        return imsRcsManager.registerRcsCallback(subId, listener)
    }

    override fun removeRcsRegistrationListener(registrationListener: ImsRcsRegistration) {
        registrationListener.unregisterRcsCallback()
    }

    override fun isTtyOverVolteEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean> {
        // The setting getters below need API 30 (R). On older devices they return
        // missingMethodFailure instead of calling the method, so callers must handle that failure
        // rather than assume a Boolean.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FailableResult.success2(imsMmTelManager.isTtyOverVolteEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun isVoWiFiEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FailableResult.success2(imsMmTelManager.isVoWiFiSettingEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun isVoWiFiRoamingEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FailableResult.success2(imsMmTelManager.isVoWiFiRoamingSettingEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun getVoWiFiMode(imsMmTelManager: ImsMmTelManager): FailableResult<Int> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returns the platform's raw VoWiFi mode constant as it is, with no mapping to an
            // app-level type.
            FailableResult.success2(imsMmTelManager.voWiFiModeSetting)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun isVtEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FailableResult.success2(imsMmTelManager.isVtSettingEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun isAdvancedCallingEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FailableResult.success2(imsMmTelManager.isAdvancedCallingSettingEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun isCrossSimCallingEnabled(imsMmTelManager: ImsMmTelManager): FailableResult<Boolean> {
        // Unlike the other getters, this one needs API 31 (S), so on API 30 it fails while the
        // others succeed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FailableResult.success2(imsMmTelManager.isCrossSimCallingEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    override fun isUceEnabled(imsRcsManager: ImsRcsManager): FailableResult<Boolean> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Reads the setting through the RCS manager's uceAdapter, which is why this getter
            // takes the RCS manager and not the MMTEL one.
            FailableResult.success2(imsRcsManager.uceAdapter.isUceSettingEnabled)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    private fun ImsMmTelManager.registerMmTelCallback(
        subId: Int,
        listener: (ImsRegistrationState) -> Unit
    ): ImsMmTelRegistration.ImsImsMmTelRegistration {
        // Overrides both the transport-type and the attribute overloads. The transport-type ones
        // reach the listener only when sdkInt is exactly 30 (see notifyRegistered), while the
        // attribute ones forward on any version that calls them.
        val callback = object : RegistrationManager.RegistrationCallback() {
            override fun onRegistered(imsTransportType: Int) {
                notifyRegistered(subId, imsTransportType, listener)
            }

            override fun onRegistering(imsTransportType: Int) {
                notifyRegistering(subId, imsTransportType, listener)
            }

            override fun onTechnologyChangeFailed(
                imsTransportType: Int,
                info: ImsReasonInfo
            ) {
                notifyTechnologyChangeFailed(subId, imsTransportType, info, listener)
            }

            override fun onUnregistered(info: ImsReasonInfo) {
                notifyUnregistered(subId, info, listener)
            }

            // @RequiresApi marks these as R-only because ImsRegistrationAttributes is an API 30
            // type. The RCS callback below omits the annotation but routes to the same methods.
            @RequiresApi(Build.VERSION_CODES.R)
            override fun onRegistered(attributes: ImsRegistrationAttributes) {
                notifyRegisteredWithAttributes(subId, attributes, listener)
            }

            @RequiresApi(Build.VERSION_CODES.R)
            override fun onRegistering(attributes: ImsRegistrationAttributes) {
                notifyRegisteringWithAttributes(subId, attributes, listener)
            }
        }
        // Registration happens before the wrapper is built, so if this call throws, no wrapper is
        // returned and nothing is left to unregister. Events then run the listener on the executor
        // from ExecutorFactory.mainExecutor().
        this.registerImsRegistrationCallback(ExecutorFactory.mainExecutor(), callback)
        // The wrapper keeps this exact callback instance, and both wrapper equality and later
        // unregistration depend on that same object.
        return ImsMmTelRegistration.ImsImsMmTelRegistration(listener = callback, imsMmTelManager = this)
    }

    private fun ImsRcsManager.registerRcsCallback(
        subId: Int,
        listener: (ImsRegistrationState) -> Unit
    ): ImsRcsRegistration.ImsImsRcsRegistration {
        // The transport-type overloads forward only on API 30; on later versions the attribute
        // overloads carry registered and registering.
        val callback = object : RegistrationManager.RegistrationCallback() {
            override fun onRegistered(imsTransportType: Int) {
                notifyRegistered(subId, imsTransportType, listener)
            }

            override fun onRegistering(imsTransportType: Int) {
                notifyRegistering(subId, imsTransportType, listener)
            }

            override fun onRegistered(attributes: ImsRegistrationAttributes) {
                notifyRegisteredWithAttributes(subId, attributes, listener)
            }

            override fun onRegistering(attributes: ImsRegistrationAttributes) {
                notifyRegisteringWithAttributes(subId, attributes, listener)
            }

            override fun onTechnologyChangeFailed(
                imsTransportType: Int,
                info: ImsReasonInfo
            ) {
                notifyTechnologyChangeFailed(subId, imsTransportType, info, listener)
            }

            override fun onUnregistered(info: ImsReasonInfo) {
                notifyUnregistered(subId, info, listener)
            }

        }
        // Follows the same order as the MMTEL path: register on the main executor first, then
        // return the wrapper.
        this.registerImsRegistrationCallback(ExecutorFactory.mainExecutor(), callback)
        return ImsRcsRegistration.ImsImsRcsRegistration(listener = callback, imsRcsManager = this)
    }

    /**
     * Converts the platform attributes into the app's ImsRegistrationAttributes and emits
     * Registered. The transport type is read from the attributes themselves, not from a separate
     * argument.
     */
    fun notifyRegisteredWithAttributes(
        subId: Int,
        attributes: ImsRegistrationAttributes,
        listener: (ImsRegistrationState) -> Unit
    ) {
        val ap = attributes.let {
            var sipDetails: SipDetails? = null
            // SipDetails is available from API 34
            if (AndroidVersion.sdkInt() >= 34) {
                // A null sipDetails from the platform stays null, and below API 34 the field is
                // never read, so on those versions the converted attributes always carry null.
                attributes.sipDetails?.let { sd ->
                    sipDetails = SipDetails(sd)
                }
            }
            com.dranenor.telephony.ImsRegistrationAttributes(
                imsTransportType = it.transportType,
                sipDetails = sipDetails,
                attributeFlags = it.attributeFlags,
                featureTags = it.featureTags
            )
        }
        // Both timestamps are taken when this method runs on the executor, not when the platform
        // event occurred. elapsedRealtime counts from boot and keeps running in deep sleep, while
        // Date is wall-clock time and can jump if the clock is changed.
        listener(
            ImsRegistrationState.Registered(
                subId = subId,
                imsTransportType = attributes.transportType,
                imsRegistrationAttributes = ap,
                elapsedRealtime = SystemClock.elapsedRealtime(),
                date = Date()
            )
        )
    }

    /**
     * Handles the transport-type-only callbacks, which carry no attributes. The emitted Registered
     * therefore leaves imsRegistrationAttributes at the state class's default.
     */
    fun notifyRegistered(
        subId: Int,
        imsTransportType: Int,
        listener: (ImsRegistrationState) -> Unit
    ) {
        // The check is equality, not >=. For example, on sdkInt 30 an onRegistered(1) call emits
        // Registered with transport type 1, while on sdkInt 33 the same call emits nothing and the
        // event must come from the attribute overload.
        if (AndroidVersion.sdkInt() == 30) {
            listener(
                ImsRegistrationState.Registered(
                    subId = subId,
                    imsTransportType = imsTransportType,
                    // Registration attributes are not passed on Android R
                    elapsedRealtime = SystemClock.elapsedRealtime(),
                    date = Date()
                )
            )
        }
    }

    /**
     * Mirrors notifyRegisteredWithAttributes but emits Registering. The attribute conversion is
     * written out in both methods, so any change to the mapping must be made in both.
     */
    fun notifyRegisteringWithAttributes(
        subId: Int,
        attributes: ImsRegistrationAttributes,
        listener: (ImsRegistrationState) -> Unit
    ) {
        val ap = attributes.let {
            var sipDetails: SipDetails? = null
            // SipDetails is available from API 34
            if (AndroidVersion.sdkInt() >= 34) {
                attributes.sipDetails?.let { sd ->
                    sipDetails = SipDetails(sd)
                }
            }
            com.dranenor.telephony.ImsRegistrationAttributes(
                imsTransportType = it.transportType,
                sipDetails = sipDetails,
                attributeFlags = it.attributeFlags,
                featureTags = it.featureTags
            )
        }
        listener(
            ImsRegistrationState.Registering(
                subId = subId,
                imsTransportType = attributes.transportType,
                imsRegistrationAttributes = ap,
                elapsedRealtime = SystemClock.elapsedRealtime(),
                date = Date()
            )
        )
    }

    fun notifyRegistering(
        subId: Int,
        imsTransportType: Int,
        listener: (ImsRegistrationState) -> Unit
    ) {
        // Uses the same exact-30 gate as notifyRegistered, so on later versions only the attribute
        // overload produces Registering.
        if (AndroidVersion.sdkInt() == 30) {
            listener(
                ImsRegistrationState.Registering(
                    subId = subId,
                    imsTransportType = imsTransportType,
                    // Registration attributes are not passed on Android R
                    elapsedRealtime = SystemClock.elapsedRealtime(),
                    date = Date()
                )
            )
        }
    }

    /**
     * Forwards on every API level with no version gate. The code, extra code and extra message are
     * copied out of ImsReasonInfo, so the emitted state does not hold the platform object.
     */
    fun notifyTechnologyChangeFailed(
        subId: Int,
        imsTransportType: Int,
        info: ImsReasonInfo,
        listener: (ImsRegistrationState) -> Unit
    ) {
        listener.invoke(
            ImsRegistrationState.TechnologyChangeFailed(
                subId = subId,
                imsTransportType = imsTransportType,
                code = info.code,
                extraCode = info.extraCode,
                extraMessage = info.extraMessage,
                elapsedRealtime = SystemClock.elapsedRealtime(),
                date = Date()
            )
        )
    }

    /**
     * Works like the technology-change failure but carries no transport type, because
     * onUnregistered supplies only the reason. It also forwards on every API level.
     */
    fun notifyUnregistered(
        subId: Int,
        info: ImsReasonInfo,
        listener: (ImsRegistrationState) -> Unit
    ) {
        listener(
            ImsRegistrationState.Unregistered(
                subId = subId,
                code = info.code,
                extraCode = info.extraCode,
                extraMessage = info.extraMessage,
                elapsedRealtime = SystemClock.elapsedRealtime(),
                date = Date()
            )
        )
    }
}
