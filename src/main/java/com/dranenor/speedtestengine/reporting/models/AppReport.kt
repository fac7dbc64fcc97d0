/*
 * Holds the app version and git commit sent with reports, encoded with the strict Json settings.
 * The internal constructor means code outside the module builds instances through Factory.
 */
package com.dranenor.speedtestengine.reporting.models

import com.dranenor.framework.ClassMarker
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtestengine.reporting.data.GitCommitDataSource
import kotlinx.serialization.Serializable

@Serializable
@ClassMarker
data class AppReport internal constructor(
    val version: String,
    val commit: String
) : JsonConvertible {

    override fun toJson(): String {
        return createStrictJson().encodeToString(serializer(), this)
    }

    /**
     * Creates AppReport instances from the current app version and git commit.
     */
    @ClassMarker
    class Factory(
        private val appVersionManager: AppVersionManager,
        private val gitCommitDataSource: GitCommitDataSource
    ) {
        /**
         * Both sources are read on every call, so each report carries the values current at
         * creation.
         */
        fun create(): AppReport {
            val version = appVersionManager.appVersion.version
            val commit = gitCommitDataSource.commit()
            return AppReport(version = version, commit = commit)
        }
    }
}
