package com.dranenor.mobile4.app.privacy

/**
 * Whether the one-time move of the legacy privacy choices into the consent platform (CMP) has run.
 */
interface UpdateToCmpRepository {
    fun isMigrationComplete(): Boolean

    fun markMigrationComplete()
}
