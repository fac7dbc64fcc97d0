/*
 * Maps each sort choice to a DataStore sort on one field of UnivSpeedTestResult and to a plain
 * sort name for a local database.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult

/**
 * For example, Download.toDataStoreSort(true) gives DOWNLOAD_KBPS descending, while
 * Download.toLocalDbSort() gives "download".
 */
enum class ResultSortKey {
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
     * Both methods are abstract, so every new key must implement each of them.
     */
    abstract fun toDataStoreSort(isDesc: Boolean): QuerySortBy
    /**
     * Returns a field name only, with no direction, because the isDesc flag applies to the
     * DataStore sort alone.
     */
    abstract fun toLocalDbSort(): String
}
