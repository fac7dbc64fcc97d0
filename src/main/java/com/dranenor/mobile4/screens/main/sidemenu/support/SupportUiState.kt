/*
 * Holds whether the support menu has loaded and whether its ticket entry is enabled.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support

data class SupportUiState(val isStateReady: Boolean,
                          val isSupportTicketEnabled: Boolean) {
    companion object {
        /**
         * Seed state for the presenter's scan, neither ready nor enabled.
         */
        fun unReady(): SupportUiState {
            return SupportUiState(false, false)
        }
    }
}
