/*
 * Turns platform call-disconnect callbacks into an Rx stream of TelephonyCallInfo.Call values.
 * initialize registers one listener through the compat wrapper. It does so only on Android R or
 * later, and only when carrier privileges or the precise phone state permission are present;
 * otherwise nothing is registered and the stream stays silent. terminate releases the listener and
 * clears the reference, so initialize can register again. The subject, the listener reference and
 * the initialized flag are shared between the callback and these calls.
 */
package com.dranenor.telephony

import android.content.Context
import android.os.Build
import android.telephony.ims.ImsException
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.ITelephonyManagerCompat
import com.dranenor.androidcompat.TelephonyListener
import com.dranenor.androidcompat.TelephonyManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionChecker
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class CallDisconnectCauseMonitor(
    private val context: Context,
    private val permissionsChecker: PermissionChecker,
    private val telephonyManagerCompat: ITelephonyManagerCompat
) :
    VoiceCallDisconnectCauseMonitor {

    /**
     * Uses TelephonyManagerCompatImpl as the compat wrapper when none is supplied.
     */
    constructor(context: Context, permissionsChecker: PermissionChecker) :
        this(context, permissionsChecker, TelephonyManagerCompatImpl())

    /**
     * A PublishSubject replays nothing, so a subscriber receives only disconnects that happen
     * after it subscribes.
     */
    private val callDisconnectCauseSubject: PublishSubject<TelephonyCallInfo> = PublishSubject.create()
    /**
     * Set by the first callback and never reset here, not even by terminate.
     */
    private var initialized: Boolean = false

    private var telephonyCallback: TelephonyListener? = null

    override fun initialize() {
        // A non-null listener means registration already succeeded, so repeated calls do nothing.
        if (telephonyCallback == null) {
            val telephonyManager = context.getTelephonyManager()

            // Requires carrier privileges or the READ_PRECISE_PHONE_STATE permission.
            if (AndroidVersion.getSdkInt() >= Build.VERSION_CODES.R &&
                (telephonyManager.hasCarrierPrivileges() ||
                    permissionsChecker.hasPermission("android.permission.READ_PRECISE_PHONE_STATE"))
            ) {
                try {
                    if (telephonyCallback == null) {
                        telephonyCallback =
                            telephonyManagerCompat.registerCallDisconnectCauseListener(
                                telephonyManager,
                            ) { disconnectCause, preciseDisconnectCause ->
                                // The first callback only marks the listener as initialized.
                                if (initialized) {
                                    val disconnectInfo =
                                        TelephonyCallInfo.Call(disconnectCause, preciseDisconnectCause)
                                    callDisconnectCauseSubject.onNext(disconnectInfo)
                                }
                                initialized = true
                            }
                    }
                } catch (e: java.lang.RuntimeException) {
                    Timber.d("RuntimeException: ${e.message}, type: ${e.javaClass.simpleName}")
                } catch (e: ImsException) {
                    Timber.d("ImsException: ${e.code}")
                } catch (e: java.lang.Exception) {
                    Timber.d("Exception: ${e.message}")
                }
            }
        }
    }

    /**
     * Exposes the subject itself, typed as Observable.
     */
    override fun callDisconnectCauseObservable(): Observable<TelephonyCallInfo> = callDisconnectCauseSubject

    override fun terminate() {
        // Does nothing when no listener is registered.
        telephonyCallback?.let {
            val telephonyManager = context.getTelephonyManager()
            telephonyManagerCompat.releaseTelephonyListener(telephonyManager, it)
            telephonyCallback = null
        }
    }
}
