package com.dranenor.speedtest.app

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * Reads the installed app's version from the package manager: the short form is the version
 * name, the extended form adds the version code, e.g. "4.8.1 (212)".
 */
open class AppVersionManager(private val context: Context) {

    /** One rendering of the app version. */
    data class VersionInfo(val version: String, val versionCode: Long) {
        val versionName: String get() = version
    }

    private val versionName: String by lazy { packageInfo()?.versionName ?: UNKNOWN_VERSION }

    private val versionCode: Long by lazy { packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L }

    open val appVersion: VersionInfo get() = VersionInfo(versionName, versionCode)

    open val appVersionShort: VersionInfo get() = appVersion

    open val versionInfo: VersionInfo get() = appVersion

    open val appVersionExtended: VersionInfo get() = VersionInfo("$versionName ($versionCode)", versionCode)

    /** The installed version, comparable with the versions the config announces. */
    open fun getCurrentVersion(): AppVersion = AppVersion(versionName)

    private fun packageInfo() = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        const val UNKNOWN_VERSION = "0"
    }
}
