/*
 * Tooltips the navigator can show; Methodology carries a URL string with a default value.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

sealed class Tooltip {
    data class Methodology(
        val url: String = "https://service-status.example/methodology/"
    ) : Tooltip()
}
