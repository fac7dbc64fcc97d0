/*
 * Turns the disconnect causes of IMS voice calls into a stream of TelephonyCallInfo.ImsCall
 * values. initialize registers a listener through the compat layer, but only on Android R or later
 * and only with carrier privileges or READ_PRECISE_PHONE_STATE. Each callback runs
 * onDisconnectCause, which drops the first result after registration and publishes later Available
 * results to a PublishSubject. terminate releases the listener and clears the handle and the flag,
 * so initialize can register again.
 */
package com.dranenor.telephony

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.telephony.ims.ImsException
import com.dranenor.android.AndroidVersion
import com.dranenor.android.getTelephonyManager
import com.dranenor.androidcompat.DisconnectCauseResult
import com.dranenor.androidcompat.ITelephonyManagerCompat
import com.dranenor.androidcompat.TelephonyListener
import io.reactivex.subjects.PublishSubject
import com.dranenor.androidcompat.TelephonyManagerCompatImpl
import com.dranenor.speedtest.app.permissions.PermissionChecker
import io.reactivex.Observable
import timber.log.Timber

class ImsCallDisconnectCauseMonitor(
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    private val permissionsChecker: PermissionChecker,
    private val telephonyManagerCompat: ITelephonyManagerCompat
) : ImsVoiceCallDisconnectCauseMonitor
{
    // Uses TelephonyManagerCompatImpl by default, while the primary constructor accepts any
    // ITelephonyManagerCompat.
    constructor(
        context: Context,
        permissionsChecker: PermissionChecker,
    ) : this(
        context,
        permissionsChecker,
        TelephonyManagerCompatImpl()
    )

    // Non-null while a listener is registered, which blocks a second registration and tells
    // terminate what to release.
    private var listenerHandle: TelephonyListener? = null
    private val imsCallDisconnectCauseSubject = PublishSubject.create<TelephonyCallInfo>()

    // Reset by terminate, so after re-registering the first callback is skipped again.
    private var hasReportedCause = false

    // Example: after initialize, callback 1 (Available or Unavailable) emits nothing, and callback
    // 2 with Available emits ImsCall(code, extraCode, extraMessage).
    private fun onDisconnectCause(result: DisconnectCauseResult) {
        when (result) {
            is DisconnectCauseResult.Available -> {
                if (hasReportedCause) {
                    imsCallDisconnectCauseSubject.onNext(
                        TelephonyCallInfo.ImsCall(
                            result.code,
                            result.extraCode,
                            result.extraMessage
                        )
                    )
                }
            }
            is DisconnectCauseResult.Unavailable -> {
                // Unavailable results are only logged, yet they still count as the skipped first
                // callback.
                Timber.d("IMS call disconnect cause is unavailable.")
            }
        }

        //flag should be set true after the first OnCall disconnect cause information.
        hasReportedCause = true
    }

    // A PublishSubject does not replay, so subscribers only see causes emitted after they
    // subscribe.
    override fun imsCallDisconnectCauseObservable(): Observable<TelephonyCallInfo> = imsCallDisconnectCauseSubject

    override fun initialize() {
        if (listenerHandle == null) {
            val telephonyManager = context.getTelephonyManager()

            // On older versions, or without either permission source, nothing is registered and
            // the observable stays silent.
            if ( AndroidVersion.sdkInt() >= Build.VERSION_CODES.R && (
                        telephonyManager.hasCarrierPrivileges() ||
                            permissionsChecker.hasPermission(Manifest.permission.READ_PRECISE_PHONE_STATE)))
            {
                // Any caught failure leaves listenerHandle null, so a later initialize call tries
                // again.
                try {
                    if (listenerHandle == null) {
                        listenerHandle = telephonyManagerCompat.registerImsCallDisconnectCauseListener(
                            telephonyManager
                        ) { onDisconnectCause(it) }
                    }
                } catch (e: RuntimeException) {
                    Timber.d("RuntimeException: ${e.message}, type: ${e::class.java.simpleName}")
                } catch (e: ImsException) {
                    Timber.d("ImsException: " + e.code)
                } catch (e: RemoteException) {
                    Timber.d("RemoteException: ${e.message}")
                } catch (e: Exception) {
                    Timber.d("Exception: ${e.message}")
                }
            }
        }
    }

    override fun terminate() {
        // Does nothing when no listener is registered, so repeated terminate calls have no effect.
        listenerHandle?.let {
            val telephonyManager = context.getTelephonyManager()

            telephonyManagerCompat.releaseTelephonyListener(telephonyManager, it)

            listenerHandle = null
            hasReportedCause = false
        }
    }
}
