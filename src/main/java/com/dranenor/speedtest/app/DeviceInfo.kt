/*
 * Reads device and OS build facts from android.os.Build, plus an EMUI version and the installing
 * package. Most getters return the raw Build field. Fields added in Android 12 (S) come wrapped in
 * FailableResult, so older devices report a missing-method failure instead of reading a field that
 * does not exist there.
 */
package com.dranenor.speedtest.app

import android.content.Context
import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.FailableResult
import java.lang.reflect.Method

@ClassMarker
open class DeviceInfo {

    fun getBrand(): String? {
        return Build.BRAND
    }

    fun getSdkInt(): Int{
        return Build.VERSION.SDK_INT
    }

    fun getBuildId(): String? {
        return Build.ID
    }

    fun getDevice(): String? {
        return Build.DEVICE
    }

    fun getHuaweiEmuiVersion(): String? {
        // Only Huawei-branded devices are queried; the brand is lowercased first, so "HUAWEI" and
        // "Huawei" both match.
        if (Build.BRAND.lowercase() != "huawei") {
            return null
        }
        return try {
            // SystemProperties is a hidden platform class, so its static get(String) is reached by
            // reflection; a static call ignores the receiver passed to invoke.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get: Method = systemProperties.getMethod("get", String::class.java)
            val version = get.invoke(systemProperties, "ro.build.version.emui") as? String
            // An empty property is reported as null, the same as any reflection failure.
            if (version.isNullOrEmpty()) null else version
        } catch (e: Exception) {
            null
        }
    }

    fun getFingerprint(): String? {
        return Build.FINGERPRINT
    }

    fun getHardware(): String? {
        return Build.HARDWARE
    }

    fun getInstallerPackageName2(context: Context): String? {
        return try {
            val name: String?
            if (AndroidVersion.getSdkInt() >= 30) {
                val installSourceInfo = context.packageManager.getInstallSourceInfo(context.packageName)
                name = installSourceInfo.installingPackageName
            } else {
                name = context.packageManager.getInstallerPackageName(context.packageName)
            }

            // An empty name is treated the same as no installer, so callers only need a null
            // check.
            if (name != null && !name.isEmpty()) {
                name
            } else {
                null
            }
        } catch (e: Exception) {
            // A failed lookup is reported as no installer
            null
        }
    }

    fun getManufacturer(): String? {
        return Build.MANUFACTURER
    }

    fun getModel(): String? {
        return Build.MODEL
    }

    /**
     * Example: on API 31 this returns success with Build.ODM_SKU; on API 30 it returns
     * missingMethodFailure.
     */
    fun getOdmSku(): FailableResult<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FailableResult.success2(Build.ODM_SKU)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    /**
     * Always wrapped as success; the platform reports 0 here on non-preview builds.
     */
    fun getPreviewSdkInt(): FailableResult<Int> {
        return FailableResult.success2(Build.VERSION.PREVIEW_SDK_INT)
    }

    fun getProduct(): String? {
        return Build.PRODUCT
    }

    fun getRadioVersion(): String? {
        return Build.getRadioVersion()
    }

    fun getReleaseVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun getSku(): FailableResult<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FailableResult.success2(Build.SKU)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    fun getSocManufacturer(): FailableResult<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FailableResult.success2(Build.SOC_MANUFACTURER)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    fun getSocModel(): FailableResult<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FailableResult.success2(Build.SOC_MODEL)
        } else {
            FailableResult.missingMethodFailure()
        }
    }

    /**
     * Build time in milliseconds since the epoch.
     */
    fun getBuildTime(): Long {
        return Build.TIME
    }
}
