/*
 * Maps each sortable results column to two query forms: a DataStore QuerySortBy on the matching
 * UnivSpeedTestResult field, in the requested direction, and a plain column name for the local
 * database. The local form carries no direction, so the caller must apply ascending or descending
 * itself.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult

enum class SpeedTestResultsSort {

    ConnectionType {
        override fun toDataStoreSort(isDesc: Boolean): QuerySortBy =
            if (isDesc) UnivSpeedTestResult.CONNECTION_TYPE.descending() else UnivSpeedTestResult.CONNECTION_TYPE.ascending()

        override fun toLocalDbSort(): String = "conntype"
    },

    Date {
        override fun toDataStoreSort(isDesc: Boolean): QuerySortBy =
            if (isDesc) UnivSpeedTestResult.DATE.descending() else UnivSpeedTestResult.DATE.ascending()

        override fun toLocalDbSort(): String = "date"
    },

    Download {
        override fun toDataStoreSort(isDesc: Boolean): QuerySortBy =
            if (isDesc) UnivSpeedTestResult.DOWNLOAD_KBPS.descending() else UnivSpeedTestResult.DOWNLOAD_KBPS.ascending()

        override fun toLocalDbSort(): String = "download"
    },

    Upload {
        override fun toDataStoreSort(isDesc: Boolean): QuerySortBy =
            if (isDesc) UnivSpeedTestResult.UPLOAD_KBPS.descending() else UnivSpeedTestResult.UPLOAD_KBPS.ascending()

        override fun toLocalDbSort(): String = "upload"
    };

    /**
     * isDesc picks descending() over ascending() on the constant's field; every constant
     * implements both methods, so a new constant must supply both.
     */
    abstract fun toDataStoreSort(isDesc: Boolean): QuerySortBy

    abstract fun toLocalDbSort(): String
}
