/*
 * Immutable snapshot of everything the video result detail screen shows: a loading flag, the
 * measured values of one result and its share-button state. Updates go through copy, so fields set
 * by one source survive changes made by another.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.mobile4.screens.main.video.VideoRendition
import java.util.Date

/**
 * Invoke [copy] every time [ShareUiState] changes to replace it.
 */
data class VideoResultDetailsUiState(
        val isLoading: Boolean,
        val guid: String,
        val date: Date?,
        val rendition: VideoRendition,
        val loadTime: Int,
        val buffering: Int,
        val provider: String,
        val connectionType: Int,
        val isSpeedtestVpn: Boolean,
        val ssid: String,
        val latitude: Double,
        val longitude: Double,
        val internalIp: String,
        val externalIp: String,
        val shareUiState: ShareUiState?
) {

    /**
     * initialState is the placeholder shown before a result loads: isLoading is true,
     * connectionType is the same -1 the view model falls back to, rendition is Unknown, every
     * other field is empty or zero, and there is no share state.
     */
    companion object {

        /**
         * Creates/resets the UI state to some initial props they need a reset on
         */
        fun initialState() = VideoResultDetailsUiState(
                rendition = VideoRendition.Unknown,
                connectionType = -1,
                isLoading = true,
                date = null,
                guid = "",
                buffering = 0,
                provider = "",
                isSpeedtestVpn = false,
                ssid = "",
                shareUiState = null,
                longitude = 0.0,
                loadTime = 0,
                latitude = 0.0,
                internalIp = "",
                externalIp = "")
    }
}
