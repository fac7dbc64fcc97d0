package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

/**
 * @property url playlist URL
 * @property colo identifies the video server
 */
@Serializable
data class VideoPlaylist(
  var url: String? = null,
  var colo: String? = null
)
