/*
 * The share state of one result; the controller attaches an intent only to INTENT_CREATED.
 */
package com.dranenor.speedtest.video

import android.content.Intent

data class VideoShareResult(
    val intentState: ShareIntentState,
    val intent: Intent? = null
)
