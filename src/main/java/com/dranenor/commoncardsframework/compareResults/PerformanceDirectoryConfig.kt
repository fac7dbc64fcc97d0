/*
 * Holds country, region and city ids plus a connection type.
 */
package com.dranenor.commoncardsframework.compareResults

data class PerformanceDirectoryConfig(
    val countryId: String,
    val regionId: String,
    val cityId: String,
    val connectionType: PerformanceDirectoryConnType
)
