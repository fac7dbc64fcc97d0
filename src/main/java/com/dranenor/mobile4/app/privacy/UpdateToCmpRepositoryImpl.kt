package com.dranenor.mobile4.app.privacy

import com.dranenor.speedtestengine.SettingsDb

/**
 * Keeps the CMP migration flag in the settings database, so it survives restarts; never set
 * reads as not migrated.
 */
class UpdateToCmpRepositoryImpl(private val settingsDb: SettingsDb) : UpdateToCmpRepository {

    override fun isMigrationComplete(): Boolean =
        settingsDb.safeGetBoolean(PREF_KEY_CMP_MIGRATION_COMPLETE, false)

    override fun markMigrationComplete() {
        settingsDb.setSettingBoolean(PREF_KEY_CMP_MIGRATION_COMPLETE, true)
    }

    companion object {
        const val PREF_KEY_CMP_MIGRATION_COMPLETE = "update_to_cmp_migration_complete:Boolean"
    }
}
