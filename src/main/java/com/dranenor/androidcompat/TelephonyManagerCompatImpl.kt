/*
 * Registers call-state, call-disconnect-cause and IMS disconnect-cause listeners on a
 * TelephonyManager. It uses the PhoneStateListener API below SDK 31 and TelephonyCallback at 31
 * and above. Each public register method checks AndroidVersion, calls a private Legacy or V31
 * helper, and wraps the registered object in TelephonyListener so the caller can later pass it to
 * releaseTelephonyListener. The helpers adapt platform callbacks to plain Kotlin functions, and
 * the V31 helpers deliver through the main-thread executor from O2Executors. The nested abstract
 * classes join TelephonyCallback with a listener interface so that one anonymous object can be
 * registered.
 */
package com.dranenor.androidcompat

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.telephony.ims.ImsReasonInfo
import androidx.annotation.RequiresApi
import com.dranenor.android.AndroidVersion
import com.dranenor.framework.concurrent.O2Executors

class TelephonyManagerCompatImpl :  ITelephonyManagerCompat {

    /**
     * The legacy path attaches the listener with listen() and the LISTEN_CALL_DISCONNECT_CAUSES
     * mask, then forwards both cause codes unchanged.
     */
    private fun registerCallDisconnectCauseListenerLegacy(telephonyManager: TelephonyManager, listener: (Int, Int) -> Unit): TelephonyListener.PhoneState {
        val boundListener = object : PhoneStateListener() {
            override fun onCallDisconnectCauseChanged(disconnectCause: Int, preciseDisconnectCause: Int) {
                listener(disconnectCause, preciseDisconnectCause)
            }
        }
        telephonyManager.listen(boundListener, PhoneStateListener.LISTEN_CALL_DISCONNECT_CAUSES)
        return TelephonyListener.PhoneState(boundListener)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @SuppressLint("MissingPermission")
    private fun registerCallDisconnectCauseListenerV31(telephonyManager: TelephonyManager, listener: (Int, Int) -> Unit): TelephonyListener.Telephony {
        // registerTelephonyCallback decides which events to deliver from the listener interfaces
        // the callback implements. The object must therefore extend a class that both subclasses
        // TelephonyCallback and implements CallDisconnectCauseListener.
        val telephonyCallback = object : CallDisconnectCauseTelephonyCallback() {
            override fun onCallDisconnectCauseChanged(disconnectCause: Int, preciseDisconnectCause: Int) {
                listener(disconnectCause, preciseDisconnectCause)
            }
        }
        telephonyManager.registerTelephonyCallback(
            O2Executors.mainThreadExecutor(),
            telephonyCallback)
        return TelephonyListener.Telephony(telephonyCallback)
    }

    private fun registerCallStateListenerLegacy(telephonyManager: TelephonyManager, listener: Function1<Int, Unit>): TelephonyListener.PhoneState {
        val boundListener = object : PhoneStateListener() {
            // The phone number argument is dropped, and only the state int reaches the Kotlin
            // listener.
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                listener(state)
            }
        }
        telephonyManager.listen(boundListener, PhoneStateListener.LISTEN_CALL_STATE)
        return TelephonyListener.PhoneState(boundListener)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @SuppressLint("MissingPermission")
    private fun registerCallStateListenerV31(telephonyManager: TelephonyManager, listener: Function1<Int, Unit>): TelephonyListener.Telephony {
        val telephonyCallback = object : CallStateTelephonyCallback() {
            override fun onCallStateChanged(state: Int) {
                listener(state)
            }
        }
        telephonyManager.registerTelephonyCallback(
            O2Executors.mainThreadExecutor(),
            telephonyCallback)
        return TelephonyListener.Telephony(telephonyCallback)
    }

    private fun registerImsCallDisconnectCauseListenerLegacy(telephonyManager: TelephonyManager, listener: Function1<DisconnectCauseResult, Unit>): TelephonyListener.PhoneState {
        val phoneStateListener = object : NullableImsCallDisconnectCausePhoneStateListener() {
            override fun onImsCallDisconnectCauseChanged(imsReasonInfo: ImsReasonInfo?) {
                // A null ImsReasonInfo becomes DisconnectCauseResult.Unavailable. Otherwise its
                // code, extraCode and extraMessage are copied into Available, so the Kotlin
                // listener never receives null.
                listener.invoke(imsReasonInfo?.let {
                    DisconnectCauseResult.Available(
                        imsReasonInfo.code,
                        imsReasonInfo.extraCode,
                        imsReasonInfo.extraMessage
                    )
                } ?: DisconnectCauseResult.Unavailable)
            }
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_IMS_CALL_DISCONNECT_CAUSES)
        return TelephonyListener.PhoneState(phoneStateListener)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @SuppressLint("MissingPermission")
    private fun registerImsCallDisconnectCauseListenerV31(telephonyManager: TelephonyManager, listener: Function1<DisconnectCauseResult, Unit>): TelephonyListener.Telephony {
        val telephonyCallback = object : ImsCallDisconnectCauseTelephonyTelephonyCallback() {
            override fun onImsCallDisconnectCauseChanged(imsReasonInfo: ImsReasonInfo?) {
                // This uses the same mapping as the legacy IMS path, so both SDK branches give the
                // listener identical DisconnectCauseResult values.
                listener.invoke(imsReasonInfo?.let {
                    DisconnectCauseResult.Available(
                        imsReasonInfo.code,
                        imsReasonInfo.extraCode,
                        imsReasonInfo.extraMessage
                    )
                } ?: DisconnectCauseResult.Unavailable)
            }
        }
        telephonyManager.registerTelephonyCallback(
            O2Executors.mainThreadExecutor(),
            telephonyCallback)
        return TelephonyListener.Telephony(telephonyCallback)
    }

    override fun registerCallDisconnectCauseListener(telephonyManager: TelephonyManager, listener: (Int, Int) -> Unit): TelephonyListener {
        // Example: on SDK 30 the legacy helper runs and a PhoneState wrapper is returned. On SDK
        // 31 the V31 helper runs and a Telephony wrapper is returned.
        return if (AndroidVersion.getSdkVersion() < 31) {
            registerCallDisconnectCauseListenerLegacy(telephonyManager, listener)
        } else {
            registerCallDisconnectCauseListenerV31(telephonyManager, listener)
        }
    }

    override fun registerCallStateListener(telephonyManager: TelephonyManager, listener: (Int) -> Unit): TelephonyListener {
        return if (AndroidVersion.getSdkVersion() < 31) {
            registerCallStateListenerLegacy(telephonyManager, listener)
        } else {
            registerCallStateListenerV31(telephonyManager, listener)
        }
    }

    override fun registerImsCallDisconnectCauseListener(telephonyManager: TelephonyManager, listener: (DisconnectCauseResult) -> Unit): TelephonyListener {
        return if (AndroidVersion.getSdkVersion() < 31) {
            registerImsCallDisconnectCauseListenerLegacy(telephonyManager, listener)
        } else {
            registerImsCallDisconnectCauseListenerV31(telephonyManager, listener)
        }
    }

    /**
     * Unregistering is delegated to release on the wrapper, which is given the TelephonyManager to
     * detach from.
     */
    override fun releaseTelephonyListener(
        telephonyManager: TelephonyManager,
        telephonyListener: TelephonyListener
    ) {
       telephonyListener.release(telephonyManager)
    }

    /**
     * Joins TelephonyCallback with CallStateListener so that the anonymous object in
     * registerCallStateListenerV31 can be registered as a single callback.
     */
    abstract class CallStateTelephonyCallback : TelephonyCallback(), TelephonyCallback.CallStateListener

    abstract class CallDisconnectCauseTelephonyCallback : TelephonyCallback(), TelephonyCallback.CallDisconnectCauseListener

    /**
     * Implements NullableImsCallDisconnectCauseTelephonyListener rather than a platform interface,
     * so the override in registerImsCallDisconnectCauseListenerV31 takes ImsReasonInfo?.
     */
    abstract class ImsCallDisconnectCauseTelephonyTelephonyCallback : TelephonyCallback(), NullableImsCallDisconnectCauseTelephonyListener {

    }
}
