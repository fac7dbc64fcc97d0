package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.speedtest.video.ShareIntentState
import com.dranenor.speedtest.video.VideoShareResult

/**
 * Only INTENT_CREATED carries the intent. creating and failed are never both true.
 */
fun VideoShareResult.toShareUiState(): ShareUiState {
    // This when has no else, so adding a ShareIntentState value won't compile until it is mapped
    // here.
    return when (intentStateValue) {
        ShareIntentState.INTENT_CREATING -> ShareUiState(
                intent = null,
                creating = true,
                failed = false)
        ShareIntentState.INTENT_CREATED -> ShareUiState(
                intent = intentValue,
                creating = false,
                failed = false)
        ShareIntentState.INTENT_FAILED -> ShareUiState(
                intent = null,
                creating = false,
                failed = true)
    }
}
