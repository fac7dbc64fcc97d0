package com.dranenor.speedtest.video

import io.reactivex.Observable

/**
 * Shares a stored video result: makes it shareable (uploading its lite report once), builds the
 * share intent and publishes each result's share state.
 */
interface VideoResultShareIntentManager {
    fun observeVideoResultShareState(): Observable<VideoShareData>

    fun shareFlowComplete(guid: String)

    fun shareVideoResult(guid: String)
}
