/*
 * Builds a device identifier once and caches it. The telephony device ID is read only with
 * READ_PHONE_STATE permission. ANDROID_ID is used when that ID is missing or empty. An empty
 * string is cached if every lookup fails.
 */
package com.dranenor.speedtestengine.reporting.data.legacy

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.provider.Settings
import android.util.Log
import com.dranenor.androidcompat.TelephonyManagerCompat
import com.dranenor.framework.OpenForTesting

@Suppress("DEPRECATION")
@OpenForTesting
@Deprecated( "This \"device id\" should not be used in any new code. We want to delete in ANDROID-3984")
class LegacyDeviceIdDataSource(private val context: Context) {

    /**
     * Set on the first getDeviceId call and returned as is on later calls.
     */
    private lateinit var _deviceId : String

    private fun getTelephonyDeviceId(): String? {
        val applicationInfo: ApplicationInfo = context.applicationInfo
        val packageManager: PackageManager = context.packageManager

        val hasReadPhoneStatePermission = packageManager
                .checkPermission(Manifest.permission.READ_PHONE_STATE,
                        applicationInfo.packageName) == PackageManager.PERMISSION_GRANTED
        if (!hasReadPhoneStatePermission) {
            return null
        }

        var telephonyDeviceId: String? = null
        try {
            val telephonyManager: TelephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyDeviceId = TelephonyManagerCompat.getDeviceId(telephonyManager).value
            if (telephonyDeviceId == null || telephonyDeviceId.length == 0) {
                val androidId: String? = Settings.Secure.getString(context.contentResolver,
                        Settings.Secure.ANDROID_ID)
                telephonyDeviceId = androidId
            }
        } catch (e: Exception) {
            // Any exception, such as a failed cast of the system service, is logged, and the value
            // assigned before the failure is returned, which may still be null.
            Log.e("LegacyDeviceId...Source", "Error getting device id", e.cause)
        }

        return telephonyDeviceId
    }

    fun getDeviceId(): String {
        if (!::_deviceId.isInitialized) {
            var deviceId: String? = getTelephonyDeviceId()
            try {
                // Repeats the ANDROID_ID fallback so it also covers a missing permission, where
                // getTelephonyDeviceId returns null before it reaches its own fallback.
                if (deviceId == null || deviceId.length == 0) {
                    deviceId = Settings.Secure.getString(context.contentResolver,
                            Settings.Secure.ANDROID_ID);
                }
            } catch (ex: Exception) {
                Log.e("LegacyDeviceId...Source", "Error getting device id", ex.cause)
            }

            // Turning null into an empty string still fills the cache, so later calls never retry
            // the lookups, even when no ID was found.
            _deviceId = deviceId ?: ""
        }

        return _deviceId
    }
}
