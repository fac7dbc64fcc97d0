/*
 * Turns the platform's integer call-state callbacks into CallState values on a hot stream.
 * initialize registers one listener through the compat layer, but only when READ_PHONE_STATE is
 * granted and no listener exists yet. terminate releases that listener and clears the reference,
 * so initialize can register again. The subject keeps no history, so subscribers see only states
 * emitted after they subscribe.
 */
package com.dranenor.telephony

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager

import com.dranenor.android.telephonyManager
import com.dranenor.androidcompat.ITelephonyManagerCompat
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.TelephonyManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.tools.logging.O2DevMetrics

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CallStateMonitorImpl(
    private val context: Context,
    private val permissionsChecker: PermissionsChecker,
    private val telephonyManagerCompat: ITelephonyManagerCompat,
) : CallStateSource {

    constructor(context: Context, permissionsChecker: PermissionsChecker) :
        this(context, permissionsChecker, TelephonyManagerCompatImpl())

    private val callStateSubject = PublishSubject.create<CallState>()
    /**
     * Non-null only while a listener is registered. It guards against registering twice and is the
     * handle that terminate needs to release the listener.
     */
    private var strongRefTelephonyListener: TelephonyListener? = null

    override fun observeCallState(): Observable<CallState> =
        callStateSubject

    override fun initialize() {
        if (strongRefTelephonyListener != null) {
            return
        }

        // Without the permission, initialize returns without registering, and the stream stays
        // silent. A later initialize call repeats the check.
        if (!permissionsChecker.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            return
        }

        val telephonyManager = context.telephonyManager()

        strongRefTelephonyListener = telephonyManagerCompat.registerCallStateListener(telephonyManager) { callState ->
            val callStateForEvent = when (callState) {
                TelephonyManager.CALL_STATE_IDLE -> CallState.IDLE
                TelephonyManager.CALL_STATE_RINGING -> CallState.RINGING
                TelephonyManager.CALL_STATE_OFFHOOK -> CallState.OFFHOOK
                else -> null
            }

            if (callStateForEvent != null) {
                callStateSubject.onNext(callStateForEvent)
            } else {
                O2DevMetrics.info("Unknown call state: $callState")
            }
        }
    }

    override fun terminate() {
        strongRefTelephonyListener?.let {
            // The TelephonyManager is fetched again here rather than kept from initialize.
            val telephonyManager = context.telephonyManager()
            telephonyManagerCompat.releaseTelephonyListener(telephonyManager, it)
            strongRefTelephonyListener = null
        }
    }
}
