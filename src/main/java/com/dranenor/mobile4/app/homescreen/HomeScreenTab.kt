package com.dranenor.mobile4.app.homescreen

/**
 * Describes which main section of the app the user wants to see after opening the app.
 */
enum class HomeScreenTab {
    /**
     * Stored by name in settings; renaming a constant breaks reading saved values.
     */
    SPEEDTEST,
    DOWNDETECTOR
}
