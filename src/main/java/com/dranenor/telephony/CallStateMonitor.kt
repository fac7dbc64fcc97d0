/*
 * Turns the platform's integer call states into CallState values and publishes them as an Rx
 * stream. initialize registers one listener through the compat layer and keeps its handle, and
 * terminate releases that handle and clears it, so the pair can be repeated. Each listener
 * callback goes through emitCallState, which maps the integer and emits it on the shared subject.
 */
package com.dranenor.telephony

import android.Manifest.permission
import android.content.Context
import android.telephony.TelephonyManager
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ITelephonyManagerCompat
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.TelephonyManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.tools.logging.logWarn
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CallStateMonitor internal constructor(
    private val context: Context,
    private val permissionsChecker: PermissionChecker,
    private val telephonyManagerCompat: ITelephonyManagerCompat
) : CallStateSource {
    constructor(context: Context, permissionsChecker: PermissionChecker) : this(
        context,
        permissionsChecker,
        TelephonyManagerCompatImpl()
    )

    /**
     * A PublishSubject hands subscribers only the states emitted after they subscribe, so the
     * current state is not replayed.
     */
    private val callStateSubject = PublishSubject.create<CallState>()
    /**
     * Set while a listener is registered; it makes repeated initialize calls no-ops and makes
     * terminate return at once when nothing is registered.
     */
    private var listenerHandle: TelephonyListener? = null

    override fun observeCallState(): Observable<CallState> {
        return callStateSubject
    }

    override fun initialize() {
        if (listenerHandle != null) {
            return
        }
        // Without READ_PHONE_STATE the handle stays null, so a later initialize can register once
        // permission is granted.
        if (!permissionsChecker.hasPermission(permission.READ_PHONE_STATE)) {
            return
        }
        val tm = context.getTelephonyManager()

        listenerHandle = telephonyManagerCompat.registerCallStateListener(tm) { state ->
            emitCallState(state)
        }
    }

    override fun terminate() {
        val handle = listenerHandle ?: return
        val tm = context.getTelephonyManager()
        telephonyManagerCompat.releaseTelephonyListener(tm, handle)
        listenerHandle = null
    }

    private fun emitCallState(state: Int) {
        @Suppress("DEPRECATION") val callState: CallState = when (state) {
            TelephonyManager.CALL_STATE_IDLE -> CallState.IDLE
            TelephonyManager.CALL_STATE_RINGING -> CallState.RINGING
            TelephonyManager.CALL_STATE_OFFHOOK -> CallState.OFFHOOK
            else -> {
                logWarn("Unknown call state: $state")
                return
            }
        }
        callStateSubject.onNext(callState)
    }
}
