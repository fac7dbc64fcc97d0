package com.dranenor.speedtestmobilereports.model

import kotlinx.serialization.Serializable

/**
 * @property type Type of playback event
 * @property elapsedMs elapsed time in milliseconds
 * @property bitrate current streaming bitrate
 * @property rendition current rendition
 * @property startTimestamp start timestamp of the playback event
 */
@Serializable
data class VideoFixedEvent(
  var type: Type? = null,
  var elapsedMs: Int? = null,
  var bitrate: Int? = null,
  var rendition: String? = null,
  var startTimestamp: Long? = null
) {
  @Serializable
  enum class Type {
    /**
     * Constant names are the serialized values, so renaming or recasing one changes the encoded
     * report.
     */
    cancel, complete, failure, firstFrame, preplayBuffer, resume, stalling, start
  }
}
