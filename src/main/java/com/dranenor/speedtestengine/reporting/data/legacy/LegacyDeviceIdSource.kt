/*
 * Produces a device identifier once and caches it for the object's lifetime. It prefers the
 * telephony device id when READ_PHONE_STATE is granted, otherwise uses the secure Android ID, and
 * stores an empty string if both are missing. Failures inside the lookups are logged rather than
 * rethrown.
 */
package com.dranenor.speedtestengine.reporting.data.legacy

import android.Manifest.permission.READ_PHONE_STATE
import android.content.Context
import android.content.Context.TELEPHONY_SERVICE
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.dranenor.androidcompat.TelephonyCompat2
import com.dranenor.framework.ClassMarker

/**
 * Fetch the device id
 */
@ClassMarker
@Deprecated("This \"device id\" should not be used in any new code. We want to delete in ANDROID-3984")
open class LegacyDeviceIdSource(private val context : Context) {
    /**
     * Cached result; it is set on the first getDeviceId call and returned unchanged afterwards.
     */
    private lateinit var _deviceId : String

    private fun fetchTelephonyDeviceId(): String? {
        // We're trying to get the device id
        // Check to see if we actually have permission to access the phone_state service
        val applicationInfo = context.applicationInfo
        if (context.packageManager.checkPermission(READ_PHONE_STATE, applicationInfo.packageName) !=
                PackageManager.PERMISSION_GRANTED) {
            // Without the permission no telephony lookup is attempted; getDeviceId then tries the
            // Android ID itself.
            return null
        }
        var deviceId: String? = null
        try {
            val telephony = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager

            // valueOr(null) turns an absent id into null, so the cast is to a nullable String.
            deviceId = TelephonyCompat2.getDeviceId(telephony).valueOr(null) as String?
            if (!deviceId.isNullOrEmpty()) {
                return deviceId
            }

            // A null or empty telephony id falls through to the Android ID here.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e : Exception) {
            Log.e("LegacyDeviceId...Source", "Error getting device id", e.cause)
            // Returns whatever telephony id was read before the failure, possibly null or empty;
            // getDeviceId then tries the Android ID.
            return deviceId
        }
    }

    fun getDeviceId() : String {
        if (!::_deviceId.isInitialized) {
            var deviceId = fetchTelephonyDeviceId()

            try {
                // Second Android ID attempt covers both the permission-denied path and the
                // exception path of fetchTelephonyDeviceId.
                if (deviceId.isNullOrEmpty()) {
                    deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                }
            } catch (e : Exception) {
                Log.e("LegacyDeviceId...Source", "Error getting device id", e.cause)
            }
            // A null result is stored as an empty string, so the lookup is not repeated on later
            // calls.
            _deviceId = deviceId ?: ""
        }
        return _deviceId
    }
}
