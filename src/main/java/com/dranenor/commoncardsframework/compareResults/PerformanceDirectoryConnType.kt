package com.dranenor.commoncardsframework.compareResults

/**
 * Internet connection type for the
 * Performance Directory location information.
 *
 * @param FIXED Connection type is for a fixed connection
 *
 * @param MOBILE Connection type is for a mobile connection
 */
public enum class PerformanceDirectoryConnType(value: String) {
    /**
     * The string is a plain constructor parameter, not a property, so it cannot be read back.
     */
    FIXED("fixed"),
    MOBILE("mobile")
}
