// Stand-in for the OneTrust SDK core's preference stores (the core is not in the tree): the
// default user store, and per-profile stores (one SharedPreferences file per profile id).
package com.onetrust.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

class DefaultPreferencesFactory(private val context: Context, private val name: String, private val mode: Int) {

    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("com.onetrust.otpublishers.headless.preference${if (name.startsWith(".")) name else ".$name"}", mode)
}

/** The active profile's store in CMP mode. */
class ActiveProfilePreferences(context: Context, defaultPrefs: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preference.OT_PROFILE_${profileId.orEmpty()}", Context.MODE_PRIVATE,
    )

/** The active profile's store of the older (non-CMP) multi-profile form. */
class LegacyProfilePreferences(context: Context, defaultPrefs: SharedPreferences, profileId: String?) :
    SharedPreferences by context.getSharedPreferences(
        "com.onetrust.otpublishers.headless.preference.OTT_PROFILE_${profileId.orEmpty()}", Context.MODE_PRIVATE,
    )
