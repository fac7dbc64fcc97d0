// Stand-in for the OneTrust SDK core's multi-profile helper (the core is not in the tree).
package com.onetrust.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences

object MultiProfileHelper {

    @JvmStatic
    fun getBoolean(default: Boolean, prefs: SharedPreferences?, key: String): Boolean =
        prefs?.getBoolean(key, default) ?: default

    @JvmStatic
    fun isMultiProfileEnabled(default: Boolean, prefs: SharedPreferences?, key: String): Boolean =
        getBoolean(default, prefs, key)
}
