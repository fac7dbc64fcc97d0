package com.dranenor.speedtest.vpn

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Single

/**
 * Responsible for storing ST userId credentials.
 */
@OpenForTesting
internal open class StUserAccessStore(
    private val settingsDb: SettingsDb
) {
    companion object {
        /**
         * The value stored under this key is the JSON form of StUserAccess.
         */
        const val PREF_KEY_STUSER_USERACCESS = "UserAccountUserAccess:String"

        /**
         * Legacy keys stored userId and access as separate strings. They are read only during
         * migration.
         */
        const val OLD_PREF_KEY_STUSER_USERID = "VPNUserAccessStoreUserId:String"
        const val OLD_PREF_KEY_STUSER_USERACCESS = "VPNUserAccessStoreUserAccess:String"
    }

    /** In-memory copy of the stored user access */
    @Volatile
    private var userAccess: StUserAccess? = null

    /**
     * If only one of the two old values is present, both old keys are still cleared and nothing is
     * migrated.
     */
    private fun migrateToStUserAccess() {
        // migrate StUser access from the old storage key
        if (settingsDb.doesSettingExist(OLD_PREF_KEY_STUSER_USERID) ||
                settingsDb.doesSettingExist(OLD_PREF_KEY_STUSER_USERACCESS)) {
            val userId = settingsDb.getSettingString(OLD_PREF_KEY_STUSER_USERID, null)
            val userAccess = settingsDb.getSettingString(OLD_PREF_KEY_STUSER_USERACCESS, null)

            // remove the old keys
            settingsDb.setSettingString(OLD_PREF_KEY_STUSER_USERID, null)
            settingsDb.setSettingString(OLD_PREF_KEY_STUSER_USERACCESS, null)

            if (userId != null && userAccess != null) {
                storeUserAccess(StUserAccess(userId, userAccess))
            }
        }
    }

    /**
     * Migration runs before the new key is read, so credentials migrated here are then loaded from
     * the new key.
     */
    init {
        // migrate StUser access from the old storage key and then get it from the new one
        migrateToStUserAccess()
        val userAccessString = settingsDb.getSettingString(PREF_KEY_STUSER_USERACCESS, null)
        if (userAccessString != null) {
            // With no stored string, userAccess stays null and readUserAccess fails.
            userAccess = StUserAccess.fromJson(userAccessString)
        }
    }

    fun clearUserAccess() {
        // Memory is cleared before the setting, so readUserAccess fails from this point on.
        userAccess = null
        settingsDb.setSettingString(PREF_KEY_STUSER_USERACCESS, null)
    }

    /**
     * Read StUserAccess from memory. Fails with CredentialsNotFoundException if none is stored.
     */
    fun readUserAccess(): Single<StUserAccess> {
        // The check runs on subscription, not when readUserAccess is called. A store or clear made
        // before subscribing is therefore seen.
        return Single.fromCallable<StUserAccess> {
            if (userAccess != null) {
                return@fromCallable userAccess
            } else {
                throw CredentialsNotFoundException("User credentials not in store")
            }
        }
    }

    fun storeUserAccess(userAccess: StUserAccess) {
        // Stash in memory before persisting.
        this.userAccess = userAccess
        settingsDb.setSettingString(PREF_KEY_STUSER_USERACCESS, userAccess.toJson())
    }

    /**
     * Thrown when the store does not contain any credentials.
     */
    internal class CredentialsNotFoundException(message: String) : VpnException(message)
}
