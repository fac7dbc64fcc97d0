/*
 * Keeps the user's access credentials in SettingsDb as JSON under one key, mirrored in a volatile
 * in-memory copy. Construction first moves credentials from two legacy keys, then loads the
 * current key into that copy. Saves and clears update the copy before storage, and getUserAccess
 * reads only the copy.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Single

@OpenForTesting
internal open class StUserAccessStore(
    private val settings: SettingsDb
) {
    companion object {
        const val USER_ACCESS_KEY = "UserAccountUserAccess:String"

    }

    class CredentialsNotFoundException(message: String) : Exception(message)

    @Volatile
    private var cachedUserAccess: StUserAccess?

    init {
        /**
         * Must run before the load below, so migrated credentials are written first and then read
         * back into the cache.
         */
        migrateLegacyCredentials()
        cachedUserAccess = settings.getString(USER_ACCESS_KEY, null)?.let { StUserAccess.fromJson(it) }
    }

    private fun migrateLegacyCredentials() {
        // Move credentials stored under the legacy VPN keys to the current key
        if (settings.contains("VPNUserAccessStoreUserId:String") ||
            settings.contains("VPNUserAccessStoreUserAccess:String")
        ) {
            val userId = settings.getString("VPNUserAccessStoreUserId:String", null)
            val userAccess = settings.getString("VPNUserAccessStoreUserAccess:String", null)
            // Clear legacy credentials
            settings.putString("VPNUserAccessStoreUserId:String", null)
            settings.putString("VPNUserAccessStoreUserAccess:String", null)
            // Both legacy keys are already cleared here, and credentials carry over only when both
            // values were present, so a lone id or access value is dropped.
            if (userId != null && userAccess != null) {
                saveUserAccess(StUserAccess(userId, userAccess))
            }
        }
    }

    fun saveUserAccess(userAccess: StUserAccess) {
        cachedUserAccess = userAccess
        settings.putString(USER_ACCESS_KEY, userAccess.toJson())
    }

    fun clearUserAccess() {
        cachedUserAccess = null
        settings.putString(USER_ACCESS_KEY, null)
    }

    fun getUserAccess(): Single<StUserAccess> =
        Single.fromCallable {
            this.cachedUserAccess ?: throw CredentialsNotFoundException("User credentials not in store")
        }
}
