package com.dranenor.mobile4.app

import android.os.Build

/**
 * Tells whether the app runs under a test environment (Robolectric reports the build fingerprint
 * "robolectric"), where start-up registers no analytics or crash loggers.
 */
object EnvDetector {
    private const val ROBOLECTRIC_FINGERPRINT = "robolectric"

    @JvmStatic
    fun isTestEnv(): Boolean = Build.FINGERPRINT == ROBOLECTRIC_FINGERPRINT
}
