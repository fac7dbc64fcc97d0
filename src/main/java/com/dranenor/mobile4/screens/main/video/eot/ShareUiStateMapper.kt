/*
 * Maps a share result to view state: null stays null, and each intent state gets its own flag
 * pattern.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.speedtest.video.ShareIntentState
import com.dranenor.speedtest.video.VideoShareResult

fun toShareUiState(result: VideoShareResult?) = shareUiState(result)

private fun shareUiState(result: VideoShareResult?): ShareUiState? =
        result?.let {
            // Used as a value with no else branch, so a new ShareIntentState constant breaks
            // compilation here.
            when(it.intentState) {
                ShareIntentState.INTENT_CREATED -> {
                    ShareUiState(it.intent, false, false)
                }
                ShareIntentState.INTENT_CREATING -> {
                    ShareUiState(null, true, false)
                }
                ShareIntentState.INTENT_FAILED -> {
                    ShareUiState(null, false, true)
                }
            }
        }
