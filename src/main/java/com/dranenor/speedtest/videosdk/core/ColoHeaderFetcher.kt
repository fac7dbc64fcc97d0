package com.dranenor.speedtest.videosdk.core

/** Reads the CDN colo header of a video playlist (empty when none). */
interface ColoHeaderFetcher {
    suspend fun fetchColo(playlist: String): String
}
