/*
 * Maps a share result's intent state to what the share UI shows: a spinner while the intent is
 * being built, the intent once created, or an error flag.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.speedtest.video.ShareIntentState
import com.dranenor.speedtest.video.VideoShareResult

fun VideoShareResult.toShareUiState(): ShareUiState {
    // With no else branch, this when must cover every ShareIntentState value, so adding one needs
    // a new branch here.
    return when (intentState) {
        ShareIntentState.INTENT_CREATING -> ShareUiState(
                shareIntent = null,
                showLoading = true,
                showError = false)
        // The intent is passed on only in this state.
        ShareIntentState.INTENT_CREATED -> ShareUiState(
                shareIntent = intent,
                showLoading = false,
                showError = false)
        ShareIntentState.INTENT_FAILED -> ShareUiState(
                shareIntent = null,
                showLoading = false,
                showError = true)
    }
}
