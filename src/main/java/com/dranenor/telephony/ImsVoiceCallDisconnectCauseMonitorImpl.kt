package com.dranenor.telephony

import android.os.Build
import android.content.Context
import android.os.RemoteException
import android.telephony.ims.ImsException

import com.dranenor.android.AndroidVersion
import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.DisconnectCauseResult
import com.dranenor.androidcompat.ITelephonyManagerCompat
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.TelephonyManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionsChecker

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Monitors IMS call disconnect causes.
 *
 * @param telephonyManagerCompat used to register and release the IMS call disconnect cause listener
 * @param permissionsChecker The PermissionsChecker to see if READ_PRECISE_PHONE_STATE is runtime-granted
 */
class ImsVoiceCallDisconnectCauseMonitorImpl(
    private val context: Context,
    private val permissionsChecker: PermissionsChecker,
    private val telephonyManagerCompat: ITelephonyManagerCompat
) : ImsVoiceCallDisconnectCauseMonitor {

    // Uses the default [TelephonyManagerCompatImpl]
    constructor(
        context: Context,
        permissionsChecker: PermissionsChecker
    ) : this(
        context,
        permissionsChecker,
        TelephonyManagerCompatImpl()
    )

    /**
     * Strong reference to the registered listener so that it can be released later.
     */
    private var strongRefImsTelephonyListener: TelephonyListener? = null

    /**
     * Emits the IMS call disconnect causes to the observers of [imsCallDisconnectCauseObservable].
     */
    private val imsCallDisconnectCauseSubject = PublishSubject.create<TelephonyCallInfo>()

    /**
     * The first result received after registering is skipped.
     */
    private var emitUpdate = false

    /**
     * Hot stream of IMS call disconnect causes.
     */
    override fun imsCallDisconnectCauseObservable(): Observable<TelephonyCallInfo> {
        // The same subject instance is returned on every call, so all observers share one stream.
        return imsCallDisconnectCauseSubject
    }

    /**
     * Subscribe to IMS call disconnect cause updates.
     */
    override fun initialize() {
        // The listener is registered only once.
        if (strongRefImsTelephonyListener != null) {
            return
        }

        // The manager is needed before the version check below because hasCarrierPrivileges() is
        // called on it.
        val telephonyManager = context.telephonyManager

        // requires API 30 and either carrier privileges or READ_PRECISE_PHONE_STATE
        if (
            AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.R &&
                (telephonyManager.hasCarrierPrivileges() ||
                    permissionsChecker.isPermissionGranted("android.permission.READ_PRECISE_PHONE_STATE")
                    )
        ) {
            // If registration throws, the reference stays null, so a later initialize() call
            // attempts registration again.
            try {
                if (strongRefImsTelephonyListener == null) {
                    strongRefImsTelephonyListener =
                        telephonyManagerCompat.registerImsCallDisconnectCauseListener(telephonyManager) {
                            if (it is DisconnectCauseResult.Available) {
                                // The first result after registering is never emitted. Every later
                                // Available result is emitted.
                                if (emitUpdate) {
                                    val callDisconnectCause = TelephonyCallInfo.ImsCall(
                                        it.code,
                                        it.extraCode,
                                        it.extraMessage
                                    )
                                    imsCallDisconnectCauseSubject.onNext(callDisconnectCause)
                                }
                            } else if (it is DisconnectCauseResult.Unavailable) {
                                Timber.d("IMS call disconnect cause is unavailable.")
                            }
                            // This is set after any result, including Unavailable. If that first
                            // result is Unavailable, the first Available one is emitted.
                            emitUpdate = true
                        }
                }
            } catch (e: RuntimeException) {
                // The catches go from specific to general, so each exception type gets its own log
                // line. None of them is rethrown.
                Timber.d("RuntimeException: ${e.message}, type: ${e.javaClass.simpleName}")
            } catch (e: ImsException) {
                Timber.d("ImsException: ${e.code}")
            } catch (e: RemoteException) {
                Timber.d("RemoteException: ${e.message}")
            } catch (e: Exception) {
                Timber.d("Exception: ${e.message}")
            }
        }
    }

    override fun terminate() {
        // This is a no-op when nothing is registered. Clearing the reference lets initialize()
        // register again.
        strongRefImsTelephonyListener?.let {
            val telephonyManager = context.telephonyManager
            telephonyManagerCompat.releaseTelephonyListener(telephonyManager, it)
            strongRefImsTelephonyListener = null
            emitUpdate = false
        }
    }
}
