package com.dranenor.speedtestengine.reporting.data

/**
 * The source commit id of this build, as reports carry it.
 */
fun interface GitCommitDataSource {
    fun commit(): String
}
