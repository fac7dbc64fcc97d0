/*
 * Immutable state of the video test screen; createDefault uses -1 as the connection type category,
 * asks for the enticement dialog, and leaves the test and VPN fields at their defaults.
 */
package com.dranenor.mobile4.screens.main.video.test

data class UiState(val connectionTypeCategory: Int,
                            val shouldShowVideoEnticementDialog: Boolean,
                            val videoTestState: VideoTestUiState = VideoTestUiState(),
                            val isSpeedtestVpn: Boolean = false,
                            val shouldShowVpnDisclaimer: Boolean = false
                           ) { companion object Factory {
        fun createDefault(): UiState = UiState(-1, true)
    }
}
