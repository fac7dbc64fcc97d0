package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtestmobilereports.model.Video
import kotlinx.serialization.json.Json

/**
 * The video section of a report as JSON text; unset (null) values are left out.
 */
fun toJson(video: Video): String = Json.encodeToString(Video.serializer(), video)
