/*
 * Reports why voice calls disconnected, as a stream of disconnect-cause codes. initialize
 * registers a call-disconnect listener through ITelephonyManagerCompat, and terminate releases it;
 * the stored listener reference shows whether one is registered. Each callback after the first
 * becomes a TelephonyCallInfo.Call pushed into a subject that callDisconnectCauseObservable
 * exposes. Calling initialize again while a listener is registered does nothing, as does terminate
 * when none is.
 */
package com.dranenor.telephony

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.telephony.ims.ImsException
import com.dranenor.android.AndroidVersion
import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.ITelephonyManagerCompat
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.TelephonyManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class VoiceCallDisconnectCauseMonitorImpl(
    private val context: Context,
    private val permissionsChecker: PermissionsChecker,
    private val telephonyManagerCompat: ITelephonyManagerCompat
) : VoiceCallDisconnectCauseMonitor {

    /**
     * A PublishSubject replays nothing, so subscribers see only causes emitted after they
     * subscribe, and nothing arrives until registration succeeds.
     */
    private val callDisconnectCauseSubject = PublishSubject.create<TelephonyCallInfo>()
    /**
     * The first callback after registration is dropped, and only later ones are emitted. terminate
     * resets this flag, so registering again drops the first callback too.
     */
    private var emitUpdate = false
    override fun callDisconnectCauseObservable(): Observable<TelephonyCallInfo> {
        return callDisconnectCauseSubject
    }

    /**
     * Non-null exactly while a listener is registered; initialize and terminate both check it, so
     * repeated calls of either are no-ops.
     */
    private var strongRefTelephonyListener: TelephonyListener? = null

    override fun initialize() {
        if (strongRefTelephonyListener != null) {
            return
        }
        val defaultTelephonyManager = context.telephonyManager()
        // Registration needs API 30 or later plus either carrier privileges or
        // READ_PRECISE_PHONE_STATE; on API 29, for example, this returns without registering and
        // the observable never emits.
        if ((AndroidVersion.getSdkVersion() < 30 || (!defaultTelephonyManager.hasCarrierPrivileges() && !permissionsChecker.isPermissionGranted(
                Manifest.permission.READ_PRECISE_PHONE_STATE
            )))
        ) {
            return
        }
        // Registration failures are only logged, leaving the reference null, so a later initialize
        // call can retry.
        try {
            if (strongRefTelephonyListener != null) {
                return
            }
            strongRefTelephonyListener = telephonyManagerCompat.registerCallDisconnectCauseListener(
                defaultTelephonyManager
            ) { disconnectCauseCode: Int, preciseDisconnectCauseCode: Int ->
                if (emitUpdate) {
                    // Both codes are copied unchanged into the emitted value.
                    val callDisconnectCause =
                        TelephonyCallInfo.Call(disconnectCauseCode, preciseDisconnectCauseCode)
                    callDisconnectCauseSubject.onNext(callDisconnectCause)
                }
                emitUpdate = true
            }
        } catch (e: RuntimeException) {
            Timber.d("RuntimeException: " + e.message + ", type: " + e.javaClass.simpleName)
        } catch (e: ImsException) {
            Timber.d("ImsException: " + e.code)
        } catch (e: Exception) {
            Timber.d("Exception: " + e.message)
        }
    }

    override fun terminate() {
        if (strongRefTelephonyListener == null) {
            return
        }
        val defaultTelephonyManager = context.telephonyManager()
        telephonyManagerCompat.releaseTelephonyListener(
            defaultTelephonyManager,
            strongRefTelephonyListener!!
        )
        // Clearing the reference lets a later initialize register a fresh listener.
        strongRefTelephonyListener = null
        emitUpdate = false
    }

    /**
     * Supplies TelephonyManagerCompatImpl as the default compat implementation.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(30)
    constructor(
        context: Context,
        permissionsChecker: PermissionsChecker
    ) : this(context, permissionsChecker, TelephonyManagerCompatImpl())
}
