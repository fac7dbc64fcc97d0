package com.dranenor.mobile4.screens.main.sidemenu.results.charts

/**
 * Two options for chart viewing data
 */
enum class ChartMode {
    /**
     * Downloads
     */
    DOWNLOAD,
    /**
     * Uploads
     */
    UPLOAD
}
